package com.huawei.videocloud.framework.pluginbase.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host framework's sender registry: a request is sent by the sender class mapped
 * to its class's simple name, built with the request and the callback.
 */
public abstract class SenderManager {
    protected final Map<String, Class<?>> senderMapping = new HashMap<>();

    protected SenderManager() {
        registerSenders();
    }

    protected abstract void registerSenders();

    protected void doSend(BaseVideoRequest request, IVideoHttpCallback callback) {
        Class<?> senderClass = senderMapping.get(request.getClass().getSimpleName());
        if (senderClass == null) {
            throw new IllegalArgumentException("no sender for " + request.getClass().getSimpleName());
        }
        try {
            ((ComboStateMachineBase<?>) senderClass.getConstructors()[0].newInstance(request, callback)).send();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + senderClass.getName(), e);
        }
    }
}
