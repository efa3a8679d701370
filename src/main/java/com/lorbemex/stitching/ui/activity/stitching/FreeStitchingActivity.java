/*
 * Builds a free-form collage: the user adds images as StickerView layers on a RelativeLayout and
 * sets the backdrop either to a picked image or to a colour from a dialog. Both pickers share one
 * request code, so the flag isAddStick, set just before each launch, tells onActivityResult
 * whether the result becomes a new sticker or the background image. The views list follows the
 * sticker children of the root layout, and currentView is the single sticker in edit mode. Saving
 * passes the root layout and the chosen colour to StitchingViewModel, gated like the other
 * stitching screens, and LiveData observers drive the progress dialog and the finish.
 */
package com.lorbemex.stitching.ui.activity.stitching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.bumptech.glide.Glide;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.customize.sticker.StickerView;
import com.lorbemex.stitching.databinding.ActivityFreeStitchingBinding;
import com.lorbemex.stitching.ui.viewmodel.StitchingViewModel;
import com.lorbemex.stitching.utils.Navigations;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.SPUtils;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.xbq.xbqcore.base.BaseActivity;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.utils.CacheUtils;
import com.xbq.xbqcore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import me.kareluo.imaging.SavePictureEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/stitching/act/free")
public class FreeStitchingActivity extends BaseActivity<ActivityFreeStitchingBinding, StitchingViewModel>
        implements View.OnClickListener {


    /**
     * 1 << 10 = 1024, shared by the sticker picker and the background picker; isAddStick tells
     * their results apart.
     */
    private static final int REQUEST_CODE = 0X01 << 10;
    /**
     * Stickers in drawing order, as in the root layout; onTop moves one to the end of both.
     */
    private ArrayList<View> views;
    //当前操作的贴纸
    private StickerView currentView;
    /**
     * True routes the next picker result to addStickerView, false routes it to the background
     * ImageView; addStick and addBacPicture set it before they start the picker.
     */
    private boolean isAddStick;
    /**
     * Background colour handed to saveFreeView; it starts at 0xff1975fe, the same colour the
     * picker dialog opens with, and changes only when a colour is chosen.
     */
    private int colorBg;

    public static final int MY_COLORS[] = {
            0xffe91e63,
            0xffff2c93,
            0xff1975fe,
            0xff2196f3,
            0xff03a9f4,
            0xff00bcd4,
            0xff009688,
            0xff4caf50,
            0xff8bc34a,
            0xffcddc39,
            0xffffeb3b,
            0xffffc107,
            0xffff9800,
            0xff795548,
            0xff9c27b0
    };
    /**
     * Passed to the dialog as its id; the listener below ignores the id it gets back.
     */
    private int DIALOG_ID = 0;

    private ColorPickerDialogListener pickerDialogListener = new ColorPickerDialogListener() {
        @Override
        public void onColorSelected(int dialogId, final @ColorInt int color) {
            // A chosen colour hides the background image so the colour shows, and is kept in
            // colorBg for saving.
            viewBinding.ivPriture.setVisibility(View.GONE);
            viewBinding.rlRoot.setBackgroundColor(color);
            colorBg = color;
        }

        @Override
        public void onDialogDismissed(int dialogId) {
        }
    };

    @Override
    protected void initView() {
        isAddStick = true;
        viewBinding.fabSave.setOnClickListener(this);
        viewBinding.fabBack.setOnClickListener(this);
        viewBinding.llAddPicture.setOnClickListener(this);
        viewBinding.llUpdataBac.setOnClickListener(this);
        viewBinding.llUpdataColor.setOnClickListener(this);
        views = new ArrayList<>();
        colorBg = 0xff1975fe;


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_stitching;
    }


    @Override
    protected void initObservers() {
        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data){
                showProgressDialog();
            }else {
                hideProgressDialog();
            }
        });

        viewModel.saveResultLiveData.observe(this, data -> {
            if (data){
                EventBus.getDefault().post(new SavePictureEvent("sp_free_times"));
                String path = PathUtil.getFileStitchingDir();
                ToastUtils.showToast("保存成功，保存路径为："+path);
                finish();
            }else {
                ToastUtils.showToast("保存失败，请稍后再试");
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_back:
                finish();
                break;
            case R.id.fab_save:
                // Same gate as the other screens, keyed on sp_free_times with a default of 2:
                // above 0 saves; 0 or below saves only if CacheUtils.canUse allows the feature,
                // and otherwise the pay screen opens.
                int spTimes = (int) SPUtils.getParam("sp_free_times",2);
                if (spTimes <= 0){
                    boolean use = CacheUtils.canUse(FeatureEnum.PINGTU);
                    if (!use){
                        Navigations.goActPay();
                    }else {
                        viewModel.saveFreeView(viewBinding.rlRoot,colorBg);
                    }
                }else {
                    viewModel.saveFreeView(viewBinding.rlRoot,colorBg);
                }
                break;
            case R.id.ll_add_picture:
                addStick();
                break;
            case R.id.ll_updata_bac:
                addBacPicture();
                break;
            case R.id.ll_updata_color:
                selectColorBack();
                break;
            default:
                break;
        }
    }

    private void selectColorBack() {
        // The dialog always opens on 0xff1975fe, whatever colorBg holds; the chosen colour comes
        // back through pickerDialogListener.
        ColorPickerDialog colorPickerDialog = ColorPickerDialog.newBuilder()
                .setColor(0xff1975fe)
                .setDialogTitle(R.string.app_name)
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setShowAlphaSlider(true)
                .setDialogId(DIALOG_ID)
                .setAllowCustom(true)
                .setPresets(MY_COLORS)
                .setAllowPresets(false)
                .create();

        colorPickerDialog.setColorPickerDialogListener(pickerDialogListener);
        colorPickerDialog.show(getFragmentManager(), "color-dialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                if (data != null) {
                    ArrayList<BaseMedia> medias = Boxing.getResult(data);
                    BaseMedia baseMedia = medias.get(0);
                    // The flag set by whichever picker was launched decides the target; only the
                    // first returned media is used.
                    if (isAddStick){
                        addStickerView(baseMedia);
                    }else {
                        // Visibility is restored here because choosing a colour hides this view.
                        viewBinding.ivPriture.setVisibility(View.VISIBLE);
                        Glide.with(this).load(baseMedia.getPath()).into(viewBinding.ivPriture);
                    }
                }
            }
        }
    }

    private void addStickerView(BaseMedia media) {
        StickerView stickerView = new StickerView(this);

        // The whole file is decoded into one Bitmap and handed to the sticker.
        Bitmap bitmap = BitmapFactory.decodeFile(media.getPath());
        stickerView.setBitmap(bitmap);
        stickerView.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removes the sticker from both the list and the layout so the two stay in step.
                views.remove(stickerView);
                viewBinding.rlRoot.removeView(stickerView);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                // currentView is set whenever a sticker is added, so it is non-null by the time a
                // sticker reports an edit; the old one leaves edit mode first so only one sticker
                // is in edit mode.
                currentView.setInEdit(false);
                currentView = stickerView;
                currentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                // Moves the sticker to the end of views and to the top of the layout. Example:
                // [a, b, c] with onTop(a) gives [b, c, a]. A sticker that is already last is left as is.
                int position = views.indexOf(stickerView);
                if (position == views.size() - 1) {
                    return;
                }

                View stickerTemp = views.remove(position);
                views.add(views.size(), stickerTemp);
                viewBinding.rlRoot.bringChildToFront(stickerTemp);
            }
        });

        // Each sticker fills the whole root layout and is added as the last child, so it draws
        // above earlier children.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewBinding.rlRoot.addView(stickerView, lp);
        // Appended after the layout add, keeping views in the same order as the layout's sticker
        // children.
        views.add(stickerView);
        // The new sticker becomes the one in edit mode.
        setCurrentEdit(stickerView);
    }

    /**
     * Turns edit mode off on the previous sticker, if there is one, and on for the given one.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (currentView != null) {
            currentView.setInEdit(false);
        }
        currentView = stickerView;
        stickerView.setInEdit(true);
    }

    private void addStick(){
        // Set before the cache check, so the flag is true even when the picker does not start.
        isAddStick = true;
        final String cachePath = BoxingFileHelper.getCacheDir(this);
        if (TextUtils.isEmpty(cachePath)) {
            Toast.makeText(getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // Crop target in the picker cache directory, named from the current time in milliseconds;
        // if the cache path is empty, the method has already returned without starting the picker.
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(cachePath)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis()))
                .build();

        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withCropOption(new BoxingCropOption(destUri))
                .withMediaPlaceHolderRes(R.drawable.iv_boxing_default_image);
        Boxing.of(singleCropImgConfig).withIntent(FreeStitchingActivity.this, BoxingActivity.class).start(FreeStitchingActivity.this, REQUEST_CODE);

    }

    /**
     * The background pick uses no crop option, unlike addStick, and clears isAddStick so the
     * result goes to the background image.
     */
    private void addBacPicture(){
        isAddStick = false;
        BoxingConfig singleImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                .withMediaPlaceHolderRes(R.drawable.iv_boxing_default_image);
        Boxing.of(singleImgConfig).withIntent(FreeStitchingActivity.this, BoxingActivity.class).start(FreeStitchingActivity.this, REQUEST_CODE);
    }


}
