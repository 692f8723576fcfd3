/*
 * Keeps combo-interface settings on a single static ComboConfig built on ConfigBase under the
 * store name "ComboConfig". The EPG login name and password go through put/getString, while the
 * recommended VOD list and the set-password flag go through the WithSP variants. The current
 * LoginContext is kept in a plain field. The list is saved as Gson JSON and parsed back on read.
 * LoginRequestSender reads the stored LoginContext to rebuild a login after a device replacement.
 */
package com.huawei.odin.plugable.comboif.impl.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.odin.plugable.comboif.impl.sender.usrmgr.LoginContext;
import com.huawei.videocloud.framework.pluginbase.config.ConfigBase;
import com.elrotec.framework.utils.StringUtil;
import com.elrotec.plugable.api.videosdk.request.content.recmvodlist.RecmVodListResponse;

/**
 * ConboIfService业务场景相关配置项
 */
public class ComboConfig extends ConfigBase {
    private static final String TAG = "ComboConfig";
    private static final ComboConfig OURINSTANCE = new ComboConfig(TAG);
    /**
     * Held only in memory on the singleton, not through ConfigBase. It is null until
     * setLoginContext is called and is lost when the process ends.
     */
    private LoginContext loginContext;

    protected ComboConfig(String spName) {
        super(spName);
    }

    public static ComboConfig getInstance() {
        return OURINSTANCE;
    }

    /**
     * 获取epg登录用户名
     *
     * @return epg登录用户名
     */
    public String getEpgLoginName() {
        return getString(ConfigKey.KEY_EPG_LOGIN_NAME);
    }

    /**
     * 设置epg登录用户名
     *
     * @param loginName epg登录用户名
     */
    public void setEpgLoginName(String loginName) {
        put(ConfigKey.KEY_EPG_LOGIN_NAME, loginName);
    }

    /**
     * 获取epg登录密码
     *
     * @return epg登录密码
     */
    public String getEpgPassword() {
        return getString(ConfigKey.KEY_EPG_PASSWORD);
    }

    /**
     * 设置epg登录密码
     *
     * @param password epg登录密码
     */
    public void setEpgPassword(String password) {
        put(ConfigKey.KEY_EPG_PASSWORD, password);
    }

    public LoginContext getLoginContext() {
        return loginContext;
    }

    public void setLoginContext(LoginContext context) {
        this.loginContext = context;
    }

    /**
     * 保存推荐列表
     *
     * @param recmVodListResponse 推荐列表
     */
    public void setRecmVodList(RecmVodListResponse recmVodListResponse) {
        // A null response is ignored and leaves any list already stored in place. An empty JSON
        // string is not written either.
        if (recmVodListResponse != null) {
            Gson gson = new Gson();
            String gStr = gson.toJson(recmVodListResponse);
            if (!TextUtils.isEmpty(gStr)) {
                putWithSP(ConfigKey.KEY_EPG_RECM_VOD_LIST, gStr);
            }
        }

    }

    /**
     * 获取保存的推荐列表
     *
     * @return 推荐列表，未保存时为null
     */
    public RecmVodListResponse getRecmVodList() {
        RecmVodListResponse response = null;
        String gStr = getStringWithSP(ConfigKey.KEY_EPG_RECM_VOD_LIST);
        if (!TextUtils.isEmpty(gStr)) {
            Gson gson = new Gson();
            // Parses the JSON written by setRecmVodList; if nothing is stored or the stored string
            // is empty, the method returns null.
            response = gson.fromJson(gStr, RecmVodListResponse.class);
        }
        return response;
    }

    /**
     * 设置TOP认证成功后本次登录是否需要设置密码
     *
     * @param isSetPassword 是否需要设置密码
     */
    public void setIsSetPassword(String isSetPassword) {
        putWithSP(ConfigKey.KEY_TOP_IS_SET_PASSWORD, isSetPassword);
    }

    /**
     * 获取TOP认证成功后本次登录是否需要设置密码
     *
     * @return TOP认证成功后本次登录是否需要设置密码
     */
    public String getIsSetPassword() {
        String isSetPassword = getStringWithSP(ConfigKey.KEY_TOP_IS_SET_PASSWORD);
        // Only an empty or unset value is replaced. A stored "0" or any other non-empty string is
        // returned unchanged.
        if (StringUtil.isEmpty(isSetPassword)) {
            // 默认认证成功后需要设置密码
            isSetPassword = "1";
        }
        return isSetPassword;
    }

    /**
     * 持有Key信息的内部类
     *
     */
    private static final class ConfigKey {
        /**
         * Every key except KEY_TOP_IS_SET_PASSWORD carries this prefix, so KEY_EPG_LOGIN_NAME
         * becomes key_combo_if_epg_login_name. Renaming a key leaves values already stored under
         * the old name unread.
         */
        private static final String COMBO_IF_KEY_PREFIX = "key_combo_if_";

        private static final String KEY_EPG_LOGIN_NAME = COMBO_IF_KEY_PREFIX + "epg_login_name";
        private static final String KEY_EPG_PASSWORD = COMBO_IF_KEY_PREFIX + "epg_password";

        private static final String KEY_EPG_RECM_VOD_LIST = COMBO_IF_KEY_PREFIX + "recm_vod_list";

        private static final String KEY_TOP_IS_SET_PASSWORD = "key_top_is_set_password";
    }
}
