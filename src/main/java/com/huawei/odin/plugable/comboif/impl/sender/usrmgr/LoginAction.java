/*
 * Implements the steps of a login state machine as actions over a shared LoginContext, each
 * finishing with toNext(event) to move on or toEnd() to stop. SelectModeAction routes by login
 * type; the TOP, EDS, EPG login and EPG authentication steps each send one request through the
 * shared video SDK service and copy the answer into the context, the combo LoginResponse and
 * global config. Data flows forward through that context: TOP login supplies the login name and
 * password, EDS supplies the EPG redirect URL, and EPG login supplies the encryption token and EPG
 * URLs. EPG authentication then reads these values and saves session cookies, the auth token and
 * the first profile. Later steps fetch the language list, may update the profile language, and
 * cache hot VOD ids.
 */
package com.huawei.odin.plugable.comboif.impl.sender.usrmgr;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.huawei.odin.plugable.comboif.impl.config.ComboConfig;
import com.huawei.odin.plugable.comboif.impl.config.GlobalConfigWrapper;
import com.huawei.videocloud.framework.component.googleAnalytics.AnalyticsManager;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.CallbackBridge;
import com.huawei.videocloud.framework.pluginbase.logic.fundation.ResultData;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.huawei.videocloud.framework.pluginbase.server.ComboTransferActionBase;
import com.elrotec.framework.foundation.Framework;
import com.elrotec.framework.plugable.Logger;
import com.elrotec.framework.utils.StringUtil;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginResponse;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.CAInfo;
import com.elrotec.plugable.api.videosdk.data.MultiProfile;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;
import com.elrotec.plugable.api.videosdk.data.Playready;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.elrotec.plugable.api.videosdk.request.content.recmvodlist.RecmVodListRequest;
import com.elrotec.plugable.api.videosdk.request.content.recmvodlist.RecmVodListResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.auth.AuthenticateRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.auth.AuthenticateResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EDSLoginRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EDSLoginResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EPGLoginRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EPGLoginResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.TopLoginRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.TopLoginResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.GetLanguageRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.GetLanguageResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.ModifyProfileRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.ModifyProfileResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 登录actions
 */
class LoginAction {

    /**
     * 视频sdk接口服务
     */
    static final IServiceVideoSDK SDK_SERVICE = ((IServiceVideoSDK) Framework.getInstance().findService(
            "videosdk.IServiceVideoSDK"));

    /**
     * 时区设置处理
     * 
     * @return 时区ID，为空时返回时区显示名
     */
    static String getTimeZone() {
        // Prefers the zone ID; the display name is only a fallback when the ID is empty, so the
        // authenticate request always carries some non-empty zone text.
        TimeZone tz = TimeZone.getDefault();
        String tzs = tz.getID();
        if (StringUtil.isEmpty(tzs)) {
            tzs = tz.getDisplayName();
        }

        return tzs;
    }

    /**
     * Rebuilds the comma-separated hot VOD id list in global config from the given VODs, replacing
     * any previous value.
     */
    private static void cacheHotVods(List<Vod> vodList) {
        String hotVodList = "";
        String vodId = "";
        /**
         * 如果全局设置项本周的访问次数的值 开启，缓存本周内访问大于本周访问次数的vod列表 关闭，不缓存
         */
        GlobalConfigWrapper globalConfigWrapper = GlobalConfigWrapper.getInstance();
        // A threshold of zero or less disables the feature, and the cached list is cleared to an
        // empty string.
        int visitTimesWeekly = globalConfigWrapper.getVisitTimesWeekly();
        if (visitTimesWeekly <= 0) {
            /**
             * 本周内访问数不大于0，清除缓存vod列表
             */
            globalConfigWrapper.setHotVodList(hotVodList);
        } else {
            for (Vod vod : vodList) {
                // Strictly greater than the threshold: with threshold 10 and VODs A(12), B(5),
                // C(10), D(11) the list becomes "A,D"; C is left out because 10 is not above 10.
                if (vod.getVisittimes().intValue() > visitTimesWeekly) {
                    vodId = vod.getId();
                    // The first match starts the list without a leading comma; later matches are
                    // appended after a comma.
                    if (TextUtils.isEmpty(hotVodList)) {
                        hotVodList = vodId;
                        continue;
                    }
                    hotVodList = hotVodList + "," + vodId;
                }
            }
            // An empty string is stored when no VOD passes the threshold.
            globalConfigWrapper.setHotVodList(hotVodList); /* 缓存热点节目列表 */
        }
    }

    /**
     * 从NamedParameters中查找指定key对应的值
     * 
     * @param parameters
     * @param key
     * @return
     */
    public static String getNamedParameterValue(List<NamedParameter> parameters, String key) {
        // Returns the value of the first parameter whose key matches exactly, or null when the
        // list is null or empty, the key is null or empty, or nothing matches. For keys [a, b, a],
        // a lookup of "a" returns the first a's value.
        String retStr = null;
        if ((parameters != null) && (!parameters.isEmpty()) && (key != null) && (!"".equals(key))) {
            for (NamedParameter item : parameters) {
                if (key.equals(item.getKey())) {
                    retStr = item.getValue();
                    break;
                }
            }

        }

        return retStr;
    }

    /**
     * 修改用户Profile(EPG已有用)
     * 
     */
    static class EpgModProfileAction extends ComboTransferActionBase<LoginContext> {
        /**
         * This step always finishes with toEnd(), whether the profile is updated, left alone, or
         * the update fails.
         */
        @Override
        protected void doAction(String from, String to, String event, final LoginContext loginContext) {

            // The requested language code in the combo request is what gets compared against the
            // profile's current language.
            final LoginRequest comboRequest = loginContext.getComboRequest();
            /**
             * 语言有变化，需要修改profile
             */
            Map<String, Integer> mapping = SDK_SERVICE.getLanguageMapping();

            final MultiProfile profile = loginContext.getProfile();
            // Without a language mapping or a profile taken from authentication, there is nothing
            // to compare, so the flow ends at once.
            if (mapping == null || profile == null) {
                toEnd();

                return;
            }
            // The mapping turns the request's language code into the numeric index the profile
            // stores.
            Integer index = mapping.get(comboRequest.getLang());

            // An unknown language or one that already matches the profile needs no update request.
            if (index == null || index == profile.getLang()) {
                toEnd();

            } else {
                // Id and name are copied from the current profile so only the language changes.
                ModifyProfileRequest request = new ModifyProfileRequest();
                request.setLang(index);
                request.setId(profile.getId());
                request.setName(profile.getName());

                SDK_SERVICE.send(request, new CallbackBridge() {

                    @Override
                    protected void postOnSuccess(ResultData resultData) {
                        ModifyProfileResponse response = (ModifyProfileResponse) resultData.getData();

                        LoginResponse comboResponse = loginContext.getComboResponse();
                        // The modify call's status replaces the combo response status before the
                        // flow ends.
                        comboResponse.setResultStatus(response.getResultStatus());
                        toEnd();

                    }

                    // A failed update still ends the flow, and the combo response keeps its
                    // earlier status.
                    protected void postOnFailed(ResultData resultData) {
                        toEnd();
                    }

                });

            }
        }
    }

    /**
     * 获取Profiles支持的多语言列表
     */
    static class EpgGetLangAction extends ComboTransferActionBase<LoginContext> {
        /**
         * Skips the request when the SDK already holds a language mapping, and emits the same
         * success event in both cases so later steps need not know which path ran.
         */
        @Override
        protected void doAction(String from, String to, String event, final LoginContext loginContext) {
            Map<String, Integer> mapping = SDK_SERVICE.getLanguageMapping();

            if (null != mapping) {
                toNext(LoginRequestSender.CEVENT_EPG_GET_LANG_SUCCESS);
            } else {

                GetLanguageRequest request = new GetLanguageRequest();
                SDK_SERVICE.send(request, new CallbackBridge() {

                    @Override
                    protected void postOnSuccess(ResultData resultData) {
                        GetLanguageResponse response = (GetLanguageResponse) resultData.getData();
                        String ids = response.getId();
                        String names = response.getName();

                        // Stores the ids and names as one string joined by "|" under the SDK
                        // property key.
                        SDK_SERVICE.addProperty("property_key_epg_language_index", ids + "|" + names);

                        toNext(LoginRequestSender.CEVENT_EPG_GET_LANG_SUCCESS);
                    }

                    @Override
                    protected void postOnFailed(ResultData resultData) {
                        // Failing to fetch languages ends the whole login flow with that
                        // response's status, when it has a body.
                        GetLanguageResponse response = (GetLanguageResponse) resultData.getData();

                        // The result status is copied only when the failure carries a response
                        // body.
                        LoginResponse comboResponse = loginContext.getComboResponse();
                        if (null != response) {
                            comboResponse.setResultStatus(response.getResultStatus());
                        }
                        toEnd();

                    }

                });
            }
        }
    }

    /**
     * 查询推荐点播列表，并缓存热点节目
     */
    static class EpgRecmVodListAction extends ComboTransferActionBase<LoginContext> {
        /**
         * Neither the early returns nor the callbacks call toNext or toEnd; this action only
         * refreshes the recommended VOD list and the hot VOD cache in config.
         */
        @Override
        protected void doAction(String from, String to, String event, final LoginContext loginContext) {

            Logger.d(tag, "start EpgRecmVodListAction");
            if (null == SDK_SERVICE) {
                Logger.i(tag, "EpgRecmVodListAction, no SDK_SERVICE.");
                return;
            }

            GlobalConfigWrapper globalConfigWrapper = GlobalConfigWrapper.getInstance();
            // A recommend count of 0 or below -1 turns the feature off and clears the hot list; -1
            // and positive counts go on to the request.
            if ((0 == globalConfigWrapper.getRecommendTop()) || (globalConfigWrapper.getRecommendTop() < -1)) {
                Logger.i(tag, "EpgRecmVodListAction, getRecommendTop = 0 or < -1.");
                globalConfigWrapper.setHotVodList("");
                return;
            }

            // With no weekly visit threshold no VOD could qualify, so the list is cleared without
            // asking the server.
            if (globalConfigWrapper.getVisitTimesWeekly() <= 0) {
                Logger.i(tag, "EpgRecmVodListAction, getVisitTimesWeekly <= 0.");
                globalConfigWrapper.setHotVodList("");
                return;
            }
            RecmVodListRequest recmVodListRequest = new RecmVodListRequest();
            // Asks for the first RecommendTop entries starting at offset 0; the same config value
            // sets the count.
            recmVodListRequest.setAction(5);
            recmVodListRequest.setOffset(0);
            Logger.i(tag, "EpgRecmVodListAction, RecommendTop = " + globalConfigWrapper.getRecommendTop());
            recmVodListRequest.setCount(globalConfigWrapper.getRecommendTop());
            SDK_SERVICE.send(recmVodListRequest, new CallbackBridge() {

                @Override
                protected void postOnSuccess(ResultData resultData) {

                    if (null == resultData) {
                        Logger.i(tag, "postOnSuccess, EpgRecmVodListAction resultData is null");
                    } else {
                        Logger.i(tag, "postOnSuccess, EpgRecmVodListAction");
                        RecmVodListResponse response = (RecmVodListResponse) resultData.getData();
                        // A usable server list replaces the list held in ComboConfig and rebuilds
                        // the hot ids from it.
                        if (null != response && null != response.getVodlist()) {
                            Logger.i(tag, "postOnSuccess, EpgRecmVodListAction from server success.");
                            List<Vod> vodList = response.getVodlist();
                            ComboConfig.getInstance().setRecmVodList(response);
                            cacheHotVods(vodList);
                            return;
                        }
                    }
                    // With no usable server data, the list cached in ComboConfig from an earlier
                    // run is used to rebuild the hot ids.
                    Logger.i(tag, "postOnSuccess, EpgRecmVodListAction from server failed.");
                    RecmVodListResponse rsp = ComboConfig.getInstance().getRecmVodList();
                    // With no cached list either, the previous hot id string is left as it is.
                    if ((null == rsp) || (null == rsp.getVodlist())) {
                        return;
                    }

                    List<Vod> vodList = rsp.getVodlist();
                    ComboConfig.getInstance().setRecmVodList(rsp);
                    cacheHotVods(vodList);
                }

                @Override
                protected void postOnFailed(ResultData resultData) {
                    Logger.i(tag, "postOnFailed, EpgRecmVodListAction from server failed.");
                    if (null == resultData) {
                        Logger.i(tag, "postOnFailed, EpgRecmVodListAction resultData is null");
                    } else {
                        Logger.i(tag, "postOnFailed, EpgRecmVodListAction BaseVideoResponse = ");
                    }

                    // A failed request falls back to the cached recommended list in the same way
                    // as an empty success.
                    RecmVodListResponse rsp = ComboConfig.getInstance().getRecmVodList();
                    if ((null == rsp) || (null == rsp.getVodlist())) {
                        return;
                    }

                    List<Vod> vodList = rsp.getVodlist();
                    ComboConfig.getInstance().setRecmVodList(rsp);
                    cacheHotVods(vodList);

                }

            });

        }
    }

    /**
     * 目的： EPG鉴权 主要流程： 调用EPG鉴权接口 返回值： 无
     */
    static class EpgAuthAction extends ComboTransferActionBase<LoginContext> {
        @Override
        protected void doAction(String from, String to, String event, final LoginContext loginContext) {
            // Puts this context in ComboConfig before sending, so other code can reach it while
            // authentication is in flight.
            ComboConfig.getInstance().setLoginContext(loginContext);
            AuthenticateRequest request = new AuthenticateRequest();
            request.setUserid(loginContext.getLoginName());
            // The user type follows whether a login name is present: 3 when it is empty, 1
            // otherwise.
            request.setUserType(StringUtil.isEmpty(loginContext.getLoginName()) ? 3 : 1);
            request.setAuthType(0);
            request.setTimezone(getTimeZone());
            request.setAutoLogin(1);
            // The encryption token and type come from the context, filled in by the EPG login
            // step.
            request.setEncryptToken(loginContext.getEnctytoken());
            request.setEncryptType(loginContext.getEncryptiontype());
            /**
             * 如果已经不是匿名，需要再次登录，则需要填写密码
             */
            request.setPassword(loginContext.getHvsPassword());

            // The user group map is keyed by the mobile number from the TOP login; "guest" is used
            // as the key when there is no number.
            String mobilePhone = loginContext.getComboResponse().getMobileNumber();
            Map<String, String> userGroup = GlobalConfigWrapper.getInstance().getUserGroup();
            // When the config has no user groups, no group is set on the request.
            if ((userGroup != null) && (!userGroup.isEmpty())) {
                if (TextUtils.isEmpty(mobilePhone)) {
                    mobilePhone = "guest";
                }

                Logger.i(tag, "user group is " + userGroup.get(mobilePhone));
                request.setUserGroup(userGroup.get(mobilePhone));
            }

            SDK_SERVICE.send(request, new CallbackBridge() {
                @Override
                protected void postOnSuccess(ResultData resultData) {
                    doPostOnSuccess(loginContext, resultData);

                }

                protected void postOnFailed(ResultData resultData) {
                    AuthenticateResponse response = (AuthenticateResponse) resultData.getData();

                    // Even on failure, session ids in the set-cookie header are saved to global
                    // config. Unlike the success path, they are not copied into the combo response
                    // or the WebView cookie store.
                    String cookies = null == response ? null : response.getHeader("set-cookie");
                    if (!TextUtils.isEmpty(cookies)) {
                        // The header is split on ";", so "JSESSIONID=x; Path=/" gives
                        // "JSESSIONID=x" and " Path=/". Each part is stored as it stands, and a
                        // later matching part overwrites an earlier one.
                        String[] cookieList = cookies.split("\\;");
                        for (String cookie : cookieList) {
                            if (cookie.contains("JSESSIONID=")) {
                                GlobalConfigWrapper.getInstance().setJSession(cookie);
                            } else if (cookie.contains("CSESSIONID=")) {
                                GlobalConfigWrapper.getInstance().setCSession(cookie);
                            }
                        }
                    }

                    LoginResponse comboResponse = loginContext.getComboResponse();
                    // Only the login-count-limit code is passed through to the caller; any other
                    // failure, or a missing body, becomes the generic failure code.
                    if (null != response && LoginResponse.LOGIN_COUNT_LIMIT.equals(String.valueOf(response.getRetcode()))) {
                        // 该错误码直接透传给调用方
                        comboResponse.setSvcRetCode(LoginResponse.LOGIN_COUNT_LIMIT);
                    } else {
                        // EPG认证失败
                        comboResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_FAILED);
                    }
                    if (null != response) {
                        comboResponse.setResultStatus(response.getResultStatus());
                    }

                    toEnd();
                }

            });
        }

        /**
         * Copies the authentication result into global config and the combo response, then emits
         * the auth success event. The response body is used without a null check.
         */
        private void doPostOnSuccess(LoginContext loginContext, ResultData resultData) {
            LoginResponse loginResponse = loginContext.getComboResponse();
            AuthenticateResponse response = (AuthenticateResponse) resultData.getData();
            // 从返回头“set-cookie”中提取JSESSIONID和CSESSIONID并保存
            String cookies = response.getHeader("set-cookie");
            if (!TextUtils.isEmpty(cookies)) {
                String[] cookieList = cookies.split("\\;");
                for (String cookie : cookieList) {
                    if (cookie.contains("JSESSIONID=")) {
                        GlobalConfigWrapper.getInstance().setJSession(cookie);
                        loginResponse.setjSession(cookie);
                        // Each session cookie is also given to the platform CookieManager, so web
                        // views send the same session.
                        CookieManager.getInstance().setCookie("cookie", cookie);
                    } else if (cookie.contains("CSESSIONID=")) {
                        GlobalConfigWrapper.getInstance().setCSession(cookie);
                        loginResponse.setcSession(cookie);
                        CookieManager.getInstance().setCookie("cookie", cookie);
                    }
                }
            }

            // This must run after the EPG login step has set the EPG URLs on the response, because
            // they are the fallback address here.
            setPlayerReadyServer(loginResponse, response);

            // Concatenating with "" turns the token into a string; a null token becomes the text
            // "null".
            GlobalConfigWrapper.getInstance().setAuthorizationToken(response.getAuthToken() + "");

            loginResponse.setConfigurations(response.getConfigurations());
            List<MultiProfile> profiles = response.getProfiles();

            // The first profile becomes the context profile, which the later profile-language step
            // compares and modifies.
            if ((null != profiles) && (profiles.size() > 0)) {
                loginContext.setProfile(profiles.get(0));
                loginResponse.setProfiles(profiles);
            }

            // 设置ntp服务器域名
            loginResponse.setNtpDomain(response.getNtpdomain());
            loginResponse.setCaInfo(response.getCa());
            loginResponse.setCurrentTime(response.getCurrenttime());
            loginResponse.setParameters(response.getParameters());
            loginResponse.setTimezone(response.getTimezone());
            loginResponse.setDstTime(response.getDstTime());
            loginResponse.setSubnetId(response.getSubnetId());
            loginResponse.setLoginOccasion(response.getLoginOccasion());
            loginResponse.setDeviceId(response.getDeviceId());
            loginResponse.setProfileId(response.getProfileId());
            loginResponse.setLoginName(response.getLoginName());
            loginResponse.setLockedNum(response.getLockedNum());
            loginResponse.setWaitUnLockTime(response.getWaitUnLockTime());
            loginResponse.setRemainLockedNum(response.getRemainLockedNum());
            loginResponse.setPwdResetTime(response.getPwdResetTime());
            loginResponse.setTriggers(response.getTriggers());
            loginResponse.setPictureUrl(response.getPictureUrl());
            loginResponse.setAvailableHLSOTTNum(response.getAvailableHLSOTTNum());
            loginResponse.setRrsAddr(response.getRrsAddr());
            loginResponse.setLoginIP(response.getLoginIP());
            loginResponse.setDeviceName(response.getDeviceName());
            loginResponse.setAntiTamperURI(response.getAntiTamperURI());
            loginResponse.setLocation(response.getLocation());
            loginResponse.setUsergroup(response.getUsergroup());

            toNext(LoginRequestSender.CEVENT_EPG_AUTH_SUCCESS);
        }

        /**
         * 设置PlayReady授权服务器地址，CA信息中没有时使用EPG地址拼接
         * 
         * @param loginResponse
         * @param response
         */
        private void setPlayerReadyServer(LoginResponse loginResponse, AuthenticateResponse response) {

            // Uses the license URL from the authentication CA info and falls back to the EPG
            // address only when that URL is empty. The HTTPS or HTTP EPG URL is chosen from the
            // useHttps setting, and "/EPG/acquireLicense" is appended to it.
            String playReadyServer = "";
            CAInfo caInfo = response.getCa();
            if (null != caInfo) {
                Playready playready = caInfo.getPlayready();
                if (null != playready) {
                    playReadyServer = playready.getLA_Url();
                }
            }
            if ("".equals(playReadyServer)) {
                if (GlobalConfigWrapper.getInstance().useHttps()) {
                    playReadyServer = loginResponse.getEpgHttpsUrl() + "/EPG/acquireLicense";
                } else {
                    playReadyServer = loginResponse.getEpgUrl() + "/EPG/acquireLicense";
                }
            }
            Logger.d(tag, "EpgAuthAction | playReadyServer:" + playReadyServer);
            GlobalConfigWrapper.getInstance().setPlayerReadyServer(playReadyServer);
        }

    }

    /**
     * 换设备登录后的处理
     *
     */
    static class AuthAfterReplaceDeviceAction extends ComboTransferActionBase<LoginContext> {
        /**
         * Emits the EPG login success event without sending anything, so the flow goes on as
         * though EPG login had just succeeded.
         */
        @Override
        protected void doAction(String from, String to, String event, LoginContext context) {
            // 换设备登录 直接发送登录成功
            toNext(LoginRequestSender.CEVENT_EPG_LOGIN_SUCCESS);
        }
    }

    /**
     * 目的： 获取本次首次登录的内容，填到静默登录中使用。 主要流程：将登录名，密码存入context. 返回值： 无
     */
    static class EpgReLoginPrepareAction extends ComboTransferActionBase<LoginContext> {
        /**
         * Restores the login name and password saved in ComboConfig by the last successful TOP
         * login, because EPG authentication reads them from the context.
         */
        @Override
        protected void doAction(String from, String to, String event, LoginContext loginContext) {
            // Epg重登录
            loginContext.setLoginName(ComboConfig.getInstance().getEpgLoginName());
            loginContext.setHvsPassword(ComboConfig.getInstance().getEpgPassword());

            toNext(LoginRequestSender.CEVENT_EPG_RELOGIN_PREPARE_SUCCESS);
        }
    }

    /**
     * 目的： EPG登陆 主要流程： 通过EDS登录后调用EDS指定的EPG登录接口获取业务地址 返回值：无
     */
    static class EpgLoginAction extends ComboTransferActionBase<LoginContext> {
        @Override
        protected void doAction(String from, String to, String event, final LoginContext loginContext) {
            // Only the login name is sent; the response supplies what EPG authentication needs.
            EPGLoginRequest request = new EPGLoginRequest();
            request.setUserID(loginContext.getLoginName());

            SDK_SERVICE.send(request, new CallbackBridge() {
                @Override
                protected void postOnSuccess(ResultData resultData) {
                    EPGLoginResponse response = (EPGLoginResponse) resultData.getData();

                    // The encryption type and token are kept in the context for the authenticate
                    // request.
                    loginContext.setEncryptiontype(response.getEncryptiontype());
                    loginContext.setEnctytoken(response.getEnctytoken());

                    // The EPG URLs go both to global config and to the combo response, and the
                    // PlayReady server fallback reads them from the response.
                    GlobalConfigWrapper.getInstance().setHvsHttpUrl(response.getEpgurl());
                    GlobalConfigWrapper.getInstance().setHvsHttpsUrl(response.getEpghttpsurl());

                    loginContext.getComboResponse().setEpgUrl(response.getEpgurl());
                    loginContext.getComboResponse().setEpgHttpsUrl(response.getEpghttpsurl());

                    toNext(LoginRequestSender.CEVENT_EPG_LOGIN_SUCCESS);
                }

                protected void postOnFailed(ResultData resultData) {
                    EPGLoginResponse response = (EPGLoginResponse) resultData.getData();

                    LoginResponse comboResponse = loginContext.getComboResponse();
                    // EPG登录失败，无法获取业务地址
                    comboResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_FAILED);
                    if (null != response) {
                        comboResponse.setResultStatus(response.getResultStatus());
                    }

                    toEnd();
                }

            });

        }
    }

    /**
     * 如果EPG重定向地址为空，则使用eds接口进行登录，登陆的时候传入用户帐号 需要获取EPG登陆地址
     * 
     */
    static class EdsLoginAction extends ComboTransferActionBase<LoginContext> {
        /**
         * Skips EDS when the context already has an EPG redirect URL, and emits the same success
         * event as a real EDS login.
         */
        @Override
        protected void doAction(String from, String to, String event, final LoginContext loginContext) {
            if (!StringUtil.isEmpty(loginContext.getEpgRedirectUrl())) {
                toNext(LoginRequestSender.CEVENT_EDS_LOGIN_SUCCESS);
                return;
            }

            EDSLoginRequest request = new EDSLoginRequest();
            request.setUserID(loginContext.getLoginName());

            SDK_SERVICE.send(request, new CallbackBridge() {
                @Override
                protected void postOnSuccess(ResultData resultData) {
                    EDSLoginResponse response = (EDSLoginResponse) resultData.getData();

                    // The EPG login address comes from the response's "location" header and is
                    // stored both globally and in the context.
                    String epgUrl = response.getHeader("location");
                    GlobalConfigWrapper.getInstance().setEpgLoginUrl(epgUrl);

                    // 获取EPG业务地址
                    loginContext.setEpgRedirectUrl(epgUrl);
                    toNext(LoginRequestSender.CEVENT_EDS_LOGIN_SUCCESS);

                }

                protected void postOnFailed(ResultData resultData) {
                    EDSLoginResponse response = (EDSLoginResponse) resultData.getData();

                    LoginResponse comboResponse = loginContext.getComboResponse();
                    // EDS无法接入，explore无法获取业务地址
                    comboResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_FAILED);
                    if (null != response) {
                        comboResponse.setResultStatus(response.getResultStatus());
                    }

                    toEnd();

                }

            });

        }
    }

    /**
     * 目的： Top认证，获取帐号密码. 主要流程：构造参数进行TOP认证. 返回值： 无
     */
    static class TopLoginAction extends ComboTransferActionBase<LoginContext> {
        /**
         * The combo request's credentials and the login type decide which TOP sign-up mode is
         * used.
         */
        @Override
        protected void doAction(String from, String to, String event, final LoginContext loginContext) {
            TopLoginRequest request = new TopLoginRequest();
            LoginRequest comboRequest = loginContext.getComboRequest();
            request.setAuthCode(comboRequest.getAuthCode());
            request.setAuthKey(comboRequest.getAuthKey());
            request.setPassword(comboRequest.getPassword());
            request.setMobileNumber(comboRequest.getMobileNumber());
            request.setUserToken(comboRequest.getUserToken());
            // Silence, SMS, password and token logins map to sign-up types "0", "1", "3" and "4".
            // Other types, such as guest, leave the sign-up type unset.
            if (comboRequest.getLoginType() == LoginRequest.LoginType.SilenceLogin) {// /是否是静默登录参数
                request.setSignupType("0");
            } else if (comboRequest.getLoginType() == LoginRequest.LoginType.SmsLogin) { // 短信登录
                request.setSignupType("1");
            } else if (comboRequest.getLoginType() == LoginRequest.LoginType.PasswordLogin) {// 手机号密码登陆
                request.setSignupType("3");
            } else if (comboRequest.getLoginType() == LoginRequest.LoginType.TokenLogin) {// token登录
                request.setSignupType("4");
            }

            SDK_SERVICE.send(request, new CallbackBridge() {
                @Override
                protected void postOnSuccess(ResultData resultData) {
                    // 成功时候
                    LoginResponse loginResponse = loginContext.getComboResponse();
                    TopLoginResponse response = (TopLoginResponse) resultData.getData();

                    // The returned login name and password drive the later EDS, EPG and
                    // authentication steps.
                    loginContext.setHvsPassword(response.getPassword());
                    loginContext.setLoginName(response.getLoginName());

                    // 进行全局备份
                    ComboConfig.getInstance().setEpgLoginName(response.getLoginName());
                    ComboConfig.getInstance().setEpgPassword(response.getPassword());
                    GlobalConfigWrapper.getInstance().setTopSessionId(response.getSessionId());

                    loginResponse.setTopSession(response.getSessionId());
                    loginResponse.setMobileNumber(response.getMobileNumber());
                    loginResponse.setLoginName(response.getLoginName());
                    loginResponse.setNewReigster("1".equals(response.getIsNewReigster()));
                    // 保存用户是否设置过密码标记
                    String isSetPassword = response.getIsSetPassword();
                    // When TOP does not report the password flag, the value saved from an earlier
                    // login is used; a reported value replaces the saved one. The flag counts as
                    // set only when it equals "1".
                    if (StringUtil.isEmpty(isSetPassword)) {
                        isSetPassword = ComboConfig.getInstance().getIsSetPassword();
                    } else {
                        ComboConfig.getInstance().setIsSetPassword(isSetPassword);
                    }
                    loginResponse.setSetPassword("1".equals(isSetPassword));
                    loginResponse.setUserId(response.getUserId());
                    loginResponse.setUserToken(response.getUserToken());
                    // 将userId和loginName设置到Ga中备用
                    AnalyticsManager.getInstance().setUserId(response.getUserId());
                    AnalyticsManager.getInstance().setmLoginName(response.getLoginName());

                    toNext(LoginRequestSender.CEVENT_TOP_LOGIN_SUCCESS);

                }

                protected void postOnFailed(ResultData resultData) {
                    TopLoginResponse response = (TopLoginResponse) resultData.getData();

                    LoginResponse comboResponse = loginContext.getComboResponse();
                    // The generic failure code is set first, and only the two result codes checked
                    // below replace it with the SMS or account error codes.
                    comboResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_FAILED);
                    if (null != response) {
                        // 根据TOP返回的错误码映射业务错误码
                        if (null != response.getResult()) {
                            if ("10030173".equals(response.getResult().getCode())) {
                                comboResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_SMS_ERR);
                            } else if ("23010916".equals(response.getResult().getCode())) {
                                comboResponse.setSvcRetCode(LoginResponse.LOGIN_CODE_ACCOUNT_ERR);
                            }
                        }

                        comboResponse.setResultStatus(response.getResultStatus());
                    }
                    toEnd();
                }
            });

        }
    }

    /**
     * Routes the flow by login type, sending each known type's event to the state machine. Any
     * other type sets the invalid-input code and illegal-parameter status and ends the flow.
     */
    static class SelectModeAction extends ComboTransferActionBase<LoginContext> {
        @Override
        protected void doAction(String from, String to, String event, LoginContext loginContext) {
            LoginRequest request = loginContext.getComboRequest();

            switch (request.getLoginType()) {
                case GuestLogin:
                    toNext(LoginRequestSender.CEVENT_GUEST_LOGIN);
                    break;
                case SmsLogin:
                    toNext(LoginRequestSender.CEVENT_SMS_LOGIN);
                    break;
                case PasswordLogin:
                    toNext(LoginRequestSender.CEVENT_PASSWORD_LOGIN);
                    break;
                case TokenLogin:
                    toNext(LoginRequestSender.CEVENT_TOKEN_LOGIN);
                    break;
                case SilenceLogin:
                    toNext(LoginRequestSender.CEVENT_SILENCE_LOGIN);
                    break;
                case EPGReLogin:
                    toNext(LoginRequestSender.CEVENT_EPG_RELOGIN);
                    break;
                default:
                    Logger.w(tag, "Unknown login type: " + request.getLoginType());
                    LoginResponse response = loginContext.getComboResponse();

                    response.setSvcRetCode(LoginResponse.LOGIN_CODE_INVALID_IN);
                    response.setResultStatus(BaseVideoResponse.HttpStatus.IllegalInputParam);
                    toEnd();
                    break;
            }
        }
    }
}
