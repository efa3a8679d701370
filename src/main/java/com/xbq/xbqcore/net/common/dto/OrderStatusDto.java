package com.xbq.xbqcore.net.common.dto;

import com.xbq.xbqcore.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    private final String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
