package com.xbq.xbqcore.net;

import com.xbq.xbqcore.net.common.vo.LoginVO;
import com.xbq.xbqcore.utils.CacheUtils;

public class BaseDto {
    private final String userId;

    public BaseDto() {
        LoginVO login = CacheUtils.getLoginData();
        userId = login == null ? null : login.getUserId();
    }
}
