package com.xbq.xbqcore.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorbemex.stitching.BasicApp;
import com.xbq.xbqcore.constants.FeatureEnum;
import com.xbq.xbqcore.net.common.vo.LoginVO;
import com.xbq.xbqcore.net.common.vo.UserFeatureVO;

public class CacheUtils {
    private static final Gson GSON = new Gson();

    private static SharedPreferences preferences() {
        return BasicApp.getContext().getSharedPreferences("xbqcore", Context.MODE_PRIVATE);
    }

    public static LoginVO getLoginData() {
        return GSON.fromJson(preferences().getString("login_data", null), LoginVO.class);
    }

    public static void setLoginData(LoginVO loginData) {
        preferences().edit().putString("login_data", GSON.toJson(loginData)).apply();
    }

    /**
     * The purchase check: true only while the cached login data holds an unexpired feature.
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO loginData = getLoginData();
        if (loginData == null || loginData.getUserFeatures() == null) {
            return false;
        }
        for (UserFeatureVO userFeature : loginData.getUserFeatures()) {
            if (userFeature.getFeature() == feature && userFeature.getExpireTime() > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }
}
