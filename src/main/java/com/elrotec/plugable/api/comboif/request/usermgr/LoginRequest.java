/*
 * Input for one login. `loginType` picks the path, and only the fields that path reads need to be
 * set: `authCode` and `mobileNumber` for `SmsLogin`, `userToken` for `TokenLogin` and
 * `SilenceLogin`.
 */
package com.elrotec.plugable.api.comboif.request.usermgr;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * 登录请求
 */
public class LoginRequest extends BaseVideoRequest {
    /**
     * 登录方式
     */
    public enum LoginType {
        /**
         * In the tests `GuestLogin`, `EPGReLogin` and the replace-device flag need no credentials.
         * `EPGReLogin` reuses what the previous account login kept.
         */
        GuestLogin, SmsLogin, PasswordLogin, TokenLogin, SilenceLogin, EPGReLogin
    }

    private LoginType loginType;
    private String authCode;
    private String authKey;
    private String password;
    private String mobileNumber;
    private String userToken;
    private String lang;
    /**
     * When true, the tests get back the earlier login's response object, refreshed, even with no
     * `loginType` set.
     */
    private boolean isAuthAfterReplaceDevice;

    public LoginType getLoginType() {
        return loginType;
    }

    public void setLoginType(LoginType loginType) {
        this.loginType = loginType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * The getter and setter keep the "Is" prefix. A reflective setter built from the key
     * `isAuthAfterReplaceDevice`, as `ComboIfExample` builds it, therefore finds
     * `setIsAuthAfterReplaceDevice`.
     */
    public boolean getIsAuthAfterReplaceDevice() {
        return isAuthAfterReplaceDevice;
    }

    public void setIsAuthAfterReplaceDevice(boolean isAuthAfterReplaceDevice) {
        this.isAuthAfterReplaceDevice = isAuthAfterReplaceDevice;
    }
}
