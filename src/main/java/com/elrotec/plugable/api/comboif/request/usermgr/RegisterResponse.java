package com.elrotec.plugable.api.comboif.request.usermgr;

import com.elrotec.plugable.api.comboif.request.base.BaseLoginResponse;

/**
 * 注册应答，注册成功后带回登录结果
 */
public class RegisterResponse extends BaseLoginResponse {
}
