package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's PlayReady settings.
 */
public class Playready {
    private String LA_Url;

    public Playready(String laUrl) {
        this.LA_Url = laUrl;
    }

    public String getLA_Url() {
        return LA_Url;
    }
}
