package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's key and value parameter.
 */
public class NamedParameter {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
