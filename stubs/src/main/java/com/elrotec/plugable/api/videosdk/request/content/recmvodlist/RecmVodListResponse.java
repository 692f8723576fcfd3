/*
 * Carries the VOD list exactly as set.
 */
package com.elrotec.plugable.api.videosdk.request.content.recmvodlist;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.elrotec.plugable.api.videosdk.data.Vod;
import java.util.List;

/**
 * Stand-in for the video SDK's recommended VOD list response.
 */
public class RecmVodListResponse extends BaseVideoResponse {
    private List<Vod> vodlist;

    public List<Vod> getVodlist() {
        return vodlist;
    }

    public void setVodlist(List<Vod> vodlist) {
        this.vodlist = vodlist;
    }
}
