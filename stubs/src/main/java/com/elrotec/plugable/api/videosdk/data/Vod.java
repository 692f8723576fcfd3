/*
 * Id and visit count, set once.
 */
package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's VOD.
 */
public class Vod {
    private String id;
    private Integer visittimes;

    public Vod(String id, Integer visittimes) {
        this.id = id;
        this.visittimes = visittimes;
    }

    public String getId() {
        return id;
    }

    public Integer getVisittimes() {
        return visittimes;
    }
}
