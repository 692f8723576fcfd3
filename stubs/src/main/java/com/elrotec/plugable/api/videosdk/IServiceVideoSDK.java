package com.elrotec.plugable.api.videosdk;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;

import java.util.Map;

/**
 * Stand-in for the video SDK's service interface.
 */
public interface IServiceVideoSDK {
    void send(BaseVideoRequest request, IVideoHttpCallback callback);

    /** Language name to language index, or null before the languages are known. */
    Map<String, Integer> getLanguageMapping();

    void addProperty(String name, Object value);
}
