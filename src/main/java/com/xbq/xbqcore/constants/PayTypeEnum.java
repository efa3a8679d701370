package com.xbq.xbqcore.constants;

public enum PayTypeEnum {
    ALIPAY_APP
}
