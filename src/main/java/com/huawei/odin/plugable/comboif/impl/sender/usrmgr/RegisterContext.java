/*
 * Carries the register request, response and callback through the register state machine. It adds
 * no fields, so its steps share only what the base context holds.
 */
package com.huawei.odin.plugable.comboif.impl.sender.usrmgr;

import com.huawei.videocloud.framework.pluginbase.server.ComboContextBase;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterResponse;

/**
 * 注册状态机上下文
 */
public class RegisterContext extends ComboContextBase<RegisterContext, RegisterRequest, RegisterResponse> {
    /**
     * Arguments pass unchanged to the base constructor.
     */
    public RegisterContext(RegisterRequest registerRequest, RegisterResponse registerResponse,
                           IVideoHttpCallback registerCallback) {
        super(registerRequest, registerResponse, registerCallback);
    }
}
