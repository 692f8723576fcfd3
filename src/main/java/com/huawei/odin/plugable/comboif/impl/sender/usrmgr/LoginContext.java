/*
 * Per-login state for the login state machine. The base context holds the request, response and
 * callback, and the fields here carry values between login steps. `ComboIfExample`'s print skips
 * any response field of this type.
 */
package com.huawei.odin.plugable.comboif.impl.sender.usrmgr;

import com.huawei.videocloud.framework.pluginbase.server.ComboContextBase;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginResponse;
import com.elrotec.plugable.api.videosdk.data.MultiProfile;

/**
 * 登录状态机上下文
 */
public class LoginContext extends ComboContextBase<LoginContext, LoginRequest, LoginResponse> {
    private String loginName;
    /**
     * Plain holders with no checks. Reading one before the step that sets it gives null.
     */
    private String hvsPassword;
    private String encryptiontype;
    private String enctytoken;
    private String epgRedirectUrl;
    /**
     * The setter stores the reference it is given, so changes to that `MultiProfile` show here
     * too.
     */
    private MultiProfile profile;

    /**
     * All three arguments go straight to the base. The fields below start null.
     */
    public LoginContext(LoginRequest loginRequest, LoginResponse loginResponse, IVideoHttpCallback loginCallback) {
        super(loginRequest, loginResponse, loginCallback);
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getHvsPassword() {
        return hvsPassword;
    }

    public void setHvsPassword(String hvsPassword) {
        this.hvsPassword = hvsPassword;
    }

    public String getEncryptiontype() {
        return encryptiontype;
    }

    public void setEncryptiontype(String encryptiontype) {
        this.encryptiontype = encryptiontype;
    }

    public String getEnctytoken() {
        return enctytoken;
    }

    public void setEnctytoken(String enctytoken) {
        this.enctytoken = enctytoken;
    }

    public String getEpgRedirectUrl() {
        return epgRedirectUrl;
    }

    public void setEpgRedirectUrl(String epgRedirectUrl) {
        this.epgRedirectUrl = epgRedirectUrl;
    }

    public MultiProfile getProfile() {
        return profile;
    }

    public void setProfile(MultiProfile profile) {
        this.profile = profile;
    }
}
