/*
 * Opens every screen of the app through the same Navigations routes the app uses and checks its
 * view binding. For each screen, the private viewBinding field of BaseActivity is read by
 * reflection. Every public field of that binding must hold a view, and that view must be the very
 * one findViewById returns for its id. The screens that need pictures get a list of nine copies of
 * one generated picture, or a single path.
 */
package com.lorbemex.stitching;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.lorbemex.stitching.ui.activity.*;
import com.lorbemex.stitching.ui.activity.settings.*;
import com.lorbemex.stitching.ui.activity.stitching.*;
import com.lorbemex.stitching.utils.Navigations;
import com.xbq.xbqcore.base.BaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ScreensTest extends TestSupport {
    @Test
    public void everyScreenBindsEachFieldToTheViewOfItsId() throws Exception {
        // startApp also starts the server and logs in, which the routes after it rely on.
        check(startApp());
        go(Navigations::goActVertical, VerticalStitchingActivity.class);
        go(Navigations::goActHorizontal, HorizontalStitchingActivity.class);
        go(Navigations::goActCrop, CropActivity.class);
        // One more intent is queued once the crop screen opens. Taking it off here lets the next
        // open find the free-stitching intent at the front.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        go(Navigations::goActFree, FreeStitchingActivity.class);
        go(Navigations::goActSettings, SettingActivity.class);
        go(Navigations::goActHistory, HistoryStitchingActivity.class);
        go(Navigations::goActAboutUs, AboutUsActivity.class);
        go(Navigations::goActPay, PayActivity.class);
        go(Navigations::goActShape, ShapeAppActivity.class);
        String path = image("screens", Color.RED, 60, 40).getPath();
        ArrayList<BaseMedia> list = new ArrayList<>();
        // The nine-grid and rule screens take a list, so nine entries of the same path fill both.
        for (int i = 0; i < 9; i++) list.add(new BaseMedia(path));
        go(() -> Navigations.goActNine(list), NineStitchingActivity.class);
        go(() -> Navigations.goActRule(list), RuleStitchingActivity.class);
        go(() -> Navigations.goActSwich(path), SwichImageActivity.class);
    }

    /**
     * Runs the route, then open asserts that the next started intent names that screen, builds it
     * and checks its binding.
     */
    private static void go(Runnable route, Class<? extends Activity> screen) throws Exception {
        route.run();
        check(open(screen));
    }

    private static void check(Activity activity) throws Exception {
        // The field is looked up on BaseActivity itself, since getDeclaredField does not search
        // subclasses; setAccessible allows reading it whatever its access.
        Field field = BaseActivity.class.getDeclaredField("viewBinding");
        field.setAccessible(true);
        Object binding = field.get(activity);
        // getFields lists public fields, inherited ones included; each is cast to View, so a
        // public field of any other type would throw.
        for (Field f : binding.getClass().getFields()) {
            View view = (View) f.get(binding);
            String name = activity.getClass().getSimpleName() + "." + f.getName();
            assertNotNull(name, view);
            // assertSame compares identity. If another view earlier in the window had the same id,
            // findViewById would return it and the check would fail.
            assertSame(name, view, activity.findViewById(view.getId()));
        }
    }
}
