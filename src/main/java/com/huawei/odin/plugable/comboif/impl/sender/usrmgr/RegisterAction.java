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
     * Both services are looked up once, when the class loads, and every action instance shares
     * them.
     */
    static final IServiceVideoSDK SDK_SERVICE = (IServiceVideoSDK)Framework.getInstance()
            .findService("videosdk.IServiceVideoSDK");
    
    static final IComboIfService COMBO_SERVICE = (IComboIfService)Framework.getInstance()
            .findService("comboif.IComboIfService");
    
    /**
     * First registration step. It copies the caller's credentials and auth code into a
     * TopRegisterRequest. Success fires CEVENT_REGISTER_SUCCESS to move the state machine on, and
     * failure ends the flow.
     */
    static class TopRegisterAction extends ComboTransferActionBase<RegisterContext>
    {
        @Override
        protected void doAction(String fromState, String toState, String event, final RegisterContext registerContext)
        {
            TopRegisterRequest topReq = new TopRegisterRequest();
            RegisterRequest controlReq = registerContext.getComboRequest();
            
            topReq.setAuthCode(controlReq.getAuthCode());
            topReq.setAuthKey(controlReq.getAuthKey());
            topReq.setPassword(controlReq.getPassword());
            topReq.setMobileNumber(controlReq.getMobileNumber());
            // Register type is always sent as "1" by this action.
            topReq.setRegisterType("1");
            
            SDK_SERVICE.send(topReq, new CallbackBridge()
            {
                @Override
                protected void postOnSuccess(ResultData data)
                {
                    // On success nothing is written to the register response here; only the state
                    // event is fired.
                    toNext(RegisterRequestSender.CEVENT_REGISTER_SUCCESS);
                }
                
                @Override
                protected void postOnFailed(ResultData data)
                {
                    TopRegisterResponse resp = (TopRegisterResponse)data.getData();
                    RegisterResponse controlResp = registerContext.getComboResponse();
                    
                    // "10110159" is reported as an account error, everything else as a plain failure
                    if (resp == null || resp.getResult() == null || resp.getResult().getCode() == null
                            || !resp.getResult().getCode().equals("10110159"))
                    {
                        controlResp.setSvcRetCode(LoginResponse.LOGIN_CODE_FAILED);
                    }
                    else
                    {
                        controlResp.setSvcRetCode(LoginResponse.LOGIN_CODE_ACCOUNT_ERR);
                        
                    }
                    // Result status is copied only when the SDK returned a response body, but
                    // svcRetCode above is set either way.
                    if (resp != null)
                    {
                        controlResp.setResultStatus(resp.getResultStatus());
                    }
                    
                    // Ends the flow instead of firing an event, so no further action runs after a
                    // failed registration.
                    toEnd();
                }
            });
        }
    }
    
    /**
     * Logs in as a password login with the mobile number, auth key and password used to register.
     * The auth code is not passed on.
     */
    static class ComboLoginAction extends ComboTransferActionBase<RegisterContext>
    {
        @Override
        protected void doAction(String fromState, String toState, String event, final RegisterContext registerContext)
        {

            LoginRequest loginReq = new LoginRequest();
            RegisterRequest controlReq = registerContext.getComboRequest();
            
            loginReq.setLoginType(LoginRequest.LoginType.PasswordLogin);
            loginReq.setAuthKey(controlReq.getAuthKey());
            loginReq.setPassword(controlReq.getPassword());
            loginReq.setMobileNumber(controlReq.getMobileNumber());

            // The Adjust password-login event is tracked before the request is sent, so it is
            // recorded whether or not the login succeeds.
            AdjustManager.getInstance().trackEvent(
                    AdjustEventTokenInfo.getInstance().getLoginByPassword());
            
            COMBO_SERVICE.send(loginReq, new CallbackBridge()
            {
                @Override
                protected void postOnSuccess(ResultData data)
                {
                    // Every login field, including token and sessions, is copied onto the register
                    // response, so the register call returns a logged-in result. svcRetCode is not
                    // set here.
                    LoginResponse resp = (LoginResponse)data.getData();
                    RegisterResponse controlResp = registerContext.getComboResponse();
                    
                    controlResp.setResultStatus(resp.getResultStatus());
                    controlResp.setUserToken(resp.getUserToken());
                    controlResp.setMobileNumber(resp.getMobileNumber());
                    controlResp.setUserId(resp.getUserId());
                    controlResp.setConfigurations(resp.getConfigurations());
                    controlResp.setNtpDomain(resp.getNtpDomain());
                    controlResp.setCaInfo(resp.getCaInfo());
                    controlResp.setCurrentTime(resp.getCurrentTime());
                    controlResp.setParameters(resp.getParameters());
                    controlResp.setTimezone(resp.getTimezone());
                    controlResp.setDstTime(resp.getDstTime());
                    controlResp.setSubnetId(resp.getSubnetId());
                    controlResp.setLoginOccasion(resp.getLoginOccasion());
                    controlResp.setDeviceId(resp.getDeviceId());
                    controlResp.setProfileId(resp.getProfileId());
                    controlResp.setLoginName(resp.getLoginName());
                    controlResp.setLockedNum(resp.getLockedNum());
                    controlResp.setWaitUnLockTime(resp.getWaitUnLockTime());
                    controlResp.setRemainLockedNum(resp.getRemainLockedNum());
                    controlResp.setPwdResetTime(resp.getPwdResetTime());
                    controlResp.setTriggers(resp.getTriggers());
                    controlResp.setPictureUrl(resp.getPictureUrl());
                    controlResp.setAvailableHLSOTTNum(resp.getAvailableHLSOTTNum());
                    controlResp.setRrsAddr(resp.getRrsAddr());
                    controlResp.setLoginIP(resp.getLoginIP());
                    controlResp.setDeviceName(resp.getDeviceName());
                    controlResp.setAntiTamperURI(resp.getAntiTamperURI());
                    controlResp.setLocation(resp.getLocation());
                    controlResp.setSetPassword(resp.isSetPassword());
                    controlResp.setNewReigster(resp.isNewReigster());
                    controlResp.setEpgUrl(resp.getEpgUrl());
                    controlResp.setEpgHttpsUrl(resp.getEpgHttpsUrl());
                    controlResp.setTopSession(resp.getTopSession());
                    controlResp.setcSession(resp.getcSession());
                    controlResp.setjSession(resp.getjSession());

                    toEnd();
                }
                
                @Override
                protected void postOnFailed(ResultData data)
                {
                    LoginResponse resp = (LoginResponse)data.getData();
                    RegisterResponse controlResp = registerContext.getComboResponse();
                    
                    // "112" is distinct from the "111" and "110" codes the register step sets, so
                    // the caller can tell which step failed.
                    controlResp.setSvcRetCode("112");
                    // Without a response body, e.g. on a network error, the status is left as it was.
                    if (resp != null)
                    {
                        controlResp.setResultStatus(resp.getResultStatus());
                    }
                    
                    toEnd();
                }
            });
        }
        
    }

}
