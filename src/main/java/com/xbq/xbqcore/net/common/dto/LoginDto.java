package com.xbq.xbqcore.net.common.dto;

public class LoginDto {
    private final String appId;
    private final String userName;
    private final String password;

    public LoginDto(String appId, String userName, String password) {
        this.appId = appId;
        this.userName = userName;
        this.password = password;
    }
}
