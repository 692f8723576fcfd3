package com.huawei.videocloud.framework.pluginbase.server;

/**
 * Stand-in for the host framework's base of every request that a sender or the video SDK serves.
 */
public class BaseVideoRequest {
}
