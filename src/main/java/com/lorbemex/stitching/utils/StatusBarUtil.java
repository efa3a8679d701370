package com.lorbemex.stitching.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 设置状态栏颜色，alpha (0-255) 越大颜色越暗
     */
    public static void setColor(Activity activity, int color, int alpha) {
        float a = 1 - alpha / 255f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a),
                (int) (Color.green(color) * a), (int) (Color.blue(color) * a)));
    }
}
