package com.huawei.videocloud.framework.center;

/**
 * Stand-in for the host's config centre interface, through which a consumer reads and writes the
 * keys it declares.
 */
public interface IConfigFetcher {
    Object get(String key, IConfigConsumer consumer);

    void set(String key, Object value, IConfigConsumer consumer);
}
