package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's CA information.
 */
public class CAInfo {
    private Playready playready;

    public CAInfo(Playready playready) {
        this.playready = playready;
    }

    public Playready getPlayready() {
        return playready;
    }
}
