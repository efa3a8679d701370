/*
 * Application entry that keeps a process-wide context and prepares ARouter. In onCreate it stores
 * itself in a static field, registers the route groups of each listed module through reflection,
 * and only then initialises the router.
 */
package com.lorbemex.stitching;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

public class BasicApp extends Application {
    /**
     * Null until onCreate runs; it holds the Application itself, so it lives as long as the
     * process.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // ARouter only finds its generated roots by scanning dex files, so they are registered here
        // before init; a root that is missing is skipped.
        for (String module : new String[]{"app", "arouterapi"}) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .getConstructor().newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> entry : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(entry.getKey(), entry.getValue().getConstructor().newInstance());
                }
            } catch (Exception e) {
                // A failure here ends only this module's registration: groups it already added
                // stay, and the loop moves on to the next module.
                e.printStackTrace();
            }
        }
        ARouter.init(this);
    }
}
