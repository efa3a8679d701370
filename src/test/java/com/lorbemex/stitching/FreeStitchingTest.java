package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.lorbemex.stitching.ui.activity.MainActivity;
import com.lorbemex.stitching.ui.activity.stitching.FreeStitchingActivity;
import com.lorbemex.stitching.utils.PathUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class FreeStitchingTest extends TestSupport {
    private static final int BG = 0xff4caf50;

    @Test
    public void freeLayoutIsSavedWithColourAndStickers() throws Exception {
        image("red", Color.RED, 240, 160);
        image("blue", Color.BLUE, 60, 80);
        image("yellow", Color.YELLOW, 120, 120);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        tiles.findViewHolderForAdapterPosition(4).itemView.performClick();
        FreeStitchingActivity free = open(FreeStitchingActivity.class);
        ViewGroup root = free.findViewById(R.id.rl_root);
        add(free, "red.jpg");
        add(free, "blue.jpg");
        add(free, "yellow.jpg");
        int cx = root.getWidth() / 2, cy = root.getHeight() / 2;
        assertEquals(4, root.getChildCount());
        // Yellow is on top and in edit: its delete handle is at its top left corner.
        touch(root, MotionEvent.ACTION_DOWN, cx - 60, cy - 60);
        assertEquals(3, root.getChildCount());
        // Red lies under blue; a touch on red beside blue passes through blue.
        touch(root, MotionEvent.ACTION_DOWN, cx + 50, cy - 50);
        touch(root, MotionEvent.ACTION_MOVE, cx - 10, cy - 50);
        touch(root, MotionEvent.ACTION_UP, cx - 10, cy - 50);

        free.findViewById(R.id.ll_updata_color).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        panel(dialog.getWindow().getDecorView()).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        free.findViewById(R.id.fab_save).performClick();
        idle();
        assertTrue(free.isFinishing());
        File[] saved = new File(PathUtil.getFileStitchingDir()).listFiles();
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertColor(BG, out.getPixel(5, 5));
        assertColor(Color.RED, out.getPixel(cx - 130, cy));
        assertColor(Color.BLUE, out.getPixel(cx + 25, cy));
        // Where red was before the drag, and where the deleted yellow was.
        assertColor(BG, out.getPixel(cx + 60, cy));
        assertColor(BG, out.getPixel(cx + 45, cy + 45));
    }

    private void add(FreeStitchingActivity free, String name) {
        free.findViewById(R.id.ll_add_picture).performClick();
        BoxingActivity box = open(BoxingActivity.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        rows = (ViewGroup) rows.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i)).getText())) rows.getChildAt(i).performClick();
        }
        shadowOf(free).receiveResult(box.getIntent(), shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        idle();
    }

    private static void touch(View root, int action, float x, float y) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static View panel(View view) {
        if (view instanceof ColorPanelView && ((ColorPanelView) view).getColor() == BG) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = panel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void assertColor(int expected, int actual) {
        int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual), diff < 40);
    }
}
