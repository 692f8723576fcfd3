/*
 * Carries the login answer: the Result with its code plus account and session strings, each with a
 * getter and setter; isNewReigster and isSetPassword are strings, not booleans.
 */
package com.elrotec.plugable.api.videosdk.request.usermgr.login;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.elrotec.plugable.api.videosdk.data.Result;

/**
 * Stand-in for the video SDK's TOP login response.
 */
public class TopLoginResponse extends BaseVideoResponse {
    private String loginName;
    private String password;
    private String sessionId;
    private String mobileNumber;
    private String userId;
    private String userToken;
    private String isNewReigster;
    private String isSetPassword;
    private Result result;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getIsNewReigster() {
        return isNewReigster;
    }

    public void setIsNewReigster(String isNewReigster) {
        this.isNewReigster = isNewReigster;
    }

    public String getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(String isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
