/*
 * Holds the fields of an EPG login; authType, autoLogin, encryptToken and encryptType can be set
 * but have no getters, so only the rest can be read back.
 */
package com.elrotec.plugable.api.videosdk.request.usermgr.auth;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * Stand-in for the video SDK's EPG authentication request.
 */
public class AuthenticateRequest extends BaseVideoRequest {
    private String userid;
    private int userType;
    private int authType;
    private String timezone;
    private int autoLogin;
    private String encryptToken;
    private String encryptType;
    private String password;
    private String userGroup;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setAutoLogin(int autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setEncryptToken(String encryptToken) {
        this.encryptToken = encryptToken;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String userGroup) {
        this.userGroup = userGroup;
    }
}
