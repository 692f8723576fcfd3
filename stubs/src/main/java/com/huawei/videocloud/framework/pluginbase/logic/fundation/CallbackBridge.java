package com.huawei.videocloud.framework.pluginbase.logic.fundation;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;

/**
 * Stand-in for the host framework's callback bridge: hands the response on, wrapped in a
 * ResultData.
 */
public abstract class CallbackBridge implements IVideoHttpCallback {
    @Override
    public void onSuccess(BaseVideoResponse response) {
        postOnSuccess(new ResultData(response));
    }

    @Override
    public void onFailure(BaseVideoResponse response) {
        postOnFailed(new ResultData(response));
    }

    protected abstract void postOnSuccess(ResultData data);

    protected abstract void postOnFailed(ResultData data);
}
