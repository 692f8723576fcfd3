/*
 * Prepares one combo request for a run of the ComboStateMachineBase. The constructor stores the
 * request and lets subclasses rewrite it, builds a response preset to success, and wraps request,
 * response and callback into the context. send then starts the machine with that context, from the
 * subclass's begin state and begin action. Subclasses supply the state, action, context and
 * response through the four abstract methods.
 */
package com.huawei.odin.plugable.comboif.impl.sender;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.huawei.videocloud.framework.pluginbase.server.ComboContextBase;
import com.huawei.videocloud.framework.pluginbase.server.ComboStateMachineBase;
import com.huawei.videocloud.framework.pluginbase.server.ComboTransferActionBase;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;
import com.elrotec.plugable.api.comboif.request.base.BaseComboResponse;

/**
 * 基于ComboStateMachine的RequestSender
 * <p>
 *
 * @param <V> 具体Combo请求
 * @param <T> 具体Combo应答
 * @param <C> 具体Combo上下文
 */
public abstract class BaseComboRequestSender<V extends BaseVideoRequest, T extends BaseComboResponse, C extends ComboContextBase< C, V, T>>
        extends ComboStateMachineBase<C> {
    protected final String tag = this.getClass().getSimpleName();

    protected V videoComboRequest;
    protected IVideoHttpCallback videoComboCallback;
    protected C videoComboContext;

    /**
     * 构造方法
     */
    public BaseComboRequestSender(V comboRequest,
                                  IVideoHttpCallback videoHttpCallback) {
        videoComboRequest = comboRequest;
        // Runs inside the base constructor, before subclass fields are initialized and before
        // videoComboCallback is set. An override may rely only on videoComboRequest, and it may
        // replace that field, as LoginRequestSender does.
        resetRequest();
        videoComboCallback = videoHttpCallback;

        T comboResponse = generateComboResponse();
        // The response starts as both an HTTP and a service success, so a run whose actions never
        // change it reports success.
        comboResponse.setResultStatus(BaseVideoResponse.HttpStatus.HttpSuccess);
        comboResponse.setSvcRetCode(BaseComboResponse.SERVICE_CODE_SUCCESS);

        // Receives the constructor argument, not videoComboRequest. A request swapped in by
        // resetRequest reaches the context only if the subclass reads the field itself.
        videoComboContext = generateComboContext(comboRequest, comboResponse, videoComboCallback);

    }

    /**
     * 发送请求
     */
    protected void send() {
        // 开始状态机
        startStateMachine(getBeginState(),
                generateBeginAction(),
                videoComboContext);
    }


    /**
     * resetRequest实体。
     * 当需要对请求实体的属性进行修改时，重写该方法。
     */
    protected void resetRequest() {
        // 默认为空实现
    }


    /**
     * 初始状态
     *
     * @return 初始状态
     */
    protected abstract String getBeginState();

    /**
     * 初始状态Action
     *
     * @return Action对象
     */
    protected abstract ComboTransferActionBase<C> generateBeginAction();

    /**
     * 生成对应的Context
     *
     * @return Context
     */
    protected abstract C generateComboContext(V comboRequest, T comboResponse, IVideoHttpCallback comboCallback);

    /**
     * 生成对应的Response
     *
     * @return Response
     */
    protected abstract T generateComboResponse();
}
