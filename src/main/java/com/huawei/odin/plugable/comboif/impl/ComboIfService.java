/*
 * Acts as the combo-interface plugin entry point: send passes each request to the inherited
 * doSend, and registerSenders tells the SenderManager base which sender class handles which
 * request type. The config methods connect the plugin to the global configuration center.
 * setConfigFetcher must run before GlobalConfigWrapper can read or write anything, because that
 * call registers this object there as the consumer. The readable and writable key lists cover the
 * keys GlobalConfigWrapper uses.
 */
package com.huawei.odin.plugable.comboif.impl;

import com.huawei.odin.plugable.comboif.impl.config.GlobalConfigWrapper;
import com.huawei.odin.plugable.comboif.impl.sender.usrmgr.LoginRequestSender;
import com.huawei.odin.plugable.comboif.impl.sender.usrmgr.RegisterRequestSender;
import com.huawei.videocloud.framework.center.IConfigFetcher;
import com.huawei.videocloud.framework.pluginbase.server.BaseVideoRequest;
import com.huawei.videocloud.framework.pluginbase.server.IVideoHttpCallback;
import com.huawei.videocloud.framework.pluginbase.server.SenderManager;
import com.elrotec.plugable.api.comboif.IComboIfService;
import com.elrotec.plugable.api.comboif.request.usermgr.LoginRequest;
import com.elrotec.plugable.api.comboif.request.usermgr.RegisterRequest;

/**
 * ComboIfService的实现类
 * <p>
 */
public class ComboIfService extends SenderManager implements IComboIfService {

    private IConfigFetcher configFetcher;

    @Override
    public void send(BaseVideoRequest request, IVideoHttpCallback callback) {
        doSend(request, callback);
    }

    /**
     * Keys are the simple class names of the request types, so a LoginRequest goes to
     * LoginRequestSender and a RegisterRequest goes to RegisterRequestSender. Two request classes
     * with the same simple name would share one entry.
     */
    @Override
    protected void registerSenders() {
        senderMapping.put(LoginRequest.class.getSimpleName(), LoginRequestSender.class);
        senderMapping.put(RegisterRequest.class.getSimpleName(), RegisterRequestSender.class);
    }

    @Override
    public void addProperty(String name, Object value) {
    }

    @Override
    public void setConfigFetcher(IConfigFetcher configFetcher) {
        this.configFetcher = configFetcher;
        // This service becomes the consumer, so GlobalConfigWrapper stops returning null on reads
        // and stops dropping writes only after this call.
        GlobalConfigWrapper.getInstance().register(this.configFetcher, this);
    }

    @Override
    public String[] registerReadableConfig() {
        return new String[]{
                "cfg_user_group",
                "cfg_top_recommend_top",
                "cfg_top_visit_times_weekly",
                "cfg_top_hot_vod_list",
                "cfg_top_base_visit_times",
                "cfg_use_https_switch"
        };
    }

    /**
     * cfg_top_hot_vod_list is in both lists: it is readable, and GlobalConfigWrapper.setHotVodList
     * writes it.
     */
    @Override
    public String[] registerWritableConfig() {
        return new String[]{
                "cfg_epg_server_login_url",
                "cfg_top_session_id",
                "cfg_authorization_token",
                "cfg_hvs_server_url",
                "cfg_hvs_https_server_url",
                "cfg_play_ready_server",
                "cfg_j_session_id",
                "cfg_top_hot_vod_list",
                "cfg_c_session_id"
        };
    }

    @Override
    public void onConfigChange(String key, Object value) {
    }

}
