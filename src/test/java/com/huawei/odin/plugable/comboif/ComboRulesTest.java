/*
 * Checks the rules beneath the jobs. These are the failure codes a bad login or register gives;
 * how the hot VOD list is built, cleared and recovered; how `cfg_play_ready_server` is derived;
 * and how the settings wrappers fall back on missing or unparsable values. It shares host setup
 * and helpers with `ComboIfServiceTest`, so `prepareHost` resets the settings before every test
 * here too.
 */
package com.huawei.odin.plugable.comboif;

import static com.huawei.odin.plugable.comboif.ComboIfServiceTest.login;
import static com.huawei.odin.plugable.comboif.ComboIfServiceTest.register;
import static com.huawei.odin.plugable.comboif.ComboIfServiceTest.succeed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.elrotec.plugable.api.comboif.request.base.BaseComboResponse;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest.LoginType;
import com.huawei.odin.plugable.comboif.ComboIfExample.Outcome;
import com.huawei.odin.plugable.comboif.impl.config.ComboConfig;
import com.huawei.odin.plugable.comboif.impl.config.GlobalConfigWrapper;
import com.huawei.videocloud.framework.center.ConfigCenter;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: error codes, the hot list, the PlayReady address and the settings. */
@RunWith(RobolectricTestRunner.class)
public class ComboRulesTest {
    @Before
    public void startHost() {
        ComboIfServiceTest.prepareHost();
    }

    /**
     * A failure must come through `onFailure`, carry the given `svcRetCode` and have result status
     * `HttpFailed`.
     */
    private static void assertFails(BaseVideoRequest request, String svcRetCode) {
        Outcome outcome = ComboIfExample.send(request);
        assertFalse("the callback said failure", outcome.success);
        assertEquals(svcRetCode, ((BaseComboResponse) outcome.response).getSvcRetCode());
        assertEquals(BaseVideoResponse.HttpStatus.HttpFailed, outcome.response.getResultStatus());
    }

    @Test
    public void topErrorCodesMapToLoginCodes() {
        // Expected codes: 119 for a missing SMS auth code, 110 for a wrong password or an unissued
        // token, and 111 for a missing mobile number.
        LoginRequest noSmsCode = login(LoginType.SmsLogin, "13700000001", null);
        assertFails(noSmsCode, "119");

        succeed(register("13700000002", "pw"));
        assertFails(login(LoginType.PasswordLogin, "13700000002", "wrong"), "110");

        LoginRequest unknownToken = login(LoginType.TokenLogin, null, null);
        unknownToken.setUserToken("not-issued");
        assertFails(unknownToken, "110");

        LoginRequest noNumber = login(LoginType.SmsLogin, null, null);
        noNumber.setAuthCode("1234");
        assertFails(noNumber, "111");
    }

    @Test
    public void registerFailureCodes() {
        succeed(register("13700000003", "pw"));
        // Registering a number twice fails with 110, and a null password fails with 111.
        assertFails(register("13700000003", "pw"), "110");
        assertFails(register("13700000004", null), "111");

        // With no EPG address the EDS step of the login after registration fails.
        System.setProperty("videosdk.epg.host", "");
        try {
            assertFails(register("13700000005", "pw"), "112");
        } finally {
            // Cleared even when the assertion fails, so later tests see the default EPG host.
            System.clearProperty("videosdk.epg.host");
        }
    }

    @Test
    public void hotListIsClearedWhenThresholdOrTopIsOff() {
        // A stale value is planted first so the check proves the login wrote "" rather than
        // leaving it. Either threshold 0 or top 0 clears the list.
        ComboIfExample.configCenter.put("cfg_top_hot_vod_list", "old");
        ComboIfExample.configCenter.put("cfg_top_visit_times_weekly", "0");
        succeed(login(LoginType.GuestLogin, null, null));
        assertEquals("", ComboIfExample.configCenter.values().get("cfg_top_hot_vod_list"));

        ComboIfExample.configCenter.put("cfg_top_hot_vod_list", "old");
        ComboIfExample.configCenter.put("cfg_top_visit_times_weekly", "10");
        ComboIfExample.configCenter.put("cfg_top_recommend_top", "0");
        succeed(login(LoginType.GuestLogin, null, null));
        assertEquals("", ComboIfExample.configCenter.values().get("cfg_top_hot_vod_list"));
    }

    @Test
    public void hotListFallsBackToCachedListWhenServerRefuses() {
        succeed(login(LoginType.GuestLogin, null, null));
        // The server refuses a negative count; the cached list is used against the new threshold.
        ComboIfExample.configCenter.put("cfg_top_recommend_top", "-1");
        // The first login cached vod-a 12, vod-b 10 and vod-c 11. Against the new threshold 11
        // only vod-a is strictly above, so the list becomes "vod-a".
        ComboIfExample.configCenter.put("cfg_top_visit_times_weekly", "11");
        succeed(login(LoginType.GuestLogin, null, null));
        assertEquals("vod-a", ComboIfExample.configCenter.values().get("cfg_top_hot_vod_list"));
    }

    @Test
    public void playReadyServerFallsBackToEpgAddress() {
        succeed(login(LoginType.GuestLogin, null, null));
        // The address is the plain EPG address plus "/EPG/acquireLicense". With
        // `cfg_use_https_switch` at "1" the secure address is used instead.
        assertEquals("http://localhost:8080/EPG/acquireLicense",
                ComboIfExample.configCenter.values().get("cfg_play_ready_server"));

        ComboIfExample.configCenter.put("cfg_use_https_switch", "1");
        succeed(login(LoginType.GuestLogin, null, null));
        assertEquals("https://localhost:8443/EPG/acquireLicense",
                ComboIfExample.configCenter.values().get("cfg_play_ready_server"));
    }

    @Test
    public void globalConfigDefaults() {
        // A wrapper never registered with a centre returns defaults: threshold -1, top 0, base
        // visits 0, https off and no user group. `setHotVodList` does not throw.
        GlobalConfigWrapper unregistered = new GlobalConfigWrapper();
        unregistered.setHotVodList("dropped");
        assertEquals(-1, unregistered.getVisitTimesWeekly());
        assertEquals(0, unregistered.getRecommendTop());
        assertEquals(0, unregistered.getBaseVisitTimes());
        assertFalse(unregistered.useHttps());
        assertNull(unregistered.getUserGroup());

        ConfigCenter centre = new ConfigCenter();
        // Unparsable values fall back the same way: "many" gives -1, "" gives 0, and "true" does
        // not switch https on, unlike the "1" used in `playReadyServerFallsBackToEpgAddress`.
        centre.put("cfg_top_visit_times_weekly", "many");
        centre.put("cfg_top_recommend_top", "");
        centre.put("cfg_use_https_switch", "true");
        GlobalConfigWrapper registered = new GlobalConfigWrapper();
        registered.register(centre, ComboIfExample.service);
        assertEquals(-1, registered.getVisitTimesWeekly());
        assertEquals(0, registered.getRecommendTop());
        assertFalse(registered.useHttps());
    }

    @Test
    public void isSetPasswordDefaultsToSet() {
        ComboConfig comboConfig = ComboConfig.getInstance();
        assertEquals("1", comboConfig.getIsSetPassword());
        // An empty value reads back as the default "1"; "0" is kept as set.
        comboConfig.setIsSetPassword("");
        assertEquals("1", comboConfig.getIsSetPassword());
        comboConfig.setIsSetPassword("0");
        assertEquals("0", comboConfig.getIsSetPassword());
    }
}
