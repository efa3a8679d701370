/*
 * Drives the free-stitching screen from start to save and checks the saved picture. Three
 * solid-colour pictures are picked one at a time through the picker. Raw touches on the root then
 * delete one sticker and drag another. The background is set through the colour dialog, and after
 * saving the test reads pixels of the single file in the stitching folder. The shared TestSupport
 * helpers carry the flow, and each must run after the one before it, because open and pick take
 * the next started intent from a queue.
 */
package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.lorbemex.stitching.ui.activity.stitching.FreeStitchingActivity;
import com.lorbemex.stitching.utils.PathUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class FreeStitchingTest extends TestSupport {
    /**
     * Both the colour that panel looks for among the dialog's swatches and the colour expected
     * wherever no sticker covers the saved picture.
     */
    static final int BG = 0xff4caf50;

    @Test
    public void savesColourAndStickers() throws Exception {
        // Starts the app and taps tile 4; open then asserts that this tile started
        // FreeStitchingActivity.
        tile(4);
        FreeStitchingActivity free = open(FreeStitchingActivity.class);
        ViewGroup root = free.findViewById(R.id.rl_root);
        add(free, Color.RED, 240, 160);
        add(free, Color.BLUE, 60, 80);
        add(free, Color.YELLOW, 120, 120);
        // All touch and pixel positions below are offsets from the centre of the root. Yellow is
        // 120 by 120, so cx - 60, cy - 60 is its corner when it is centred.
        int cx = root.getWidth() / 2, cy = root.getHeight() / 2;
        // Yellow's delete handle.
        touch(root, MotionEvent.ACTION_DOWN, cx - 60, cy - 60);
        assertEquals(3, root.getChildCount());
        // Red, beside blue: blue lets it through.
        touch(root, MotionEvent.ACTION_DOWN, cx + 50, cy - 50);
        // Moving from cx + 50 to cx - 10 drags red 60 pixels left, so the pixel at cx + 60, which
        // red covered before the drag, must show background once saved.
        touch(root, MotionEvent.ACTION_MOVE, cx - 10, cy - 50);
        touch(root, MotionEvent.ACTION_UP, cx - 10, cy - 50);
        // Opens the colour dialog; idle lets it show before ShadowDialog is asked for the latest
        // one.
        free.findViewById(R.id.ll_updata_color).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Taps the swatch whose colour equals BG, then confirms with the positive button so the
        // choice is applied.
        panel(dialog.getWindow().getDecorView()).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        free.findViewById(R.id.fab_save).performClick();
        // Saving finishes in the background, so the test waits on the screen finishing rather than
        // on the click.
        until(free::isFinishing);
        File[] saved = new File(PathUtil.getFileStitchingDir()).listFiles();
        // Exactly one file proves that the save wrote once; its decoded pixels are compared with a
        // tolerance of 12 per channel.
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertColor(BG, out.getPixel(5, 5));
        assertColor(Color.RED, out.getPixel(cx, cy)); // on top
        assertColor(Color.BLUE, out.getPixel(cx + 25, cy));
        assertColor(BG, out.getPixel(cx + 60, cy)); // red before the drag
        assertColor(BG, out.getPixel(cx + 45, cy + 45)); // yellow
    }

    /**
     * Names the picture "p" plus the colour value, so each sticker has its own file. It then taps
     * add and picks that one file.
     */
    void add(FreeStitchingActivity free, int color, int w, int h) throws Exception {
        String name = image("p" + color, color, w, h).getName();
        free.findViewById(R.id.ll_add_picture).performClick();
        pick(free, name);
    }

    static void touch(View root, int action, float x, float y) {
        // Down time and event time are both 0. The event goes to the root, which hands it to
        // whichever child takes it.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Searches depth first and returns the first ColorPanelView showing BG, or null if the dialog
     * has none.
     */
    static View panel(View view) {
        if (view instanceof ColorPanelView && ((ColorPanelView) view).getColor() == BG) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = panel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
