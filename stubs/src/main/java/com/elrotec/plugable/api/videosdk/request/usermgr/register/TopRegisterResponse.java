/*
 * Carries only a Result with its code.
 */
package com.elrotec.plugable.api.videosdk.request.usermgr.register;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.elrotec.plugable.api.videosdk.data.Result;

/**
 * Stand-in for the video SDK's TOP registration response.
 */
public class TopRegisterResponse extends BaseVideoResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
