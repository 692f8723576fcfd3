/*
 * Wraps reads and writes of global configuration keys behind typed getters and setters, all of
 * which go through the private get and set. Both need the fetcher and consumer that register
 * stores. Until ComboIfService.setConfigFetcher calls register, reads return null and writes are
 * dropped with a warning. Numeric getters parse the stored string and fall back to a default, and
 * useHttps treats only "1" as true.
 */
package com.huawei.odin.plugable.comboif.impl.config;

import android.text.TextUtils;

import com.huawei.videocloud.framework.center.IConfigConsumer;
import com.huawei.videocloud.framework.center.IConfigFetcher;
import com.huawei.videocloud.framework.utils.MathUtils;
import com.elrotec.framework.plugable.Logger;

import java.util.Map;

/**
 * 全局配置读取、设置
 * <p>
 *
 */
public class GlobalConfigWrapper {
    private static final String TAG = "combifGlobalConfigWrapper";

    /**
     * Created eagerly, so getInstance never returns null; the registered fetcher and consumer live
     * on this one instance.
     */
    private static GlobalConfigWrapper instance = new GlobalConfigWrapper();

    private IConfigConsumer consumer;
    private IConfigFetcher fetcher;


    public static GlobalConfigWrapper getInstance() {
        return instance;
    }

    /**
     * 注册全局配置管理类及配置项使用方
     *
     * @param fetcher  全局配置管理类
     * @param consumer 配置项使用方
     */
    public void register(IConfigFetcher fetcher, IConfigConsumer consumer) {
        // A later call replaces both references, and passing null for either one disables get and
        // set again.
        this.fetcher = fetcher;
        this.consumer = consumer;
    }

    /**
     * 保存epg服务器登录URL
     *
     * @param epgLoginUrl epg服务器登录URL
     */
    public void setEpgLoginUrl(String epgLoginUrl) {
        set("cfg_epg_server_login_url", epgLoginUrl);
    }

    /**
     * 保存认证成功后的SessionId（TOP）
     *
     * @param topSessionId 认证成功后的SessionId
     */
    public void setTopSessionId(String topSessionId) {
        set("cfg_top_session_id", topSessionId);
    }

    /**
     * 保存认证票据
     *
     * @param authorizationToken 认证票据
     */
    public void setAuthorizationToken(String authorizationToken) {
        Logger.d(TAG, "setAuthorizationToken , authorizationToken is ");
        set("cfg_authorization_token", authorizationToken);
    }

    public void setHvsHttpUrl(String httpUrl) {
        set("cfg_hvs_server_url", httpUrl);
    }

    public void setHvsHttpsUrl(String httpsUrl) {
        set("cfg_hvs_https_server_url", httpsUrl);
    }

    /**
     * 保存JSessionId
     *
     * @param jSession JSESSIONID
     */
    public void setJSession(String jSession) {
        set("cfg_j_session_id", jSession);
    }

    /**
     * 保存CSessionId
     *
     * @param cSession 终端用户标识
     */
    public void setCSession(String cSession) {
        set("cfg_c_session_id", cSession);
    }

    /**
     * 获取用户分组信息
     *
     * @return Map<String, String>用户组信息
     * key为组ID
     * value为组名
     */
    public Map<String, String> getUserGroup() {
        // The stored value is cast without a check to a map of group ID to group name; the result
        // is null when nothing is registered.
        return (Map<String, String>) get("cfg_user_group");
    }

    /**
     * 是否使用https
     *
     * @return boolean
     */
    public boolean useHttps() {
        // A non-string value under this key makes the cast throw ClassCastException.
        String useHttps = (String) get("cfg_use_https_switch");
        // Only the exact string "1" enables HTTPS; "true", "0", null or an unregistered wrapper
        // all give false.
        return "1".equals(useHttps);
    }

    /**
     * 保存PlayReady服务器地址
     *
     * @param playerReadyServer PlayReady服务器地址
     */
    public void setPlayerReadyServer(String playerReadyServer) {
        set("cfg_play_ready_server", playerReadyServer);
    }

    /**
     * 获取top的推荐策略
     *
     * @return top的推荐策略
     */
    public int getRecommendTop() {
        String value = (String) get("cfg_top_recommend_top");
        // Null or empty gives 0 without parsing. Otherwise the string goes to MathUtils.parseInt
        // with 0 as its fallback argument, so "3" yields 3.
        return (value != null && !TextUtils.isEmpty(value)) ? MathUtils.parseInt(value, 0) : 0;
    }

    /**
     * 设置热门点播列表 json
     *
     * @param json json
     */
    public void setHotVodList(String json) {
        set("cfg_top_hot_vod_list", json);
    }

    /**
     * 返回每周访问次数
     *
     * @return 每周访问次数
     */
    public int getVisitTimesWeekly() {
        String value = (String) get("cfg_top_visit_times_weekly");
        // The default here is -1, not 0, so an unset or empty value stays distinct from a
        // configured "0".
        return (value != null && !TextUtils.isEmpty(value)) ? MathUtils.parseInt(value, -1) : -1;
    }

    /**
     * 获取基本访问次数
     *
     * @return 基本访问次数
     */
    public int getBaseVisitTimes() {
        String value = (String) get("cfg_top_base_visit_times");
        return (value != null && !TextUtils.isEmpty(value)) ? MathUtils.parseInt(value, 0) : 0;
    }

    /**
     * 读取全局配置项
     *
     * @param key 配置项key
     * @return 配置项值
     */
    private Object get(String key) {
        // Both references are required because fetcher.get takes the consumer as its second
        // argument.
        if (consumer != null && fetcher != null) {
            return fetcher.get(key, consumer);
        } else {
            Logger.w(TAG, "get failed. consumer or fetcher is null. key is " + key);
            return null;
        }
    }

    /**
     * 设置全局配置项
     *
     * @param key   Config的key
     * @param value Config的value
     */
    private void set(String key, String value) {
        // Writes pass the same consumer that reads use.
        if (consumer != null && fetcher != null) {
            fetcher.set(key, value, consumer);
        } else {
            Logger.w(TAG, "set failed. consumer or fetcher is null. key is " + key);
        }
    }
}
