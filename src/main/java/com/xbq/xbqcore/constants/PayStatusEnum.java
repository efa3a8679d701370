package com.xbq.xbqcore.constants;

public enum PayStatusEnum {
    PENDING, PAID, REFUNDED, CLOSED
}
