package com.lorbemex.stitching.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbemex.stitching.BasicApp;

/**
 * Values are stored and read by the type of the value or of the default.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    private static SharedPreferences getSp() {
        return BasicApp.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
