package com.xbq.xbqcore.net.common.vo;

import java.util.List;

public class LoginVO {
    private String userId;
    private List<UserFeatureVO> userFeatures;

    public String getUserId() {
        return userId;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }
}
