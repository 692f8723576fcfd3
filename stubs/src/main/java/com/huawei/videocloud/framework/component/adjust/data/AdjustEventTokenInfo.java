package com.huawei.videocloud.framework.component.adjust.data;

/**
 * Plain stand-in for the host's attribution event tokens.
 */
public final class AdjustEventTokenInfo {
    private static final AdjustEventTokenInfo INSTANCE = new AdjustEventTokenInfo();

    public static AdjustEventTokenInfo getInstance() {
        return INSTANCE;
    }

    public String getLoginByPassword() {
        return "login_by_password";
    }
}
