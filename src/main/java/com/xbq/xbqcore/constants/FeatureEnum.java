package com.xbq.xbqcore.constants;

public enum FeatureEnum {
    PINGTU
}
