/*
 * Two state-machine actions first register a user through the video SDK and then sign the account
 * in through the combo interface, both writing into the RegisterResponse held by a shared
 * RegisterContext. TopRegisterAction sends the register request and, on success, raises
 * CEVENT_REGISTER_SUCCESS through toNext, the only path that does not end the flow.
 * ComboLoginAction does a password login with the mobile number, auth key and password from the
 * same register request. It then copies the login result into the register response. Both services
 * are looked up once when the class loads and shared by every action instance.
 */
package com.huawei.odin.plugable.comboif.impl.sender.usrmgr;

import com.huawei.videocloud.framework.component.adjust.AdjustManager;
import com.huawei.videocloud.framework.component.adjust.data.AdjustEventTokenInfo;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.huawei.videocloud.framework.pluginbase.server.ComboTransferActionBase;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.plugable.api.comboif.IComboIfService;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginResponse;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterResponse;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.request.usermgr.register.TopRegisterRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.register.TopRegisterResponse;

public class RegisterAction
{
    /**
     * The service is resolved by name in a static initializer; if the lookup returns null, every
     * send below throws NullPointerException.
     */
    static final IServiceVideoSDK SDK_SERVICE = (IServiceVideoSDK)Framework.getInstance()
            .findService("videosdk.IServiceVideoSDK");
    
    /**
     * This is looked up the same way as the SDK service, under its own service name.
     */
    static final IComboIfService COMBO_SERVICE = (IComboIfService)Framework.getInstance()
            .findService("comboif.IComboIfService");
    
    /**
     * First registration step. It copies the caller's credentials and auth code into a
     * TopRegisterRequest. Success fires CEVENT_REGISTER_SUCCESS to move the state machine on, and
     * failure ends the flow.
     */
    static class TopRegisterAction extends ComboTransferActionBase<RegisterContext>
    {
        /**
         * The context is final so the anonymous callback can still reach its response once the
         * send completes.
         */
        @Override
        protected void doAction(String fromState, String toState, String event, final RegisterContext registerContext)
        {
            TopRegisterRequest topReq = new TopRegisterRequest();
            RegisterRequest registerRequest = registerContext.getComboRequest();
            
            topReq.setAuthCode(registerRequest.getAuthCode());
            topReq.setAuthKey(registerRequest.getAuthKey());
            topReq.setPassword(registerRequest.getPassword());
            topReq.setMobileNumber(registerRequest.getMobileNumber());
            // The register type is fixed to "1" for every request sent here; the caller's request
            // has no say in it.
            topReq.setRegisterType("1");
            
            // The send returns before any result arrives; the flow only moves on when one of the
            // callbacks below calls toNext or toEnd.
            SDK_SERVICE.send(topReq, new CallbackBridge()
            {
                @Override
                protected void postOnSuccess(ResultData data)
                {
                    // Nothing is written to the RegisterResponse on this path, so its service code
                    // keeps whatever value it held before.
                    toNext(RegisterRequestSender.CEVENT_REGISTER_SUCCESS);
                }
                
                @Override
                protected void postOnFailed(ResultData data)
                {
                    // This may be null; the condition below checks each link of
                    // resp.getResult().getCode() before comparing it.
                    TopRegisterResponse resp = (TopRegisterResponse)data.getData();
                    RegisterResponse registerResponse = registerContext.getComboResponse();
                    
                    // "10110159" is reported as an account error, everything else as a plain failure
                    if (resp == null || resp.getResult() == null || resp.getResult().getCode() == null
                            || !resp.getResult().getCode().equals("10110159"))
                    {
                        // For example, a null body, a result with no code, or any code other than
                        // "10110159" all end up here with svcRetCode "111".
                        registerResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_FAILED);
                    }
                    else
                    {
                        registerResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_ACCOUNT_ERR);
                        
                    }
                    // The result status is copied only when a body came back; otherwise it keeps
                    // its earlier value.
                    if (resp != null)
                    {
                        registerResponse.setResultStatus(resp.getResultStatus());
                    }
                    
                    // This ends the flow instead of advancing, so no later step runs after a
                    // failed registration.
                    toEnd();
                }
            });
        }
    }
    
    /**
     * Signs the account in with the credentials from the register request and moves the login
     * outcome into the register response, so the caller gets session data from the same flow.
     */
    static class ComboLoginAction extends ComboTransferActionBase<RegisterContext>
    {
        @Override
        protected void doAction(String fromState, String toState, String event, final RegisterContext registerContext)
        {

            // The login type is forced to password login, and the auth code from the register
            // request is not passed on.
            LoginRequest loginReq = new LoginRequest();
            RegisterRequest registerRequest = registerContext.getComboRequest();
            
            loginReq.setLoginType(LoginRequest.LoginType.PasswordLogin);
            loginReq.setAuthKey(registerRequest.getAuthKey());
            loginReq.setPassword(registerRequest.getPassword());
            loginReq.setMobileNumber(registerRequest.getMobileNumber());

            // The password-login event is tracked before the send, so it is recorded whether or
            // not the login then succeeds.
            AdjustManager.getInstance().trackEvent(
                    AdjustEventTokenInfo.getInstance().getLoginByPassword());
            
            // This step goes through the combo service, not the SDK, so the result data is read as
            // a LoginResponse.
            COMBO_SERVICE.send(loginReq, new CallbackBridge()
            {
                @Override
                protected void postOnSuccess(ResultData data)
                {
                    LoginResponse resp = (LoginResponse)data.getData();
                    RegisterResponse registerResponse = registerContext.getComboResponse();
                    
                    // Every login field is copied one by one; a field added to LoginResponse must
                    // also be copied here, or callers of the register flow will not see it.
                    registerResponse.setResultStatus(resp.getResultStatus());
                    registerResponse.setUserToken(resp.getUserToken());
                    registerResponse.setMobileNumber(resp.getMobileNumber());
                    registerResponse.setUserId(resp.getUserId());
                    registerResponse.setConfigurations(resp.getConfigurations());
                    registerResponse.setNtpDomain(resp.getNtpDomain());
                    registerResponse.setCaInfo(resp.getCaInfo());
                    registerResponse.setCurrentTime(resp.getCurrentTime());
                    registerResponse.setParameters(resp.getParameters());
                    registerResponse.setTimezone(resp.getTimezone());
                    registerResponse.setDstTime(resp.getDstTime());
                    registerResponse.setSubnetId(resp.getSubnetId());
                    registerResponse.setLoginOccasion(resp.getLoginOccasion());
                    registerResponse.setDeviceId(resp.getDeviceId());
                    registerResponse.setProfileId(resp.getProfileId());
                    registerResponse.setLoginName(resp.getLoginName());
                    registerResponse.setLockedNum(resp.getLockedNum());
                    registerResponse.setWaitUnLockTime(resp.getWaitUnLockTime());
                    registerResponse.setRemainLockedNum(resp.getRemainLockedNum());
                    registerResponse.setPwdResetTime(resp.getPwdResetTime());
                    registerResponse.setTriggers(resp.getTriggers());
                    registerResponse.setPictureUrl(resp.getPictureUrl());
                    registerResponse.setAvailableHLSOTTNum(resp.getAvailableHLSOTTNum());
                    registerResponse.setRrsAddr(resp.getRrsAddr());
                    registerResponse.setLoginIP(resp.getLoginIP());
                    registerResponse.setDeviceName(resp.getDeviceName());
                    registerResponse.setAntiTamperURI(resp.getAntiTamperURI());
                    registerResponse.setLocation(resp.getLocation());
                    // Boolean fields are read with their is-getters and written with setters
                    // spelled exactly as the target class spells them.
                    registerResponse.setSetPassword(resp.isSetPassword());
                    registerResponse.setNewReigster(resp.isNewReigster());
                    registerResponse.setEpgUrl(resp.getEpgUrl());
                    registerResponse.setEpgHttpsUrl(resp.getEpgHttpsUrl());
                    registerResponse.setTopSession(resp.getTopSession());
                    registerResponse.setcSession(resp.getcSession());
                    registerResponse.setjSession(resp.getjSession());

                    // svcRetCode is not set on success, so it keeps its earlier value.
                    toEnd();
                }
                
                @Override
                protected void postOnFailed(ResultData data)
                {
                    LoginResponse resp = (LoginResponse)data.getData();
                    RegisterResponse registerResponse = registerContext.getComboResponse();
                    
                    // The fixed code "112" marks a failure of this login step, apart from the
                    // register step's "111" and "110", so the caller can tell which step failed.
                    registerResponse.setSvcRetCode("112");
                    // Without a response body, e.g. on a network error, the status is left as it was.
                    if (resp != null)
                    {
                        registerResponse.setResultStatus(resp.getResultStatus());
                    }
                    
                    // Both outcomes of the login step end the flow, so no transition follows it
                    // from here.
                    toEnd();
                }
            });
        }
        
    }

}
