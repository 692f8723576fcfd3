package com.huawei.videocloud.framework.pluginbase.logic.fundation;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

/**
 * Stand-in for the host framework's result wrapper.
 */
public class ResultData {
    private final BaseVideoResponse data;

    public ResultData(BaseVideoResponse data) {
        this.data = data;
    }

    public BaseVideoResponse getData() {
        return data;
    }
}
