package com.xbq.xbqcore.net.common.vo;

import com.xbq.xbqcore.constants.FeatureEnum;

public class UserFeatureVO {
    private FeatureEnum feature;
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
