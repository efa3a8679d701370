/*
 * Holds the route path strings for the app's screens, plus one static helper per screen that opens
 * it through ARouter. Each helper builds a postcard for its path, attaches extras where the target
 * needs input (a media list under "list" or an image path under "path"), adds
 * FLAG_ACTIVITY_SINGLE_TOP and calls navigation(). Callers and target screens share these
 * constants and extra keys, so both sides must use the same values.
 */
package com.lorbemex.stitching.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Navigations {

    /**
     * ARouter finds the destination by matching this string against registered route paths, so
     * editing a constant changes which screen opens; the first segment, "stitching", serves as the
     * route group.
     */
    public static final String STITCHING_ACT_MAIN = "/stitching/act/main";
    public static final String STITCHING_ACT_CROP = "/stitching/act/crop";
    public static final String STITCHING_ACT_HORIZONTAL = "/stitching/act/horizontal";
    public static final String STITCHING_ACT_VERTICAL = "/stitching/act/vertical";
    public static final String STITCHING_ACT_NINE = "/stitching/act/nine";
    public static final String STITCHING_ACT_RULE = "/stitching/act/rule";
    public static final String STITCHING_ACT_FREE = "/stitching/act/free";
    public static final String STITCHING_ACT_ABOUTUS = "/stitching/act/aboutus";
    public static final String STITCHING_ACT_PAY = "/stitching/act/pay";
    public static final String STITCHING_ACT_SETTING = "/stitching/act/setting";
    public static final String STITCHING_ACT_SHAPE = "/stitching/act/shape";
    public static final String STITCHING_ACT_HISTORY = "/stitching/act/history";
    public static final String STITCHING_ACT_SWICH = "/stitching/act/swich";

    /**
     * 主页
     */
    public static void goActMain() {
        // FLAG_ACTIVITY_SINGLE_TOP stops a second instance from being created when the target is
        // already at the top of the task; the existing instance receives the new intent instead.
        ARouter.getInstance().build(STITCHING_ACT_MAIN)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * 裁剪
     */
    public static void goActCrop() {
        ARouter.getInstance().build(STITCHING_ACT_CROP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * 横向拼图
     */
    public static void goActHorizontal() {
        ARouter.getInstance().build(STITCHING_ACT_HORIZONTAL)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * 垂直拼图
     */
    public static void goActVertical() {
        ARouter.getInstance().build(STITCHING_ACT_VERTICAL)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * 网格拼图
     */
    public static void goActNine(ArrayList<BaseMedia> list) {
        // The selected media are passed as a Parcelable list under the key "list"; the receiving
        // screen has to read the same key, and an empty list is passed through unchanged.
        ARouter.getInstance().build(STITCHING_ACT_NINE)
                .withParcelableArrayList("list", list)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * 规则拼图
     */
    public static void goActRule(ArrayList<BaseMedia> list) {
        // Uses the same extra key as the grid screen, so both layouts can receive the same
        // selection.
        ARouter.getInstance().build(STITCHING_ACT_RULE)
                .withParcelableArrayList("list", list)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * 自由拼图
     */
    public static void goActFree() {
        ARouter.getInstance().build(STITCHING_ACT_FREE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    /**
     * 关于我们
     */
    public static void goActAboutUs() {
        ARouter.getInstance().build(STITCHING_ACT_ABOUTUS)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }


    /**
     * 支付
     */
    public static void goActPay() {
        ARouter.getInstance().build(STITCHING_ACT_PAY)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }


    /**
     * 启动设置activity
     */
    public static void goActSettings() {
        ARouter.getInstance().build(STITCHING_ACT_SETTING)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }


    /**
     * 分享
     */
    public static void goActShape() {
        ARouter.getInstance().build(STITCHING_ACT_SHAPE)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }


    /**
     * 图片历史
     */
    public static void goActHistory() {
        ARouter.getInstance().build(STITCHING_ACT_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }


    /**
     * 带图片路径跳转
     */
    public static void goActSwich(String imagePath) {
        // The image path travels as a String extra named "path"; a null path is still attached.
        ARouter.getInstance().build(STITCHING_ACT_SWICH)
                .withString("path", imagePath)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
}
