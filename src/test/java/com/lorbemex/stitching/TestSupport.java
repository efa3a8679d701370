/*
 * Every test runs on Robolectric. Its helpers push the app forward by idling the main looper and
 * consume the shadow application's queue of started intents one at a time, so calls must follow
 * the order in which the app starts screens. Two statics carry state across calls: clock orders
 * the generated pictures in time, and server holds the running account server. After each test,
 * resetStatics stops the server and clears ARouter and the default EventBus, so the next test
 * starts from a fresh app.
 */
package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.lorbemex.stitching.ui.activity.MainActivity;
import com.xbq.server.AccountServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: pictures to pick, waiting for background work, the next started screen, tiles, the picker. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    /**
     * Starts an hour in the past and moves one minute for each generated picture, so pictures get
     * increasing times in creation order, all of them before now.
     */
    private static long clock = System.currentTimeMillis() - 3_600_000;
    protected static AccountServer server;

    @After
    public void resetStatics() throws Exception {
        // Stops this test's server and drops it, so a later test starts its own.
        if (server != null) server.stop();
        server = null;
        // ARouter's destroy does its work only in debug mode, hence openDebug just before it.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        // Clearing EventBus's private default instance by reflection gives the next test a new
        // bus, with no subscribers left from this test's activities.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Starts the account server stand-in on a free port and points the app's base-URL setting at it. */
    public static AccountServer startServer() throws IOException {
        server = new AccountServer(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("xbqcore", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://127.0.0.1:" + server.port()).commit();
        return server;
    }

    /**
     * The app's start: the launcher intent with its permissions granted and the server stand-in
     * running, through login to the main screen, with a PNG of each screen under target/screens.
     */
    @SuppressWarnings("unchecked")
    public static MainActivity startApp() throws Exception {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        // All six permissions are granted before launch, so the launch screen goes on to login
        // without the permission prompt.
        shadowOf(app).grantPermissions(CAMERA, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION, READ_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The screen class comes from the manifest's launch intent rather than being named here.
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity launch = Robolectric.buildActivity(cls, launcher).setup().get();
        screenshot(launch, "launch");
        // The launch screen finishes itself after login; open then asserts that the next started
        // screen is MainActivity.
        until(launch::isFinishing);
        MainActivity main = open(MainActivity.class);
        screenshot(main, "main");
        return main;
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Fails the test if the folder neither exists nor can be made.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A solid-colour JPEG in the public Pictures folder, newer than the ones before it. */
    public static File image(String name, int color, int w, int h) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Each picture is one minute newer than the one before, whatever the file system wrote at
        // creation.
        file.setLastModified(clock += 60_000);
        return file;
    }

    /** Runs the main looper until background work has settled for a while. */
    public static void idle() {
        // Twenty rounds of idling with 25 ms pauses, about half a second of sleep. The pauses let
        // background threads post their results between the rounds.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // If the condition holds at once, it returns without idling. Otherwise it idles every 20
        // ms and throws AssertionError once ten seconds have passed.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Builds and starts the screen of the next intent the app started, which must be of class cls. */
    public static <T extends Activity> T open(Class<T> cls) {
        // getNextStartedActivity takes the oldest queued intent off the queue. With none queued,
        // the assertion fails, comparing cls's name with null.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        // The activity is built with the app's own intent, so its extras reach it, and setup runs
        // create, start and resume.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Starts the app and taps the main screen's tile at that position. */
    public static MainActivity tile(int position) throws Exception {
        return tile(startApp(), position);
    }

    /** Taps the main screen's tile at that position. */
    public static MainActivity tile(MainActivity main, int position) {
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        // Scrolls and idles first, because findViewHolderForAdapterPosition gives null for a
        // position that has not been laid out.
        tiles.scrollToPosition(position);
        idle();
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return main;
    }

    /** In the picker the app started, taps the rows of those files (then 确定 if it picks several); hands its answer to from. */
    public static Intent pick(Activity from, String... names) {
        BoxingActivity picker = open(BoxingActivity.class);
        View root = picker.getWindow().getDecorView();
        for (String name : names) find(root, name).performClick();
        // A picker that finished after the taps already has its result; otherwise 确定 confirms
        // several picks.
        if (!picker.isFinishing()) find(root, "确定").performClick();
        ShadowActivity shadow = shadowOf(picker);
        // Delivers the picker's result code and intent to from, using the picker's own intent to
        // match the request.
        shadowOf(from).receiveResult(picker.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle();
        return shadow.getResultIntent();
    }

    /** The first view under view showing exactly that text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too. Children
        // are searched in order, depth first, and the first match wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Red, green and blue of actual each within 12 of expected's (JPEG and scaling shift them a little). */
    public static void assertColor(int expected, int actual) {
        // Shifts 0, 8 and 16 pick out blue, green and red; alpha is not compared. Example:
        // expected 0xffff0000 against actual 0xfff40805 passes with differences of 11, 8 and 5.
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Integer.toHexString(expected) + " != " + Integer.toHexString(actual),
                    Math.abs((expected >> shift & 0xff) - (actual >> shift & 0xff)) <= 12);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Wraps the interrupt in an unchecked exception, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }
}
