package com.lorbemex.stitching.utils;

import android.os.Environment;

import java.io.File;

public class PathUtil {

    /**
     * 拼接图片的保存目录：手机存储/ImageStitching
     */
    public static String getFileStitchingDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "ImageStitching");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
