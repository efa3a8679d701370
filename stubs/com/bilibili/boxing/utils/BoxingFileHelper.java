// Stand-in for the Boxing picker's file helper (com.bilibili.boxing.utils.BoxingFileHelper).
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {
    public static String getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "boxing");
        return dir.isDirectory() || dir.mkdirs() ? dir.getAbsolutePath() : null;
    }
}
