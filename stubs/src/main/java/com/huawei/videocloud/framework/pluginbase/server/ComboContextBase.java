package com.huawei.videocloud.framework.pluginbase.server;

/**
 * Stand-in for the host framework's state machine context: the request, its response and the
 * callback that the run ends in.
 */
public class ComboContextBase<C extends ComboContextBase<C, V, T>, V extends BaseVideoRequest, T extends BaseVideoResponse> {
    private final V comboRequest;
    private final T comboResponse;
    private final IVideoHttpCallback callback;

    public ComboContextBase(V comboRequest, T comboResponse, IVideoHttpCallback callback) {
        this.comboRequest = comboRequest;
        this.comboResponse = comboResponse;
        this.callback = callback;
    }

    public V getComboRequest() {
        return comboRequest;
    }

    public T getComboResponse() {
        return comboResponse;
    }

    IVideoHttpCallback getCallback() {
        return callback;
    }
}
