package com.elrotec.plugable.api.videosdk.request.usermgr.login;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

/**
 * Stand-in for the video SDK's EPG login request.
 */
public class EPGLoginRequest extends BaseVideoRequest {
    private String userID;

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
