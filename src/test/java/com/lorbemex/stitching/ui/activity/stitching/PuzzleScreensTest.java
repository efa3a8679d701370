package com.lorbemex.stitching.ui.activity.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.lorbemex.stitching.R;
import com.lorbemex.stitching.TestSupport;
import com.lorbemex.stitching.ui.activity.MainActivity;
import com.lorbemex.stitching.utils.PathUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class PuzzleScreensTest extends TestSupport {
    private static final int[] COLOURS = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xff00ffff,
            0xffff00ff, 0xff000000, 0xff808080, 0xffff8000};

    @Test
    public void nineGridSavesAllNineColoursInThreeByThree() throws Exception {
        for (int i = 0; i < 9; i++) image("n" + i, COLOURS[i], 120, 120);
        pick(6, 9);
        NineStitchingActivity nine = open(NineStitchingActivity.class);
        idle();
        RecyclerView grid = nine.findViewById(R.id.recyclerview);
        int cell = grid.getChildAt(0).getHeight();
        // Robolectric does not draw the window; the image views load their tiles on a first draw.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
        Bitmap saved = save(nine);
        assertEquals(grid.getWidth(), saved.getWidth());
        // The picker lists newest first, so the grid runs from the last colour to the first.
        for (int i = 0; i < 9; i++) {
            assertColour(COLOURS[8 - i], saved.getPixel(saved.getWidth() * (2 * (i % 3) + 1) / 6, cell * (2 * (i / 3) + 1) / 2));
        }
    }

    @Test
    public void nineGridNeedsExactlyNinePictures() throws Exception {
        for (int i = 0; i < 8; i++) image("n" + i, COLOURS[i], 60, 60);
        pick(6, 8);
        assertEquals("必须选择九张照片，才能组成九宫格", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rulePuzzleSavesFlippedPieceInChosenLayout() throws Exception {
        twoTone("p2", 0xffff00ff, 0xff00ffff);
        twoTone("p1", 0xff0000ff, 0xffffff00);
        twoTone("p0", 0xffff0000, 0xff00ff00);
        pick(5, 3);
        RuleStitchingActivity rule = open(RuleStitchingActivity.class);
        idle();
        View puzzle = rule.findViewById(R.id.puzzleview);
        // First layout: three columns; select the left one (p0, newest) and flip it.
        float x = puzzle.getWidth() / 6f, y = puzzle.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        rule.findViewById(R.id.ll_horizontal_flip).performClick();
        // Second layout: three rows.
        ((RecyclerView) rule.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap saved = save(rule);
        int w = saved.getWidth(), h = saved.getHeight();
        assertColour(0xff00ff00, saved.getPixel(w / 4, h / 6));
        assertColour(0xffff0000, saved.getPixel(w * 3 / 4, h / 6));
        assertColour(0xff0000ff, saved.getPixel(w / 4, h / 2));
        assertColour(0xffffff00, saved.getPixel(w * 3 / 4, h / 2));
        assertTrue(rule.isFinishing());
    }

    /** Taps the tile on the main screen and picks the first count pictures in the picker. */
    private static void pick(int tile, int count) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        tiles.scrollToPosition(tile);
        idle();
        tiles.findViewHolderForAdapterPosition(tile).itemView.performClick();
        BoxingActivity picker = open(BoxingActivity.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) content(picker)).getChildAt(0);
        for (int i = 1; i <= count; i++) rows.getChildAt(i).performClick();
        rows.getChildAt(0).performClick();
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Runs the toolbar's save action and returns the one picture written. */
    private static Bitmap save(Activity screen) {
        Toolbar toolbar = (Toolbar) ((ViewGroup) content(screen)).getChildAt(0);
        assertTrue(toolbar.getMenu().performIdentifierAction(Menu.NONE, 0));
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
        File[] files = new File(PathUtil.getFileStitchingDir()).listFiles();
        assertEquals(1, files.length);
        return BitmapFactory.decodeFile(files[0].getPath());
    }

    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A JPEG in Pictures, left half one colour and right half another. */
    private static void twoTone(String name, int left, int right) throws Exception {
        File file = image(name, left, 200, 100);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) bitmap.setPixel(x, y, right);
        long time = file.lastModified();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        file.setLastModified(time);
    }

    private static void assertColour(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " != " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 48
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 48
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 48);
    }
}
