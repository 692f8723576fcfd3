package com.huawei.videocloud.framework.center;

/**
 * Stand-in for the host's config consumer interface: the keys a consumer reads and writes, and the
 * change notice.
 */
public interface IConfigConsumer {
    String[] registerReadableConfig();

    String[] registerWritableConfig();

    void onConfigChange(String key, Object value);
}
