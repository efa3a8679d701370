package com.xbq.xbqcore.utils;

import android.widget.Toast;

import com.lorbemex.stitching.BasicApp;

public class ToastUtils {
    public static void showToast(String message) {
        Toast.makeText(BasicApp.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
