package com.huawei.videocloud.framework.pluginbase.server;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the host framework's base of every response: the result status and the reply's
 * headers, which the server sets.
 */
public class BaseVideoResponse {
    public enum HttpStatus {
        HttpSuccess, IllegalInputParam, HttpFailed
    }

    private HttpStatus resultStatus;

    /** Header names are matched without regard to case, as in HTTP. */
    private transient Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public HttpStatus getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(HttpStatus resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }
}
