package com.huawei.videocloud.framework.pluginbase.server;

/**
 * Stand-in for the host framework's callback of a finished request.
 */
public interface IVideoHttpCallback {
    void onSuccess(BaseVideoResponse response);

    void onFailure(BaseVideoResponse response);
}
