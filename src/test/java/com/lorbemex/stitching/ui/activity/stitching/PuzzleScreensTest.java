/*
 * Covers the nine-grid and rule-layout puzzle screens, both reached by picking pictures from a
 * tile. Pictures are generated in a known order, because the picker lists newest first, and that
 * order decides where each lands in the grid or layout. save triggers the toolbar action and
 * decodes the single file written, and twoTone builds pictures whose left and right halves can be
 * told apart after a flip.
 */
package com.lorbemex.stitching.ui.activity.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.stitching.R;
import com.lorbemex.stitching.TestSupport;
import com.lorbemex.stitching.utils.PathUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class PuzzleScreensTest extends TestSupport {
    /**
     * Nine distinct colours, so every grid cell can be matched to one picture; entry i belongs to
     * picture n + i.
     */
    private static final int[] COLOURS = {0xffff0000, 0xff00ff00, 0xff0000ff, 0xffffff00, 0xff00ffff,
            0xffff00ff, 0xff000000, 0xff808080, 0xffff8000};

    @Test
    public void nineGridSavesAllNineColoursInThreeByThree() throws Exception {
        String[] names = new String[9];
        // names[8 - i] holds n + i, so the taps run from n8, the newest, down to n0.
        for (int i = 0; i < 9; i++) names[8 - i] = image("n" + i, COLOURS[i], 120, 120).getName();
        pick(tile(6), names);
        NineStitchingActivity nine = open(NineStitchingActivity.class);
        idle();
        RecyclerView grid = nine.findViewById(R.id.recyclerview);
        // Height of one grid cell, used to find the middle of each row in the saved picture.
        int cell = grid.getChildAt(0).getHeight();
        // Robolectric does not draw the window; the image views load their tiles on a first draw.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
        Bitmap saved = save(nine);
        assertEquals(grid.getWidth(), saved.getWidth());
        // The picker lists newest first, so the grid runs from the last colour to the first.
        for (int i = 0; i < 9; i++) {
            // Cell i sits in column i % 3 and row i / 3, whose middle is at width × (2c + 1) / 6
            // and cell × (2r + 1) / 2. Example: i = 4 gives (width / 2, 1.5 cells), expected to
            // hold COLOURS[4].
            assertColor(COLOURS[8 - i], saved.getPixel(saved.getWidth() * (2 * (i % 3) + 1) / 6, cell * (2 * (i / 3) + 1) / 2));
        }
    }

    @Test
    public void nineGridNeedsExactlyNinePictures() throws Exception {
        String[] names = new String[8];
        for (int i = 0; i < 8; i++) names[i] = image("n" + i, COLOURS[i], 60, 60).getName();
        pick(tile(6), names);
        assertEquals("必须选择九张照片，才能组成九宫格", ShadowToast.getTextOfLatestToast());
        // No screen may start when fewer than nine are picked.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rulePuzzleSavesFlippedPieceInChosenLayout() throws Exception {
        // Made in the order p2, p1, p0, so p0 is the newest.
        twoTone("p2", 0xffff00ff, 0xff00ffff);
        twoTone("p1", 0xff0000ff, 0xffffff00);
        twoTone("p0", 0xffff0000, 0xff00ff00);
        pick(tile(5), "p0.jpg", "p1.jpg", "p2.jpg");
        RuleStitchingActivity rule = open(RuleStitchingActivity.class);
        idle();
        View puzzle = rule.findViewById(R.id.puzzleview);
        // First layout: three columns; select the left one (p0, newest) and flip it.
        float x = puzzle.getWidth() / 6f, y = puzzle.getHeight() / 2f;
        // Down and up share one time stamp, so the pair reads as a tap at that point.
        long t = SystemClock.uptimeMillis();
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        puzzle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // The flip swaps p0's halves: red on the left and green on the right become green and red.
        rule.findViewById(R.id.ll_horizontal_flip).performClick();
        // Second layout: three rows.
        ((RecyclerView) rule.findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap saved = save(rule);
        int w = saved.getWidth(), h = saved.getHeight();
        // The top row, whose middle is at h / 6, holds flipped p0, green then red. The middle row
        // at h / 2 holds p1 unflipped, blue then yellow.
        assertColor(0xff00ff00, saved.getPixel(w / 4, h / 6));
        assertColor(0xffff0000, saved.getPixel(w * 3 / 4, h / 6));
        assertColor(0xff0000ff, saved.getPixel(w / 4, h / 2));
        assertColor(0xffffff00, saved.getPixel(w * 3 / 4, h / 2));
        assertTrue(rule.isFinishing());
    }

    /** Runs the toolbar's save action and returns the one picture written. */
    private static Bitmap save(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Takes the toolbar to be the first child of the content view's first child.
        Toolbar toolbar = (Toolbar) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        // Runs the toolbar menu item whose id is Menu.NONE, that is 0; the call returns true only
        // if an item handled it.
        assertTrue(toolbar.getMenu().performIdentifierAction(Menu.NONE, 0));
        until(screen::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功"));
        File[] files = new File(PathUtil.getFileStitchingDir()).listFiles();
        assertEquals(1, files.length);
        return BitmapFactory.decodeFile(files[0].getPath());
    }

    /** A JPEG in Pictures, left half one colour and right half another. */
    private static void twoTone(String name, int left, int right) throws Exception {
        File file = image(name, left, 200, 100);
        // Copied into a mutable ARGB bitmap, since setPixel needs a mutable one.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        // Columns 100 to 199 are the right half of the 200-wide picture.
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) bitmap.setPixel(x, y, right);
        long time = file.lastModified();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Rewriting the file changed its time; restoring it keeps the newest-first order the
        // picker uses.
        file.setLastModified(time);
    }
}
