package com.xbq.xbqcore.net.common.dto;

import com.xbq.xbqcore.constants.PayTypeEnum;
import com.xbq.xbqcore.net.BaseDto;

import java.math.BigDecimal;

public class ConfirmOrderDto extends BaseDto {
    private final String sku;
    private final PayTypeEnum payType;
    private final String contactPhone;
    private final String payDesc;
    private final BigDecimal discount;

    public ConfirmOrderDto(String sku, PayTypeEnum payType, String contactPhone, String payDesc, BigDecimal discount) {
        this.sku = sku;
        this.payType = payType;
        this.contactPhone = contactPhone;
        this.payDesc = payDesc;
        this.discount = discount;
    }
}
