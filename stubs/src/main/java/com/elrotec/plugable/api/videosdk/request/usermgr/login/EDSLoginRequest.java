package com.elrotec.plugable.api.videosdk.request.usermgr.login;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * Stand-in for the video SDK's EDS login request.
 */
public class EDSLoginRequest extends BaseVideoRequest {
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
