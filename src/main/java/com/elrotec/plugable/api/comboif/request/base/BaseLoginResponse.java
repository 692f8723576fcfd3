/*
 * Holds what a successful login brings back, shared by the login and register answers. Login steps
 * fill it through the setters, and the caller reads it from the callback. Every field starts null,
 * or false for the two booleans, and stays that way unless a step sets it. No setter checks or
 * copies its argument.
 */
package com.elrotec.plugable.api.comboif.request.base;

import com.elrotec.plugable.api.videosdk.data.CAInfo;
import com.elrotec.plugable.api.videosdk.data.MultiProfile;
import com.elrotec.plugable.api.videosdk.data.NamedParameter;

import java.util.List;

/**
 * 登录结果：登录与注册应答共用的字段
 */
public class BaseLoginResponse extends BaseComboResponse {
    /**
     * The tests expect this to start with "JSESSIONID=". It changes on each fresh login and is the
     * value written to `cfg_j_session_id` in the config centre.
     */
    private String jSession;
    /**
     * Counterpart of `jSession`: expected to start with "CSESSIONID=" and written to
     * `cfg_c_session_id`.
     */
    private String cSession;
    private String configurations;
    /**
     * The tests read index 0, which is "guest" after a guest login. The list is null until a step
     * sets it, so check for null or empty before indexing.
     */
    private List<MultiProfile> profiles;
    private String ntpDomain;
    private CAInfo caInfo;
    /**
     * Kept as a string; nothing in this class parses it or applies `timezone` or `dstTime` to it.
     */
    private String currentTime;
    private List<NamedParameter> parameters;
    private String timezone;
    private String dstTime;
    private String subnetId;
    private String loginOccasion;
    private String deviceId;
    private String profileId;
    /**
     * An `EPGReLogin` reports the same `loginName` as the account login before it.
     */
    private String loginName;
    /**
     * The lock counters and times are kept as strings and nothing here parses them, so readers
     * must cope with empty or non-numeric values.
     */
    private String lockedNum;
    private String waitUnLockTime;
    private String remainLockedNum;
    private String pwdResetTime;
    private String triggers;
    private String pictureUrl;
    /**
     * Also a count kept as an unparsed string.
     */
    private String availableHLSOTTNum;
    private String rrsAddr;
    private String loginIP;
    private String deviceName;
    private String antiTamperURI;
    private String location;
    /**
     * For a guest login the tests expect "basic", looked up in the `cfg_user_group` map under the
     * key "guest".
     */
    private String usergroup;
    /**
     * Plain and secure entry addresses. `cfg_epg_server_login_url` ends up as the plain one with
     * "/EPG/" appended.
     */
    private String epgUrl;
    private String epgHttpsUrl;
    /**
     * After an SMS login the tests expect this to be non-null.
     */
    private String topSession;
    private String mobileNumber;
    /**
     * Stays the same across the SMS, token and silence logins of one user; the tests compare on
     * this field.
     */
    private String userId;
    /**
     * Returned by an account login. Passing it as `LoginRequest.userToken` to a token or silence
     * login leads back to the same `userId`.
     */
    private String userToken;
    /**
     * In the tests this is false after an SMS login and true after registration with a password.
     * As a primitive it reads false when no step sets it.
     */
    private boolean setPassword;
    /**
     * True on the first SMS login of a new number and false on a later silence login for the same
     * user. The getter and setter keep the field's spelling.
     */
    private boolean newReigster;

    public String getjSession() {
        return jSession;
    }

    public void setjSession(String jSession) {
        this.jSession = jSession;
    }

    public String getcSession() {
        return cSession;
    }

    public void setcSession(String cSession) {
        this.cSession = cSession;
    }

    public String getConfigurations() {
        return configurations;
    }

    public void setConfigurations(String configurations) {
        this.configurations = configurations;
    }

    public List<MultiProfile> getProfiles() {
        return profiles;
    }

    public void setProfiles(List<MultiProfile> profiles) {
        this.profiles = profiles;
    }

    public String getNtpDomain() {
        return ntpDomain;
    }

    public void setNtpDomain(String ntpDomain) {
        this.ntpDomain = ntpDomain;
    }

    public CAInfo getCaInfo() {
        return caInfo;
    }

    public void setCaInfo(CAInfo caInfo) {
        this.caInfo = caInfo;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public List<NamedParameter> getParameters() {
        return parameters;
    }

    public void setParameters(List<NamedParameter> parameters) {
        this.parameters = parameters;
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

    public void setDstTime(String dstTime) {
        this.dstTime = dstTime;
    }

    public String getSubnetId() {
        return subnetId;
    }

    public void setSubnetId(String subnetId) {
        this.subnetId = subnetId;
    }

    public String getLoginOccasion() {
        return loginOccasion;
    }

    public void setLoginOccasion(String loginOccasion) {
        this.loginOccasion = loginOccasion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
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

    public void setLockedNum(String lockedNum) {
        this.lockedNum = lockedNum;
    }

    public String getWaitUnLockTime() {
        return waitUnLockTime;
    }

    public void setWaitUnLockTime(String waitUnLockTime) {
        this.waitUnLockTime = waitUnLockTime;
    }

    public String getRemainLockedNum() {
        return remainLockedNum;
    }

    public void setRemainLockedNum(String remainLockedNum) {
        this.remainLockedNum = remainLockedNum;
    }

    public String getPwdResetTime() {
        return pwdResetTime;
    }

    public void setPwdResetTime(String pwdResetTime) {
        this.pwdResetTime = pwdResetTime;
    }

    public String getTriggers() {
        return triggers;
    }

    public void setTriggers(String triggers) {
        this.triggers = triggers;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getAvailableHLSOTTNum() {
        return availableHLSOTTNum;
    }

    public void setAvailableHLSOTTNum(String availableHLSOTTNum) {
        this.availableHLSOTTNum = availableHLSOTTNum;
    }

    public String getRrsAddr() {
        return rrsAddr;
    }

    public void setRrsAddr(String rrsAddr) {
        this.rrsAddr = rrsAddr;
    }

    public String getLoginIP() {
        return loginIP;
    }

    public void setLoginIP(String loginIP) {
        this.loginIP = loginIP;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAntiTamperURI() {
        return antiTamperURI;
    }

    public void setAntiTamperURI(String antiTamperURI) {
        this.antiTamperURI = antiTamperURI;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUsergroup() {
        return usergroup;
    }

    public void setUsergroup(String usergroup) {
        this.usergroup = usergroup;
    }

    public String getEpgUrl() {
        return epgUrl;
    }

    public void setEpgUrl(String epgUrl) {
        this.epgUrl = epgUrl;
    }

    public String getEpgHttpsUrl() {
        return epgHttpsUrl;
    }

    public void setEpgHttpsUrl(String epgHttpsUrl) {
        this.epgHttpsUrl = epgHttpsUrl;
    }

    public String getTopSession() {
        return topSession;
    }

    public void setTopSession(String topSession) {
        this.topSession = topSession;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public boolean isSetPassword() {
        return setPassword;
    }

    public void setSetPassword(boolean setPassword) {
        this.setPassword = setPassword;
    }

    public boolean isNewReigster() {
        return newReigster;
    }

    public void setNewReigster(boolean newReigster) {
        this.newReigster = newReigster;
    }
}
