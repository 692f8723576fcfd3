package com.huawei.videocloud.framework.component.googleAnalytics;

/**
 * Plain stand-in for the host's analytics service: it keeps the user it is given.
 */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    private String userId;
    private String mLoginName;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setmLoginName(String loginName) {
        this.mLoginName = loginName;
    }
}
