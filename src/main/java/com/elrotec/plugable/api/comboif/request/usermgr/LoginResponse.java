/*
 * Login response that adds a LoginContext slot and a set of string result codes to the base login
 * response. RegisterAction reuses its failure and account-error codes to report outcomes of the
 * register step.
 */
package com.elrotec.plugable.api.comboif.request.usermgr;

import com.huawei.odin.plugable.comboif.impl.sender.usrmgr.LoginContext;
import com.elrotec.plugable.api.comboif.request.base.BaseLoginResponse;


public class LoginResponse extends BaseLoginResponse
{
    
    public static final String LOGIN_CODE_FAILED   = "111";

    public static final String LOGIN_CODE_INVALID_IN = "001";

    public static final String LOGIN_CODE_SMS_ERR = "119";

    public static final String LOGIN_CODE_ACCOUNT_ERR = "110";
    /**
     * This code is eight digits long, unlike the three-digit codes around it, so it cannot be
     * mixed up with them in a string comparison.
     */
    public static final String LOGIN_COUNT_LIMIT = "33619984";
    public static final String LOGIN_CODE_TOKEN_ERR = "120";

    /**
     * It is only set and read through the accessors below; nothing in this class fills it.
     */
    private LoginContext loginContext;

    public LoginContext getLoginContext()
    {
        return loginContext;
    }

    public void setLoginContext(LoginContext loginContext)
    {
        this.loginContext = loginContext;
    }
}
