/*
 * Id, name and language index, set once.
 */
package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's user profile.
 */
public class MultiProfile {
    private String id;
    private String name;
    private int lang;

    public MultiProfile(String id, String name, int lang) {
        this.id = id;
        this.name = name;
        this.lang = lang;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLang() {
        return lang;
    }
}
