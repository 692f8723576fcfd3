/*
 * Entry point for login and registration. `send` runs a request and reports through the callback's
 * `onSuccess` or `onFailure`. The service reads and writes global settings through the fetcher
 * given to `setConfigFetcher`.
 */
package com.elrotec.plugable.api.comboif;

import com.huawei.videocloud.framework.center.IConfigConsumer;
import com.huawei.videocloud.framework.center.IConfigFetcher;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;

/**
 * ComboIf服务接口：发送登录、注册请求，并作为全局配置的使用方
 */
public interface IComboIfService extends IConfigConsumer {
    void send(BaseVideoRequest request, IVideoHttpCallback callback);

    void addProperty(String name, Object value);

    void setConfigFetcher(IConfigFetcher configFetcher);
}
