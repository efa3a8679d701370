/*
 * Renders several kinds of views into bitmaps and writes each one as a JPEG in the stitching
 * directory: plain views, free layouts with a background colour, puzzle views, image views,
 * nine-grid views, and vertical or horizontal lists. Every save method follows the same sequence:
 * post true to the inherited progressDialogLiveData, get the bitmap, write the file, post the
 * outcome to saveResultLiveData, then post false to the progress flag. The capture and the write
 * run on AppExecutors.runNetworkIO, except that savePuzzleView captures its bitmap on the calling
 * thread before handing off. A null bitmap yields false and writes no file.
 */
package com.lorbemex.stitching.ui.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.stitching.utils.ImageSaveUtils;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.TimeUtils;
import com.xbq.xbqcore.base.AppExecutors;
import com.xbq.xbqcore.base.BaseViewModel;
import com.xiaopo.flying.puzzle.PuzzleView;

public class StitchingViewModel extends BaseViewModel {
    /**
     * 拼图保存结果
     */
    public final MutableLiveData<Boolean> saveResultLiveData = new MutableLiveData<>();

    /**
     * 保存view为图片，使用指定背景色
     */
    public void saveFreeView(View view, int color) {
        // postValue lets the dialog flag be set from any thread, and the flag is raised before the
        // work is queued so the dialog covers the whole save.
        progressDialogLiveData.postValue(true);

        AppExecutors.runNetworkIO(() -> {
            // The colour is passed to the capture helper as the background of the rendered bitmap;
            // a null result skips the write and reports false.
            Bitmap bitmap = ImageSaveUtils.getBitmapFromView(view, color);
            if (bitmap == null) {
                saveResultLiveData.postValue(false);
            } else {
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                // The file name is the formatted current time followed by a random four-digit
                // number: Math.random() in [0,1) times 9 plus 1 gives [1,10), and times 1000
                // truncated gives 1000 to 9999. For example, 0.5 becomes 5.5 and then 5500, so two
                // saves in the same time unit rarely share a name.
                String url = fileStitchingDir + "/" + TimeUtils.getWorkTime(System.currentTimeMillis()) + (int) (1000 * (Math.random() * 9 + 1)) + ".jpg";
                ImageSaveUtils.saveBitmapToSDCard(bitmap, url);
                saveResultLiveData.postValue(true);
            }

            // Cleared on both branches, after the result has been posted.
            progressDialogLiveData.postValue(false);
        });
    }

    /**
     * 保存view为图片
     */
    public void saveView(View view) {
        progressDialogLiveData.postValue(true);

        AppExecutors.runNetworkIO(() -> {
            Bitmap bitmap = ImageSaveUtils.getBitmapFromView(view);
            if (bitmap == null) {
                saveResultLiveData.postValue(false);
            } else {
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                String url = fileStitchingDir + "/" + TimeUtils.getWorkTime(System.currentTimeMillis()) + (int) (1000 * (Math.random() * 9 + 1)) + ".jpg";
                ImageSaveUtils.saveBitmapToSDCard(bitmap, url);
                saveResultLiveData.postValue(true);
            }

            progressDialogLiveData.postValue(false);
        });
    }

    /**
     * 保存拼图view
     */
    public void savePuzzleView(PuzzleView puzzleView) {
        progressDialogLiveData.postValue(true);

        // The puzzle bitmap is built on the caller's thread before the executor runs, and the
        // lambda captures that finished bitmap; only the null check and the file write happen in
        // the background.
        Bitmap bitmap = ImageSaveUtils.getPuzzleViewToBitmap(puzzleView);
        AppExecutors.runNetworkIO(() -> {
            if (bitmap == null) {
                saveResultLiveData.postValue(false);
            } else {
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                String url = fileStitchingDir + "/" + TimeUtils.getWorkTime(System.currentTimeMillis()) + (int) (1000 * (Math.random() * 9 + 1)) + ".jpg";
                ImageSaveUtils.saveBitmapToSDCard(bitmap, url);
                saveResultLiveData.postValue(true);

            }

            progressDialogLiveData.postValue(false);
        });

    }


    /**
     * 保存ImageView中的图片
     */
    public void saveImageView(ImageView imageView) {
        progressDialogLiveData.postValue(true);

        AppExecutors.runNetworkIO(() -> {
            // Takes the bitmap held by the ImageView's drawable instead of rendering the view, so
            // the file keeps the drawable's own pixels; the drawable must be a BitmapDrawable for
            // this cast to succeed.
            Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            if (bitmap == null) {
                saveResultLiveData.postValue(false);
            } else {
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                String url = fileStitchingDir + "/" + TimeUtils.getWorkTime(System.currentTimeMillis()) + (int) (1000 * (Math.random() * 9 + 1)) + ".jpg";
                ImageSaveUtils.saveBitmapToSDCard(bitmap, url);
                saveResultLiveData.postValue(true);
            }
            progressDialogLiveData.postValue(false);
        });
    }

    /**
     * 九宫格拼图的保存
     *
     * @param marginView 需要被拼接的view
     */
    public void saveNineView(View marginView) {
        progressDialogLiveData.postValue(true);

        AppExecutors.runNetworkIO(() -> {
            // The helper flattens the nine-grid container into one bitmap, and the naming and
            // result reporting match the other save methods.
            Bitmap bitmap = ImageSaveUtils.getBitmapFromNineView(marginView);
            if (bitmap == null) {
                saveResultLiveData.postValue(false);
            } else {
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                String url = fileStitchingDir + "/" + TimeUtils.getWorkTime(System.currentTimeMillis()) + (int) (1000 * (Math.random() * 9 + 1)) + ".jpg";
                ImageSaveUtils.saveBitmapToSDCard(bitmap, url);
                saveResultLiveData.postValue(true);
            }
            progressDialogLiveData.postValue(false);
        });
    }

    /**
     * recyclerview 垂直
     */
    public void saveVerticalRecyclerview(RecyclerView recyclerview) {
        progressDialogLiveData.postValue(true);

        AppExecutors.runNetworkIO(() -> {
            // Builds one bitmap from the vertical RecyclerView through the helper; the horizontal
            // variant below differs only in which helper it calls.
            Bitmap bitmap = ImageSaveUtils.getVerticalRecyclerView(recyclerview);
            if (bitmap == null) {
                saveResultLiveData.postValue(false);
            } else {
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                String url = fileStitchingDir + "/" + TimeUtils.getWorkTime(System.currentTimeMillis()) + (int) (1000 * (Math.random() * 9 + 1)) + ".jpg";
                ImageSaveUtils.saveBitmapToSDCard(bitmap, url);
                saveResultLiveData.postValue(true);
            }
            progressDialogLiveData.postValue(false);
        });
    }

    /**
     * recyclerview 水平
     */
    public void saveHorizontalRecyclerview(RecyclerView recyclerview) {
        progressDialogLiveData.postValue(true);

        AppExecutors.runNetworkIO(() -> {
            Bitmap bitmap = ImageSaveUtils.getHorizontalRecyclerView(recyclerview);
            if (bitmap == null) {
                saveResultLiveData.postValue(false);
            } else {
                String fileStitchingDir = PathUtil.getFileStitchingDir();
                String url = fileStitchingDir + "/" + TimeUtils.getWorkTime(System.currentTimeMillis()) + (int) (1000 * (Math.random() * 9 + 1)) + ".jpg";
                ImageSaveUtils.saveBitmapToSDCard(bitmap, url);
                saveResultLiveData.postValue(true);
            }

            progressDialogLiveData.postValue(false);
        });
    }
}
