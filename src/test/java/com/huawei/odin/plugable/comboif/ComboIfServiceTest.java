/*
 * JUnit tests that drive each login path and registration through the shared service from
 * `ComboIfExample`, checking response fields and config-centre writes. Before each test,
 * `prepareHost` resets four settings and, once per run, adds three VODs. Everything else the
 * service kept carries over between tests, such as the last account login and the hot list.
 */
package com.huawei.odin.plugable.comboif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elrotec.plugable.api.comboif.request.base.BaseLoginResponse;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest.LoginType;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterRequest;
import com.huawei.odin.plugable.comboif.ComboIfExample.Outcome;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/** One test a job, each through ComboIfService as the host joins it. */
@RunWith(RobolectricTestRunner.class)
public class ComboIfServiceTest {
    /**
     * Static, so the three VODs are added only once even though `prepareHost` runs before every
     * test, which keeps their visit counts at 12, 10 and 11.
     */
    private static boolean catalogueAdded;

    /** Starts the host once and sets the config and catalogue the tests expect. */
    @Before
    public void startHost() {
        prepareHost();
    }

    static void prepareHost() {
        ComboIfExample.startHost();
        Map<String, Object> config = ComboIfExample.configCenter.values();
        // Threshold 10 and top 5 drive the hot-list checks. Resetting them here undoes the changes
        // `ComboRulesTest` makes to these keys.
        config.put("cfg_top_visit_times_weekly", "10");
        config.put("cfg_top_recommend_top", "5");
        config.put("cfg_use_https_switch", "0");
        // `hostConfigIsReadAndWrittenThroughConfigCentre` expects a guest login to read "basic"
        // from this single entry.
        config.put("cfg_user_group", Collections.singletonMap("guest", "basic"));
        if (!catalogueAdded) {
            catalogueAdded = true;
            ComboIfExample.sdk.addVod("vod-a", 12);
            ComboIfExample.sdk.addVod("vod-b", 10);
            ComboIfExample.sdk.addVod("vod-c", 11);
        }
    }

    static LoginRequest login(LoginType type, String mobileNumber, String password) {
        LoginRequest request = new LoginRequest();
        request.setLoginType(type);
        request.setMobileNumber(mobileNumber);
        request.setPassword(password);
        return request;
    }

    static RegisterRequest register(String mobileNumber, String password) {
        RegisterRequest request = new RegisterRequest();
        request.setMobileNumber(mobileNumber);
        request.setPassword(password);
        return request;
    }

    /**
     * Passing needs both the `onSuccess` callback and `svcRetCode` "000". The cast expects every
     * answer sent through here to extend `BaseLoginResponse`, as `RegisterResponse` does.
     */
    static BaseLoginResponse succeed(BaseVideoRequest request) {
        Outcome outcome = ComboIfExample.send(request);
        assertTrue("the callback said success", outcome.success);
        BaseLoginResponse response = (BaseLoginResponse) outcome.response;
        assertEquals("000", response.getSvcRetCode());
        return response;
    }

    static LoginRequest smsLogin(String mobileNumber) {
        LoginRequest request = login(LoginType.SmsLogin, mobileNumber, null);
        // Without an auth code an SMS login fails with "119", as `ComboRulesTest` checks.
        request.setAuthCode("1234");
        return request;
    }

    @Test
    public void guestLogin() {
        BaseLoginResponse response = succeed(login(LoginType.GuestLogin, null, null));
        assertEquals("http://localhost:8080", response.getEpgUrl());
        assertEquals("https://localhost:8443", response.getEpgHttpsUrl());
        assertTrue(response.getjSession().startsWith("JSESSIONID="));
        assertTrue(response.getcSession().startsWith("CSESSIONID="));
        assertEquals("guest", response.getProfiles().get(0).getId());
    }

    @Test
    public void accountLoginsGoThroughTop() {
        // The number is unique to this test, so the first SMS login counts as a new registration
        // with no password set yet.
        BaseLoginResponse sms = succeed(smsLogin("13900000001"));
        assertTrue(sms.isNewReigster());
        assertFalse(sms.isSetPassword());
        assertNotNull(sms.getTopSession());

        // Token and silence logins both take the token from the SMS login and must reach the same
        // `userId`; only the silence login is checked for `newReigster` false.
        LoginRequest token = login(LoginType.TokenLogin, null, null);
        token.setUserToken(sms.getUserToken());
        assertEquals(sms.getUserId(), succeed(token).getUserId());

        LoginRequest silence = login(LoginType.SilenceLogin, null, null);
        silence.setUserToken(sms.getUserToken());
        BaseLoginResponse silent = succeed(silence);
        assertEquals(sms.getUserId(), silent.getUserId());
        assertFalse(silent.isNewReigster());
    }

    @Test
    public void epgReLoginUsesKeptTopCredentials() {
        BaseLoginResponse first = succeed(smsLogin("13900000002"));
        // The re-login sends no credentials, so it depends on the SMS login just before it. It
        // keeps the same `loginName` but gets a new `jSession`.
        BaseLoginResponse again = succeed(login(LoginType.EPGReLogin, null, null));
        assertEquals(first.getLoginName(), again.getLoginName());
        assertNotEquals(first.getjSession(), again.getjSession());
    }

    @Test
    public void authAfterReplaceDeviceReusesKeptLogin() {
        BaseLoginResponse first = succeed(smsLogin("13900000003"));
        String session = first.getjSession();
        LoginRequest request = new LoginRequest();
        request.setIsAuthAfterReplaceDevice(true);
        BaseLoginResponse again = succeed(request);
        // The same response object comes back, updated in place: its `mobileNumber` is the earlier
        // login's while its `jSession` is new.
        assertSame(first, again);
        assertEquals("13900000003", again.getMobileNumber());
        assertNotEquals(session, again.getjSession());
    }

    @Test
    public void registerThenPasswordLogin() {
        // One register call yields login fields too, because the register flow ends in a password
        // login.
        BaseLoginResponse response = succeed(register("13900000004", "pw4"));
        assertEquals("13900000004", response.getMobileNumber());
        assertNotNull(response.getUserId());
        assertNotNull(response.getUserToken());
        assertNotNull(response.getEpgUrl());
        assertNotNull(response.getjSession());
        assertTrue(response.isSetPassword());
    }

    @Test
    public void hotVodListKeepsVodsAboveWeeklyThreshold() {
        succeed(login(LoginType.GuestLogin, null, null));
        // Visits 12, 10 and 11 against threshold 10: only counts above 10 are kept. vod-b at
        // exactly 10 drops, giving "vod-a,vod-c".
        assertEquals("vod-a,vod-c", ComboIfExample.configCenter.values().get("cfg_top_hot_vod_list"));
    }

    @Test
    public void requestedLanguageIsSetOnProfile() {
        succeed(register("13900000005", "pw5"));
        LoginRequest request = login(LoginType.PasswordLogin, "13900000005", "pw5");
        request.setLang("zh");
        // The same request sent twice gives lang 1 and then 2 on the first profile, so these
        // expected values depend on how many times this test logs in.
        assertEquals(1, succeed(request).getProfiles().get(0).getLang());
        assertEquals(2, succeed(request).getProfiles().get(0).getLang());
    }

    @Test
    public void hostConfigIsReadAndWrittenThroughConfigCentre() {
        Map<String, Object> config = ComboIfExample.configCenter.values();
        // Removed first so the assertion below proves that this login, not an earlier test, wrote
        // the session.
        config.remove("cfg_j_session_id");
        BaseLoginResponse response = succeed(login(LoginType.GuestLogin, null, null));
        assertEquals("basic", response.getUsergroup());
        assertEquals(response.getjSession(), config.get("cfg_j_session_id"));
        assertEquals(response.getcSession(), config.get("cfg_c_session_id"));
        assertNotNull(config.get("cfg_authorization_token"));
        // The EPG login address is the plain `epgUrl` with "/EPG/" appended.
        assertEquals("http://localhost:8080/EPG/", config.get("cfg_epg_server_login_url"));
    }
}
