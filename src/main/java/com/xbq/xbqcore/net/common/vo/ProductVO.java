package com.xbq.xbqcore.net.common.vo;

import java.math.BigDecimal;

public class ProductVO {
    private String sku;
    private String name;
    private BigDecimal price;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
