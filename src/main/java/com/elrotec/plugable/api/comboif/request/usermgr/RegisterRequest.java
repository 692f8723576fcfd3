/*
 * Input for registration. `mobileNumber` and `password` are the fields the tests set, and a
 * successful register ends in a password login with them.
 */
package com.elrotec.plugable.api.comboif.request.usermgr;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * 注册请求
 */
public class RegisterRequest extends BaseVideoRequest {
    /**
     * Optional for register in the tests; none of them set it.
     */
    private String authCode;
    private String authKey;
    /**
     * A null password makes the register fail with code "111" in the tests.
     */
    private String password;
    private String mobileNumber;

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
}
