package com.elrotec.plugable.api.videosdk.data;

/**
 * Stand-in for the video SDK's TOP result: the server's result code.
 */
public class Result {
    private String code;

    public Result(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
