/*
 * Drives a registration as a two-step state machine. It starts in the TOP-register state with
 * `TopRegisterAction`. When that action raises the success event, it moves to the login state and
 * runs `ComboLoginAction`, so one register call ends with a login result in the
 * `RegisterResponse`.
 */
package com.huawei.odin.plugable.comboif.impl.sender.usrmgr;

import com.huawei.odin.plugable.comboif.impl.sender.BaseComboRequestSender;
import com.huawei.videocloud.framework.pluginbase.server.ComboTransferActionBase;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterResponse;

/**
 * 注册发送Bo：TOP注册成功后以密码方式登录
 */
public class RegisterRequestSender extends BaseComboRequestSender<RegisterRequest, RegisterResponse, RegisterContext> {

    /** 状态定义，TOP注册 */
    private static final String CSTATE_TOP_REGISTER = "c_state_reg_top_register";

    /** 状态定义，注册后登录 */
    private static final String CSTATE_COMBO_LOGIN = "c_state_reg_combo_login";

    /** 状态机事件，TOP注册成功，TopRegisterAction发出 */
    static final String CEVENT_REGISTER_SUCCESS = "c_event_reg_succ";

    public RegisterRequestSender(RegisterRequest comboRequest,
                                 IVideoHttpCallback registerCallback) {
        super(comboRequest, registerCallback);
    }

    /**
     * Each sender gets a fresh response, so the steps of one registration fill their own object.
     */
    @Override
    protected RegisterResponse generateComboResponse() {
        return new RegisterResponse();
    }

    @Override
    protected RegisterContext generateComboContext(RegisterRequest comboRequest, RegisterResponse comboResponse,
                                                   IVideoHttpCallback comboCallback) {
        return new RegisterContext(comboRequest, comboResponse, comboCallback);
    }

    /**
     * Must agree with `generateBeginAction`: the begin action runs in this state, and the only
     * registered transition leaves from it.
     */
    @Override
    protected String getBeginState() {
        return CSTATE_TOP_REGISTER;
    }

    @Override
    protected ComboTransferActionBase<RegisterContext> generateBeginAction() {
        return new RegisterAction.TopRegisterAction();
    }

    /**
     * Only this one transition is registered. Any other event in the register state has no move
     * defined here.
     */
    @Override
    protected void generateStateDiagram() {
        // TOP注册——>登录
        engine.register(
                CSTATE_TOP_REGISTER,
                CSTATE_COMBO_LOGIN,
                CEVENT_REGISTER_SUCCESS,
                new RegisterAction.ComboLoginAction());
    }
}
