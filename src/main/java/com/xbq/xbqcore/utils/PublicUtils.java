package com.xbq.xbqcore.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.lorbemex.stitching.BasicApp;

public class PublicUtils {

    public static String getUniqueId() {
        return Settings.Secure.getString(BasicApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppName() {
        Context context = BasicApp.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getAppVersionCode() {
        Context context = BasicApp.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean checkApkExist(String packageName) {
        try {
            BasicApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
