/*
 * Holds an authentication answer, mostly as strings. Of its fields only authToken, retcode,
 * profiles, ca, timezone, loginName and usergroup have setters; each other field has just a
 * getter, and nothing in this class assigns it.
 */
package com.elrotec.plugable.api.videosdk.request.usermgr.auth;

import com.huawei.videocloud.framework.pluginbase.server.BaseVideoResponse;
import com.elrotec.plugable.api.videosdk.data.CAInfo;
import com.elrotec.plugable.api.videosdk.data.MultiProfile;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;
import java.util.List;

/**
 * Stand-in for the video SDK's EPG authentication response; the session cookies come in its set-cookie header.
 */
public class AuthenticateResponse extends BaseVideoResponse {
    private String authToken;
    private String retcode;
    private String configurations;
    private List<MultiProfile> profiles;
    private String ntpdomain;
    private CAInfo ca;
    private String currenttime;
    private List<NamedParameter> parameters;
    private String timezone;
    private String dstTime;
    private String subnetId;
    private String loginOccasion;
    private String deviceId;
    private String profileId;
    private String loginName;
    private String lockedNum;
    private String waitUnLockTime;
    private String remainLockedNum;
    private String pwdResetTime;
    private String triggers;
    private String pictureUrl;
    private String availableHLSOTTNum;
    private String rrsAddr;
    private String loginIP;
    private String deviceName;
    private String antiTamperURI;
    private String location;
    private String usergroup;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getConfigurations() {
        return configurations;
    }

    public List<MultiProfile> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<MultiProfile> profiles) {
        this.profiles = profiles;
    }

    public String getNtpdomain() {
        return ntpdomain;
    }

    public CAInfo getCa() {
        return ca;
    }

    public void setCa(CAInfo ca) {
        this.ca = ca;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public List<NamedParameter> getParameters() {
        return parameters;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getDstTime() {
        return dstTime;
    }

    public String getSubnetId() {
        return subnetId;
    }

    public String getLoginOccasion() {
        return loginOccasion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLockedNum() {
        return lockedNum;
    }

    public String getWaitUnLockTime() {
        return waitUnLockTime;
    }

    public String getRemainLockedNum() {
        return remainLockedNum;
    }

    public String getPwdResetTime() {
        return pwdResetTime;
    }

    public String getTriggers() {
        return triggers;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getAvailableHLSOTTNum() {
        return availableHLSOTTNum;
    }

    public String getRrsAddr() {
        return rrsAddr;
    }

    public String getLoginIP() {
        return loginIP;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAntiTamperURI() {
        return antiTamperURI;
    }

    public String getLocation() {
        return location;
    }

    public String getUsergroup() {
        return usergroup;
    }

    public void setUsergroup(String usergroup) {
        this.usergroup = usergroup;
    }
}
