package com.lorbemex.stitching.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 时间字符串，可用作文件名，例如 20200101120000
     */
    public static String getWorkTime(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(time));
    }
}
