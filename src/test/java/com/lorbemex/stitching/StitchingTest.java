/*
 * Covers vertical and horizontal stitching, the rows of the stitching list, the free-save limit
 * leading to the pay screen, and the history screen. Every save lands in the stitching folder held
 * in dir, so a test counts or decodes the files there to see what was written. The rows test swaps
 * RxJava's computation scheduler for a queue it runs by hand, and resetRx restores the scheduler
 * after every test. stitch, history, saved and row are local helpers built on TestSupport.
 */
package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.stitching.ui.activity.MainActivity;
import com.lorbemex.stitching.ui.activity.settings.HistoryStitchingActivity;
import com.lorbemex.stitching.ui.activity.settings.PayActivity;
import com.lorbemex.stitching.ui.activity.settings.SettingActivity;
import com.lorbemex.stitching.ui.activity.settings.SwichImageActivity;
import com.lorbemex.stitching.ui.activity.stitching.HorizontalStitchingActivity;
import com.lorbemex.stitching.ui.activity.stitching.VerticalStitchingActivity;
import com.lorbemex.stitching.utils.PathUtil;
import com.lorbemex.stitching.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

public class StitchingTest extends TestSupport {
    private File dir;

    @Before
    public void start() {
        // Read anew for each test; counting its entries tells how many saves happened.
        dir = new File(PathUtil.getFileStitchingDir());
    }

    @Test
    public void verticalStitchingStacksThePictures() throws Exception {
        // Three 100 by 25 pictures, each scaled to the output width w, come out w / 4 high, so the
        // stack is 3w / 4 high, within 3 pixels for rounding.
        Bitmap out = stitch(0, VerticalStitchingActivity.class, 100, 25);
        assertEquals(out.getWidth() * 3 / 4f, out.getHeight(), 3);
        // The middle of the i-th third lies at height times (2i + 1) / 6: 1/6, 1/2 and 5/6 for i =
        // 0, 1, 2.
        for (int i = 0; i < 3; i++) assertColor(COLORS[i], out.getPixel(out.getWidth() / 2, out.getHeight() * (2 * i + 1) / 6));
    }

    @Test
    public void horizontalStitchingPutsThePicturesSideBySide() throws Exception {
        // Three 25 by 100 pictures side by side: each width is a quarter of the output height, so
        // the total width is 3h / 4.
        Bitmap out = stitch(1, HorizontalStitchingActivity.class, 25, 100);
        assertEquals(out.getHeight() * 3 / 4f, out.getWidth(), 3);
        for (int i = 0; i < 3; i++) assertColor(COLORS[i], out.getPixel(out.getWidth() * (2 * i + 1) / 6, out.getHeight() / 2));
    }

    @After
    public void resetRx() {
        // Undoes the scheduler handler set in the rows test, so later tests get RxJava's own
        // computation scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void rowsShowTheirOwnPicturesAndADamagedOneRaisesNoError() throws Exception {
        image("p0", Color.RED, 40, 40);
        image("p1", Color.BLUE, 40, 40);
        // p2 keeps its name but holds only three bytes, so any attempt to decode it fails.
        Files.write(image("p2", Color.GREEN, 40, 40).toPath(), new byte[]{1, 2, 3});
        tile(0);
        List<Runnable> decodes = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // Every task sent to the computation scheduler is added to decodes instead of being run,
        // so the test decides when and in what order the decodes happen.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.from(decodes::add));
        Activity screen = open(VerticalStitchingActivity.class);
        screen.findViewById(R.id.fab_add).performClick();
        pick(screen, "p0.jpg", "p1.jpg", "p2.jpg");
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The row is recycled for another picture before its first decode ends.
        list.getAdapter().bindViewHolder(row, 1);
        // Reversed so the newer decode runs first and the older, stale one last. The row must
        // still end up showing p1, so a late result for its old position must not overwrite it.
        Collections.reverse(decodes);
        // The decodes run off the main thread, as the scheduler would run them. Any
        // RuntimeException is collected so the test can assert that none happened.
        Thread worker = new Thread(() -> decodes.forEach(decode -> {
            try {
                decode.run();
            } catch (RuntimeException e) {
                errors.add(e);
            }
        }));
        worker.start();
        worker.join();
        // Runs what the decodes posted back to the main thread.
        idle();
        assertEquals("[]", errors.toString());
        ImageView picture = row.itemView.findViewById(R.id.iv_picture);
        assertColor(Color.BLUE, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void twoFreeSavesThenThePayScreen() throws Exception {
        image("p0", Color.RED, 40, 40);
        MainActivity main = startApp();
        // left takes the values 1, 0 and -1, giving three saves. After the first two, the stored
        // count must read 1 and then 0. The third breaks before waiting, and the pay screen is
        // expected to have started in its place.
        for (int left = 1; left >= -1; left--) {
            // Reuses the same main screen, so the server and the login are not started again.
            tile(main, 0);
            Activity screen = open(VerticalStitchingActivity.class);
            screen.findViewById(R.id.fab_add).performClick();
            pick(screen, "p0.jpg");
            screen.findViewById(R.id.fab_save).performClick();
            if (left < 0) break;
            // Boxed copy, since the lambda cannot capture left, which changes each round.
            Integer times = left;
            until(() -> times.equals(SPUtils.getParam("sp_vertical_times", 2)));
        }
        idle();
        assertEquals(PayActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Only the two free saves wrote a file.
        assertEquals(2, dir.list().length);
    }

    @Test
    public void historyListsSavedPicturesNewestFirst() throws Exception {
        // 3584 bytes is 3584 / 1024 = 3.5, shown as 3.5KB; 1000 bytes stays under a kilobyte and
        // is shown as 1000B.
        File older = saved("older", 2020, 3584);
        saved("newer", 2021, 1000);
        HistoryStitchingActivity history = history();
        RecyclerView list = history.findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // GregorianCalendar months start at 0, so month 2 with day 4 is shown as 03月04日.
        assertEquals("2021年03月04日 1000B", row(list, 0));
        assertEquals("2020年03月04日 3.5KB", row(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        // Tapping the older row's picture starts SwichImageActivity with that file's path as the
        // "path" extra.
        assertEquals(older.getPath(), open(SwichImageActivity.class).getIntent().getStringExtra("path"));
    }

    @Test
    public void emptyHistoryTellsThereIsNothing() throws Exception {
        history();
        assertEquals("还没有拼接图片哦", ShadowToast.getTextOfLatestToast());
    }

    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /**
     * Makes p0 to p2 as w by h pictures, checks that saving before picking only toasts, then picks
     * all three and saves. It returns the decoded single file written to dir.
     */
    private Bitmap stitch(int tile, Class<? extends Activity> cls, int w, int h) throws Exception {
        for (int i = 0; i < 3; i++) image("p" + i, COLORS[i], w, h);
        tile(tile);
        Activity screen = open(cls);
        screen.findViewById(R.id.fab_save).performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.fab_add).performClick();
        pick(screen, "p0.jpg", "p1.jpg", "p2.jpg");
        screen.findViewById(R.id.fab_save).performClick();
        until(screen::isFinishing);
        String[] files = dir.list();
        assertEquals(1, files.length);
        return BitmapFactory.decodeFile(new File(dir, files[0]).getPath());
    }

    private HistoryStitchingActivity history() throws Exception {
        // Tile 7 must open the settings screen; its history row then starts the history screen.
        tile(7);
        open(SettingActivity.class).findViewById(R.id.rl_history_stitching).performClick();
        HistoryStitchingActivity history = open(HistoryStitchingActivity.class);
        // The list loads off the main thread; loading_view turns GONE when it is done, and idle
        // runs what was posted after that.
        until(() -> history.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        idle();
        return history;
    }

    private File saved(String name, int year, int size) throws Exception {
        File file = new File(dir, name + ".jpg");
        // Arrays.copyOf cuts the 8 by 8 JPEG's bytes or pads them with zeros to exactly size
        // bytes, so the file length, and with it the shown size, is exactly size.
        Files.write(file.toPath(), Arrays.copyOf(Files.readAllBytes(image(name, Color.RED, 8, 8).toPath()), size));
        // The last-modified time is the date the history row shows and the order it sorts by.
        file.setLastModified(new GregorianCalendar(year, 2, 4).getTimeInMillis());
        return file;
    }

    private static String row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Joins the date and size texts with one space, the form the assertions expect.
        return ((TextView) item.findViewById(R.id.tv_date)).getText() + " " + ((TextView) item.findViewById(R.id.tv_size)).getText();
    }
}
