/*
 * Covers three picker-driven jobs: editing a picked picture in the image editor, cropping to a
 * square, and the launch screen's answer to a denied permission. Each test queues its pictures
 * with image, reaches the screen through a tile and the picker, and then inspects what was written
 * to the stitching folder, toasts or dialogs. find taps controls by their exact visible text.
 */
package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bilibili.boxing.Boxing;
import com.lorbemex.stitching.ui.activity.LaunchActivity;
import com.lorbemex.stitching.ui.activity.stitching.CropActivity;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import me.kareluo.imaging.IMGEditActivity;

public class PickerJobsTest extends TestSupport {

    @Test
    public void editedPictureIsSavedRotated() throws Exception {
        // A 60 by 30 picture, so the rotation can be seen in the saved size: 30 wide and 60 high.
        image("wide", Color.RED, 60, 30);
        // Tile 2 followed by a pick is expected to start the editor, which open asserts.
        pick(tile(2), "wide.jpg");
        IMGEditActivity editor = open(IMGEditActivity.class);
        find(editor.getWindow().getDecorView(), "旋转").performClick();
        find(editor.getWindow().getDecorView(), "完成").performClick();
        idle();
        assertTrue(editor.isFinishing());
        File[] saved = new File(PathUtil.getFileStitchingDir()).listFiles();
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(30, out.getWidth());
        assertEquals(60, out.getHeight());
        // The stored count under "sp_edit_times" changes after the save ends off the main thread,
        // so until polls it until it reads 1.
        until(() -> Integer.valueOf(1).equals(SPUtils.getParam("sp_edit_times", 2)));
    }

    @Test
    public void cropShowsAndSavesASquare() throws Exception {
        // 120 by 80, so a square crop keeps the shorter side: 80 by 80.
        image("photo", Color.BLUE, 120, 80);
        tile(3);
        CropActivity crop = open(CropActivity.class);
        // Saving with no picture chosen must only raise the toast and start nothing.
        crop.findViewById(R.id.fab_save).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // pick returns the picker's result intent. The first media entry's path there is the
        // cropped file, checked next at 80 by 80.
        File cropped = new File(Boxing.getResult(pick(crop, "photo.jpg")).get(0).getPath());
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(80, square.getWidth());
        assertEquals(80, square.getHeight());
        // The bitmap in the image view must also be square after the crop.
        Bitmap shown = ((BitmapDrawable) ((ImageView) crop.findViewById(R.id.iv_priture)).getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), shown.getHeight());
        crop.findViewById(R.id.fab_save).performClick();
        until(crop::isFinishing);
        Bitmap saved = BitmapFactory.decodeFile(new File(PathUtil.getFileStitchingDir()).listFiles()[0].getPath());
        assertEquals(saved.getWidth(), saved.getHeight());
        // The centre pixel stays blue, so the crop kept the picture's content and not a blank
        // area.
        assertColor(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void deniedPermissionAsksToOpenSettings() {
        // setup runs create, start and resume, and the permission request is made during these.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(launch).getLastRequestedPermission();
        assertEquals(6, request.requestedPermissions.length);
        // A new int array is all 0, which is PERMISSION_GRANTED; only the third answer is set to
        // -1, PERMISSION_DENIED.
        int[] answers = new int[6];
        answers[2] = -1;
        launch.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, "温馨提示"));
        // Tapping 退出 in the prompt must finish the launch screen.
        find(dialog, "退出").performClick();
        idle();
        assertTrue(launch.isFinishing());
    }
}
