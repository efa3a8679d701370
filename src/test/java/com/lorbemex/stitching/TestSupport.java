package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xbq.server.AccountServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Base of the app's tests: pictures to pick, waiting for background work, the next started screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    private static long clock = System.currentTimeMillis() - 3_600_000;
    protected static AccountServer server;

    @After
    public void resetStatics() throws Exception {
        if (server != null) server.stop();
        server = null;
        ARouter.openDebug();
        ARouter.getInstance().destroy();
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
        file.setLastModified(clock += 60_000);
        return file;
    }

    /** Runs the main looper until background work has settled for a while. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
        }
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
    }

    /** Builds and starts the screen of the next intent the app started, which must be of class cls. */
    public static <T extends Activity> T open(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next == null ? null : next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
