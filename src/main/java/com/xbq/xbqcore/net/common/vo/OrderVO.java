package com.xbq.xbqcore.net.common.vo;

import com.xbq.xbqcore.constants.PayStatusEnum;

public class OrderVO {
    private PayStatusEnum payStatus;

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
