package com.lorbemex.stitching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbemex.stitching.ui.activity.MainActivity;
import com.xbq.xbqcore.utils.CacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's start (README): launcher intent, permissions granted, login on the server stand-in, main screen. */
public class StartTest extends TestSupport {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherLogsInAndOpensTheMainScreen() throws Exception {
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity launch = Robolectric.buildActivity(cls, launcher).setup().get();
        screenshot(launch, "launch");
        until(launch::isFinishing);

        MainActivity main = open(MainActivity.class);
        screenshot(main, "main");
        RecyclerView tiles = main.findViewById(R.id.recycler_view);
        assertEquals(8, tiles.getAdapter().getItemCount());
        assertNotNull(CacheUtils.getLoginData().getUserId());
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
