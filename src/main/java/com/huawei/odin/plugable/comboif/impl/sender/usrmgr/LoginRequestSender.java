/*
 * Drives a multi-step login through a state machine whose states and events are string constants.
 * A normal login starts in mode selection with SelectModeAction. Token, silent, SMS and password
 * events lead to TOP login, guest goes straight to EDS login, and relogin passes through a prepare
 * state to EPG login. TOP, EDS and EPG login chain to EPG auth, which has two transitions on the
 * same success event: one to the recommended list and one to language, then profile.
 * Replace-device authentication rebuilds everything from ComboConfig's stored LoginContext and
 * starts in a state whose only exit leads to EPG auth.
 */
package com.huawei.odin.plugable.comboif.impl.sender.usrmgr;

import com.huawei.odin.plugable.comboif.impl.config.ComboConfig;
import com.huawei.odin.plugable.comboif.impl.sender.BaseComboRequestSender;
import com.huawei.videocloud.framework.pluginbase.server.ComboTransferActionBase;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginResponse;

/**
 * 登录发送Bo
 */
public class LoginRequestSender extends BaseComboRequestSender<LoginRequest, LoginResponse, LoginContext> {

    /** 状态定义，登录方式选择 */
    private static final String CSTATE_SELECT_MODE = "c_state_login_sel_mode";

    /** 状态定义，TOP登录 */
    private static final String CSTATE_TOP_LOGIN = "c_state_login_top_login";

    /** 状态定义，EDS登录 */
    private static final String CSTATE_EDS_LOGIN = "c_state_login_eds_login";

    /** 状态定义，EPG登录 */
    private static final String CSTATE_EPG_LOGIN = "c_state_login_epg_login";

    /** 状态定义，EPG重登准备 */
    private static final String CSTATE_EPG_RELOGIN_PREPARE = "c_state_login_epg_relogin_prepare";

    /** 状态定义，EPG认证 */
    private static final String CSTATE_EPG_AUTH = "c_state_login_epg_auth";

    /** 状态定义，EPG语言获取 */
    private static final String CSTATE_EPG_GET_LANG = "c_state_login_epg_get_lang";

    /** 状态定义，EPG语言规格设定 */
    private static final String CSTATE_EPG_MOD_PROFILE = "c_state_login_epg_mod_profile";

    /** 状态定义，EPG推荐列表拉取 */
    private static final String CSTATE_EPG_RECM_VOD_LIST = "c_state_login_epg_recm_vod_list";

    /** 状态定义，用户替换设备后的认认证 */
    private static final String CSTATE_AUTH_AFTER_REPLACE_DEVICE = "c_state_auth_after_replace_device";

    /** 状态机事件，token登录 */
    static final String CEVENT_TOKEN_LOGIN = "c_event_token_login";

    /** 状态机事件，静默登录 */
    static final String CEVENT_SILENCE_LOGIN = "c_event_silence_login";

    /** 状态机事件，短信登录 */
    static final String CEVENT_SMS_LOGIN = "c_event_sms_login";

    /** 状态机事件，密码登录 */
    static final String CEVENT_PASSWORD_LOGIN = "c_event_password_login";

    /** 状态机事件，TOP登录结束消息 */
    static final String CEVENT_TOP_LOGIN_SUCCESS = "c_event_top_login_succ";

    /** 状态机事件，EDS登录结束消息 */
    static final String CEVENT_EDS_LOGIN_SUCCESS = "c_event_eds_login_succ";

    /** 状态机事件，游客登录 */
    static final String CEVENT_GUEST_LOGIN = "c_event_guest_login";

    /** 状态机事件，EPG登录结束消息 */
    static final String CEVENT_EPG_LOGIN_SUCCESS = "c_event_epg_login_succ";

    /** 状态机事件，EPG重新登录准备结束消息 */
    static final String CEVENT_EPG_RELOGIN_PREPARE_SUCCESS = "c_event_epg_relogin_prepare_succ";

    /** 状态机事件，EPG登录异常时，重新登录事件 */
    static final String CEVENT_EPG_RELOGIN = "c_event_epg_relogin";

    /** 状态机事件，EPG认证结束消息 */
    static final String CEVENT_EPG_AUTH_SUCCESS = "c_event_epg_auth_succ";

    /** 状态机事件，EPG语言获取成功 */
    static final String CEVENT_EPG_GET_LANG_SUCCESS = "c_event_epg_get_lang_succ";

    /**
     * The base constructor calls resetRequest, generateComboResponse and generateComboContext, so
     * those overrides read only videoComboRequest and the ComboConfig singleton.
     */
    public LoginRequestSender(LoginRequest comboRequest,
                              IVideoHttpCallback loginCallback) {
        super(comboRequest, loginCallback);
    }

    /**
     * When the request is flagged as replace-device and a LoginContext is stored, the incoming
     * request is dropped and the stored one is used. The flag is set again on the stored request
     * so the later checks in this class still take the replace-device branch. With no stored
     * context, the original flagged request is kept.
     */
    @Override
    protected void resetRequest() {
        super.resetRequest();
        // 替换设备后的认证，使用本地已登录实体覆盖请求实体
        if (videoComboRequest.getIsAuthAfterReplaceDevice()) {
            LoginContext loginContext = ComboConfig.getInstance().getLoginContext();
            if (loginContext != null) {
                videoComboRequest = loginContext.getComboRequest();
                videoComboRequest.setIsAuthAfterReplaceDevice(true);
            }
        }
    }

    /**
     * Reuses the stored context's response only when the flag is set and a context is stored. The
     * base constructor then overwrites that response's status and service code with success;
     * otherwise a fresh LoginResponse is used.
     */
    @Override
    protected LoginResponse generateComboResponse() {
        // 用户替换设备后的认证，直接使用现有Response做为返回
        LoginResponse response;
        // Checks for the stored context again because resetRequest leaves the request unchanged
        // when none exists.
        if (videoComboRequest.getIsAuthAfterReplaceDevice() && ComboConfig.getInstance().getLoginContext() != null) {
            LoginContext loginContext = ComboConfig.getInstance().getLoginContext();
            response = loginContext.getComboResponse();
        } else {
            response = new LoginResponse();
        }
        return response;
    }

    /**
     * Reads videoComboRequest rather than the comboRequest argument, which holds the request from
     * before the reset. A flagged request with a stored context gets the stored request and
     * response plus copied login fields. A flagged request with nothing stored gets a bare context
     * around the original request.
     */
    @Override
    protected LoginContext generateComboContext(LoginRequest comboRequest, LoginResponse comboResponse, IVideoHttpCallback comboCallback) {
        LoginContext loginContext;
        // 替换设备后的认证，使用当前本地存储的用户信息生成Context
        if (videoComboRequest.getIsAuthAfterReplaceDevice()) {
            loginContext = new LoginContext(videoComboRequest, comboResponse, comboCallback);
            LoginContext storedContext = ComboConfig.getInstance().getLoginContext();
            if (storedContext != null) {
                // The replace-device path skips the TOP, EDS and EPG login states, so the login
                // name, HVS password, encryption type, token, EPG redirect URL and profile are
                // taken from the stored context.
                loginContext.setLoginName(storedContext.getLoginName());
                loginContext.setHvsPassword(storedContext.getHvsPassword());
                loginContext.setEncryptiontype(storedContext.getEncryptiontype());
                loginContext.setEnctytoken(storedContext.getEnctytoken());
                loginContext.setEpgRedirectUrl(storedContext.getEpgRedirectUrl());
                loginContext.setProfile(storedContext.getProfile());
            }
        } else {
            loginContext = new LoginContext(comboRequest, comboResponse, comboCallback);
        }
        return loginContext;
    }

    /**
     * The start state depends on the flag alone, so a flagged request starts in
     * CSTATE_AUTH_AFTER_REPLACE_DEVICE even when no LoginContext was stored and the context lacks
     * the copied fields.
     */
    @Override
    protected String getBeginState() {
        // 替换设备后的认证，起始状态直接为认证
        return videoComboRequest.getIsAuthAfterReplaceDevice() ? CSTATE_AUTH_AFTER_REPLACE_DEVICE : CSTATE_SELECT_MODE;
    }

    /**
     * Must match getBeginState: AuthAfterReplaceDeviceAction pairs with the replace-device state
     * and SelectModeAction with mode selection, and both methods test the same flag.
     */
    @Override
    protected ComboTransferActionBase<LoginContext> generateBeginAction() {
        // 替换设备后的认证，使用专用的AuthAction进入起始状态
        return videoComboRequest.getIsAuthAfterReplaceDevice() ? new LoginAction.AuthAfterReplaceDeviceAction() : new LoginAction.SelectModeAction();
    }

    /**
     * @see ComboStateMachineBase#generateStateDiagram()
     */
    @Override
    protected void generateStateDiagram() {
        // 登录方式选择——>TOP登录
        engine.register(
                CSTATE_SELECT_MODE,
                CSTATE_TOP_LOGIN,
                CEVENT_TOKEN_LOGIN,
                new LoginAction.TopLoginAction());

        // 登录方式选择——>TOP登录
        engine.register(
                CSTATE_SELECT_MODE,
                CSTATE_TOP_LOGIN,
                CEVENT_SILENCE_LOGIN,
                new LoginAction.TopLoginAction());

        // 登录方式选择——>TOP登录
        engine.register(
                CSTATE_SELECT_MODE,
                CSTATE_TOP_LOGIN,
                CEVENT_SMS_LOGIN,
                new LoginAction.TopLoginAction());

        // 登录方式选择——>TOP登录
        engine.register(
                CSTATE_SELECT_MODE,
                CSTATE_TOP_LOGIN,
                CEVENT_PASSWORD_LOGIN,
                new LoginAction.TopLoginAction());

        // 登录方式选择——>EDS登录
        engine.register(
                CSTATE_SELECT_MODE,
                CSTATE_EDS_LOGIN,
                CEVENT_GUEST_LOGIN,
                new LoginAction.EdsLoginAction());

        //EPG重新登录准备
        engine.register(
                CSTATE_SELECT_MODE,
                CSTATE_EPG_RELOGIN_PREPARE,
                CEVENT_EPG_RELOGIN,
                new LoginAction.EpgReLoginPrepareAction());

        // TOP登录——>eds登录
        engine.register(
                CSTATE_TOP_LOGIN,
                CSTATE_EDS_LOGIN,
                CEVENT_TOP_LOGIN_SUCCESS,
                new LoginAction.EdsLoginAction());

        // eds登录——>epg登录
        engine.register(
                CSTATE_EDS_LOGIN,
                CSTATE_EPG_LOGIN,
                CEVENT_EDS_LOGIN_SUCCESS,
                new LoginAction.EpgLoginAction());

        // epg登录——>epg认证
        engine.register(
                CSTATE_EPG_LOGIN,
                CSTATE_EPG_AUTH,
                CEVENT_EPG_LOGIN_SUCCESS,
                new LoginAction.EpgAuthAction());

        // epg重新登录准备——>epg登录
        engine.register(
                CSTATE_EPG_RELOGIN_PREPARE,
                CSTATE_EPG_LOGIN,
                CEVENT_EPG_RELOGIN_PREPARE_SUCCESS,
                new LoginAction.EpgLoginAction());

        // epg认证——>epg推荐列表获取
        engine.register(
                CSTATE_EPG_AUTH,
                CSTATE_EPG_RECM_VOD_LIST,
                CEVENT_EPG_AUTH_SUCCESS,
                new LoginAction.EpgRecmVodListAction());

        // epg认证——>epg语言获取
        engine.register(
                CSTATE_EPG_AUTH,
                CSTATE_EPG_GET_LANG,
                CEVENT_EPG_AUTH_SUCCESS,
                new LoginAction.EpgGetLangAction());

        // epg语言获取——>epg语言规格设定
        engine.register(
                CSTATE_EPG_GET_LANG,
                CSTATE_EPG_MOD_PROFILE,
                CEVENT_EPG_GET_LANG_SUCCESS,
                new LoginAction.EpgModProfileAction());

        // 用户替换设备后的认证——>epg认证
        engine.register(
                CSTATE_AUTH_AFTER_REPLACE_DEVICE,
                CSTATE_EPG_AUTH,
                CEVENT_EPG_LOGIN_SUCCESS,
                new LoginAction.EpgAuthAction());
    }
}
