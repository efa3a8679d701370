/*
 * Turns a byte count into a short text size in B, KB or MB.
 */
package com.lorbemex.stitching.utils;

import java.text.DecimalFormat;

public class FileUtils {

    /**
     * 文件大小，例如 512B、1.5KB、2.25MB
     */
    public static String formatFileSize(long size) {
        // "0.0#" keeps one or two decimals: 1536 gives 1.5KB and 1100 gives 1.07KB. A negative
        // size falls into the first branch, and MB is the largest unit.
        DecimalFormat df = new DecimalFormat("0.0#");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        }
        return df.format(size / 1024.0 / 1024.0) + "MB";
    }
}
