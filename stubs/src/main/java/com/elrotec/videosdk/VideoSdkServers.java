/*
 * send picks a handler by request type, and each handler builds its response from the request and
 * the in-memory state and marks it through answer; send then calls onSuccess or onFailure by that
 * mark, and any other request type throws IllegalArgumentException. Accounts are keyed by mobile
 * number and get userId "u" plus their count, EPG login name "epg" plus the number and EPG
 * password "hvs" plus the userId, so authenticate accepts the credentials a successful TOP login
 * hands back. One serial counter feeds user tokens, session ids, encryption tokens and auth
 * sessions, so these values depend on call order.
 */
package com.elrotec.videosdk;

import com.elrotec.framework.plugable.Logger;
import com.elrotec.framework.utils.StringUtil;
import com.elrotec.plugable.api.videosdk.IServiceVideoSDK;
import com.elrotec.plugable.api.videosdk.data.CAInfo;
import com.elrotec.plugable.api.videosdk.data.MultiProfile;
import com.elrotec.plugable.api.videosdk.data.Playready;
import com.elrotec.plugable.api.videosdk.data.Result;
import com.elrotec.plugable.api.videosdk.data.Vod;
import com.elrotec.plugable.api.videosdk.request.content.recmvodlist.RecmVodListRequest;
import com.elrotec.plugable.api.videosdk.request.content.recmvodlist.RecmVodListResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.auth.AuthenticateRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.auth.AuthenticateResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EDSLoginResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EDSLoginRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EPGLoginRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.EPGLoginResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.TopLoginRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.login.TopLoginResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.register.TopRegisterRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.register.TopRegisterResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.GetLanguageRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.GetLanguageResponse;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.ModifyProfileRequest;
import com.elrotec.plugable.api.videosdk.request.usermgr.userprofile.ModifyProfileResponse;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the video SDK and the TOP, EDS and EPG servers behind it, which can't be had here.
 * It keeps accounts, issued user tokens, profiles and a VOD catalogue in memory, computes every
 * answer from the request and that state, and answers at once on the caller's thread. The EPG
 * address it hands out is the system property videosdk.epg.host (this machine by default); EDS
 * login fails when it is set empty. A recommended VOD list asked with a negative count is refused.
 */
public class VideoSdkServers implements IServiceVideoSDK {
    static final String TOP_SUCCESS = "0";
    static final String TOP_MISSING_INPUT = "10110001";
    static final String TOP_ACCOUNT_EXISTS = "10110159";
    static final String TOP_SMS_CODE_MISSING = "10030173";
    static final String TOP_LOGIN_REFUSED = "23010916";
    static final String EPG_AUTH_REFUSED = "33619969";

    private static final String TAG = "VideoSdkServers";
    private static final String LANGUAGE_IDS = "1,2,3";
    private static final String LANGUAGE_NAMES = "en,zh,ar";
    private static final int DEFAULT_LANGUAGE = 1;

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> issuedTokens = new HashMap<>();
    private final Map<String, Profile> profiles = new HashMap<>();
    private final Profile guestProfile = addProfile("guest", "guest");
    private final List<Vod> catalogue = new ArrayList<>();
    private Map<String, Integer> languageMapping;
    private int serial;

    /** Adds a VOD with its visits this week to the catalogue the recommendations come from. */
    public void addVod(String id, int visits) {
        catalogue.add(new Vod(id, visits));
    }

    @Override
    public void send(BaseVideoRequest request, IVideoHttpCallback callback) {
        Logger.i(TAG, "serving " + request.getClass().getSimpleName());
        BaseVideoResponse response;
        if (request instanceof TopRegisterRequest) {
            response = topRegister((TopRegisterRequest) request);
        } else if (request instanceof TopLoginRequest) {
            response = topLogin((TopLoginRequest) request);
        } else if (request instanceof EDSLoginRequest) {
            response = edsLogin();
        } else if (request instanceof EPGLoginRequest) {
            response = epgLogin();
        } else if (request instanceof AuthenticateRequest) {
            response = authenticate((AuthenticateRequest) request);
        } else if (request instanceof GetLanguageRequest) {
            GetLanguageResponse languages = new GetLanguageResponse();
            languages.setId(LANGUAGE_IDS);
            languages.setName(LANGUAGE_NAMES);
            response = answer(languages, true);
        } else if (request instanceof ModifyProfileRequest) {
            response = modifyProfile((ModifyProfileRequest) request);
        } else if (request instanceof RecmVodListRequest) {
            response = recmVodList((RecmVodListRequest) request);
        } else {
            throw new IllegalArgumentException("not served: " + request.getClass().getName());
        }
        if (response.getResultStatus() == BaseVideoResponse.HttpStatus.HttpSuccess) {
            callback.onSuccess(response);
        } else {
            callback.onFailure(response);
        }
    }

    @Override
    public Map<String, Integer> getLanguageMapping() {
        return languageMapping;
    }

    /** "property_key_epg_language_index" takes "ids|names", both comma-joined in the same order. */
    @Override
    public void addProperty(String name, Object value) {
        if ("property_key_epg_language_index".equals(name)) {
            String[] parts = String.valueOf(value).split("\\|");
            String[] ids = parts[0].split(",");
            String[] names = parts[1].split(",");
            Map<String, Integer> mapping = new HashMap<>();
            for (int i = 0; i < ids.length; i++) {
                mapping.put(names[i], Integer.valueOf(ids[i]));
            }
            languageMapping = mapping;
        }
    }

    private TopRegisterResponse topRegister(TopRegisterRequest request) {
        TopRegisterResponse response = new TopRegisterResponse();
        String mobileNumber = request.getMobileNumber();
        if (StringUtil.isEmpty(mobileNumber) || StringUtil.isEmpty(request.getPassword())) {
            response.setResult(new Result(TOP_MISSING_INPUT));
        } else if (accounts.containsKey(mobileNumber)) {
            response.setResult(new Result(TOP_ACCOUNT_EXISTS));
        } else {
            newAccount(mobileNumber, request.getPassword());
            response.setResult(new Result(TOP_SUCCESS));
        }
        return answer(response, TOP_SUCCESS.equals(response.getResult().getCode()));
    }

    private TopLoginResponse topLogin(TopLoginRequest request) {
        TopLoginResponse response = new TopLoginResponse();
        Account account = null;
        String code = TOP_SUCCESS;
        boolean newRegister = false;
        // String.valueOf turns a null signupType into "null", which falls to default and gives
        // TOP_MISSING_INPUT rather than a NullPointerException in the switch.
        switch (String.valueOf(request.getSignupType())) {
            case "3":
                account = accounts.get(request.getMobileNumber());
                if (account == null || account.password == null || !account.password.equals(request.getPassword())) {
                    code = TOP_LOGIN_REFUSED;
                }
                break;
            case "1":
                account = accounts.get(request.getMobileNumber());
                if (StringUtil.isEmpty(request.getAuthCode())) {
                    code = TOP_SMS_CODE_MISSING;
                } else if (StringUtil.isEmpty(request.getMobileNumber())) {
                    code = TOP_MISSING_INPUT;
                } else if (account == null) {
                    account = newAccount(request.getMobileNumber(), null);
                    newRegister = true;
                }
                break;
            case "4":
            case "0":
                account = issuedTokens.get(request.getUserToken());
                code = account == null ? TOP_LOGIN_REFUSED : TOP_SUCCESS;
                break;
            default:
                code = TOP_MISSING_INPUT;
                break;
        }
        response.setResult(new Result(code));
        if (TOP_SUCCESS.equals(code)) {
            // Each success increments serial twice: with serial at 0 the token is tk1 and the
            // session id top2.
            String userToken = "tk" + (++serial);
            issuedTokens.put(userToken, account);
            response.setLoginName(account.loginName);
            response.setPassword(account.epgPassword);
            response.setSessionId("top" + (++serial));
            response.setMobileNumber(account.mobileNumber);
            response.setUserId(account.userId);
            response.setUserToken(userToken);
            response.setIsNewReigster(newRegister ? "1" : "0");
            response.setIsSetPassword(account.password == null ? "0" : "1");
        }
        return answer(response, TOP_SUCCESS.equals(code));
    }

    private EDSLoginResponse edsLogin() {
        EDSLoginResponse response = new EDSLoginResponse();
        String host = epgHost();
        response.setHeader("location", "http://" + host + ":8080/EPG/");
        return answer(response, !host.isEmpty());
    }

    private EPGLoginResponse epgLogin() {
        EPGLoginResponse response = new EPGLoginResponse();
        String host = epgHost();
        response.setEpgurl("http://" + host + ":8080");
        response.setEpghttpsurl("https://" + host + ":8443");
        response.setEncryptiontype("0002");
        response.setEnctytoken("enc" + (++serial));
        return answer(response, true);
    }

    private AuthenticateResponse authenticate(AuthenticateRequest request) {
        AuthenticateResponse response = new AuthenticateResponse();
        Profile profile = null;
        if (request.getUserType() == 3) {
            profile = guestProfile;
        } else {
            for (Account account : accounts.values()) {
                if (account.loginName.equals(request.getUserid()) && account.epgPassword.equals(request.getPassword())) {
                    profile = account.profile;
                }
            }
        }
        if (profile == null) {
            response.setRetcode(EPG_AUTH_REFUSED);
            return answer(response, false);
        }
        int session = ++serial;
        response.setHeader("set-cookie", "JSESSIONID=J" + session + ";CSESSIONID=C" + session + "; Path=/");
        response.setAuthToken("auth" + session);
        response.setProfiles(Collections.singletonList(new MultiProfile(profile.id, profile.name, profile.lang)));
        response.setCa(new CAInfo(new Playready("")));
        response.setLoginName(request.getUserid());
        response.setTimezone(request.getTimezone());
        response.setUsergroup(request.getUserGroup());
        return answer(response, true);
    }

    private ModifyProfileResponse modifyProfile(ModifyProfileRequest request) {
        Profile profile = profiles.get(request.getId());
        if (profile != null) {
            profile.lang = request.getLang();
        }
        return answer(new ModifyProfileResponse(), profile != null);
    }

    /** The catalogue, most visited first, from the offset, at most count; a negative count is refused. */
    private RecmVodListResponse recmVodList(RecmVodListRequest request) {
        RecmVodListResponse response = new RecmVodListResponse();
        if (request.getCount() < 0) {
            return answer(response, false);
        }
        List<Vod> sorted = new ArrayList<>(catalogue);
        sorted.sort(Comparator.comparing(Vod::getVisittimes).reversed());
        // from is capped at the list size so subList never starts past the end; for example 3
        // VODs, offset 5 and count 2 give from 3 and an empty list.
        int from = Math.min(request.getOffset(), sorted.size());
        response.setVodlist(new ArrayList<>(sorted.subList(from, Math.min(sorted.size(), from + request.getCount()))));
        return answer(response, true);
    }

    /** The EPG address setting, this machine unless set. */
    private static String epgHost() {
        return System.getProperty("videosdk.epg.host", "localhost");
    }

    private Account newAccount(String mobileNumber, String password) {
        Account account = new Account();
        account.mobileNumber = mobileNumber;
        account.password = password;
        account.userId = "u" + (accounts.size() + 1);
        account.loginName = "epg" + mobileNumber;
        account.epgPassword = "hvs" + account.userId;
        account.profile = addProfile(account.userId, mobileNumber);
        accounts.put(mobileNumber, account);
        return account;
    }

    private Profile addProfile(String id, String name) {
        Profile profile = new Profile();
        profile.id = id;
        profile.name = name;
        profile.lang = DEFAULT_LANGUAGE;
        profiles.put(id, profile);
        return profile;
    }

    private static <T extends BaseVideoResponse> T answer(T response, boolean success) {
        response.setResultStatus(success ? BaseVideoResponse.HttpStatus.HttpSuccess : BaseVideoResponse.HttpStatus.HttpFailed);
        return response;
    }

    private static final class Account {
        String mobileNumber;
        String password;
        String userId;
        String loginName;
        String epgPassword;
        Profile profile;
    }

    private static final class Profile {
        String id;
        String name;
        int lang;
    }
}
