/*
 * Holds a five-day millisecond duration and a fixed app tag string.
 */
package com.lorbemex.stitching;

public class AppConfig {
    private static final long FREE_TIME = 1000 * 60 * 60 * 24 * 5;  // 免费时长
    public static final String app = "PINGTU";     // app标志
}
