/*
 * Holds the state of one device as plain fields, extending BaseDeviceInfo and implementing
 * Serializable so that instances can be written with Java serialization. Nothing here computes or
 * validates anything: each setter stores its argument as given and each getter returns the stored
 * value. Any range or format rules must therefore be enforced by the code that fills the object.
 */
package com.dormelin.weeye.objects;

import com.dormelin.ppsplayer.BaseDeviceInfo;

import java.io.Serializable;

public class CameraInfo extends BaseDeviceInfo implements Serializable {
    /**
     * Fixed at 100, so instances serialized before a compatible field change can still be read;
     * changing the number makes earlier copies unreadable.
     */
    private static final long serialVersionUID = 100L;

    /**
     * userID is a long here but a String in OrderInfo.
     */
    private long userID;// 用戶ID
    /**
     * deviceID is a String here, while MsgInfo stores its deviceID as a long, so values passed
     * between the two need converting.
     */
    private String deviceID; // 设备ID
    private String deviceType; // 设备类型
    private String isBindingTY; // 是否绑定天翼账号
    /**
     * Public and mutable, so callers change it directly; it has no accessors and starts false.
     */
    public boolean isChecked = false;
    private String deviceP2P; // 设备P2P密码
    private String firmID;// 设备固件ID
    private String deviceVersionID;// 设备版本号
    private String timeZone; // 设备时区
    /**
     * Starts as an empty string, so getUrl returns non-null until setUrl is given null.
     */
    private String url = "";// 设备URL地址
    private String nvrNum;

    /**
     * nvrID is an int, nvrUUID and nvrKey are strings and nvrNum above is a string. They are
     * stored separately, and nothing here checks that they agree.
     */
    private int nvrID; // 盒子ID
    private String nvrUUID;// 盒子UUID
    private String nvrKey;// 盒子密钥
    private int nvrPort; //nvr穿透端口
    private int closePush;
    private String sleep;
    private String wifiName; // wifi名称
    private String wifiMac; // wifi mac地址
    private String battery;
    private boolean asFriend; // 是否是好友设备
    /**
     * msgID starts at 0 and hasAlertMsg at false. Each changes only through its own setter, and
     * neither updates the other.
     */
    private long msgID = 0;
    private boolean hasAlertMsg = false; // 是否有消息
    private boolean updateVersion = false; //是否需要更新版本
    /**
     * Starts as the string N, not null. It is independent of the boolean updateVersion above, and
     * nothing keeps the two in step.
     */
    private String updatePersion = "N";
    private String bellVoiceURL;

    /**
     * Shares its name with CloudInfo.trialCloud, but the two objects are not linked here.
     */
    private int trialCloud; // 试订
    private float radius;
    private double longitude;
    private double latitude;
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the accessors.
     */
    int pirLevel;
    boolean pirEnable;
    int bellPwm;
    int bellVol;
    String bellPower;
    boolean batteryLock;

    String bellStatus;
    /**
     * bellSongs and bellSelectSong are plain strings, and nothing checks that the selected song
     * appears in the song list.
     */
    String bellSelectSong;
    String bellSongs;
    int charmVol;
    int charmDuration;

    /**
     * Battery state is held in four independent fields: battery (String), batteryPercent (int),
     * batteryRemain (float) and lowPowerStatus (int). Nothing here keeps them consistent with each
     * other.
     */
    int batteryPercent;
    float batteryRemain;
    private int lowPowerStatus;


    @Override
    public void setCameraStatus(int cameraStatus) {
        // Writes the cameraStatus field inherited from BaseDeviceInfo, since this class declares
        // none, with no check on the value.
        this.cameraStatus = cameraStatus;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    /**
     * Both device-ID accessors override BaseDeviceInfo, so code holding the base type reads and
     * writes this class's deviceID field.
     */
    @Override
    public String getDeviceID() {
        return deviceID;
    }

    @Override
    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUserID() {
        return userID;
    }

    /**
     * The accessor names differ from the field: setBindingTy and getBindingTy work on isBindingTY,
     * so bean tools see a property named bindingTy.
     */
    public void setBindingTy(String isTY) {
        this.isBindingTY = isTY;
    }

    public String getBindingTy() {
        return isBindingTY;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getNvrPort() {
        return nvrPort;
    }

    public void setNvrPort(int nvrPort) {
        this.nvrPort = nvrPort;
    }

    public String getDeviceP2P() {
        return deviceP2P;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public String getFirmID() {
        return firmID;
    }

    public void setFirmID(String firmID) {
        this.firmID = firmID;
    }

    public int getTrialCloud() {
        return trialCloud;
    }

    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud;
    }

    public String getDeviceVersionID() {
        return deviceVersionID;
    }

    public void setDeviceVersionID(String deviceVersionID) {
        this.deviceVersionID = deviceVersionID;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getNvrID() {
        return nvrID;
    }

    public void setNvrID(int nvrID) {
        this.nvrID = nvrID;
    }

    public String getNvrUUID() {
        return nvrUUID;
    }

    public void setNvrUUID(String nvrUUID) {
        this.nvrUUID = nvrUUID;
    }

    public String getNvrKey() {
        return nvrKey;
    }

    public void setNvrKey(String nvrKey) {
        this.nvrKey = nvrKey;
    }

    public boolean isAsFriend() {
        return asFriend;
    }

    public void setAsFriend(boolean asFriend) {
        this.asFriend = asFriend;
    }

    public boolean isHasAlertMsg() {
        return hasAlertMsg;
    }

    public void setHasAlertMsg(boolean hasAlertMsg) {
        this.hasAlertMsg = hasAlertMsg;
    }

    public boolean isUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(boolean updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getNvrNum() {
        return nvrNum;
    }

    public void setNvrNum(String nvrNum) {
        this.nvrNum = nvrNum;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getClosePush() {
        return closePush;
    }

    public void setClosePush(int closePush) {
        this.closePush = closePush;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getUpdatePersion() {
        return updatePersion;
    }

    public void setUpdatePersion(String updatePersion) {
        this.updatePersion = updatePersion;
    }

    public String getBellVoiceURL() {
        return bellVoiceURL;
    }

    public void setBellVoiceURL(String bellVoiceURL) {
        this.bellVoiceURL = bellVoiceURL;
    }

    public boolean isPirEnable() {
        return pirEnable;
    }

    public void setPirEnable(boolean pirEnable) {
        this.pirEnable = pirEnable;
    }

    public int getPirLevel() {
        return pirLevel;
    }

    public void setPirLevel(int pirLevel) {
        this.pirLevel = pirLevel;
    }

    public int getBellVol() {
        return bellVol;
    }

    public void setBellVol(int bellVol) {
        this.bellVol = bellVol;
    }

    public boolean isBatteryLock() {
        return batteryLock;
    }

    public void setBatteryLock(boolean batteryLock) {
        this.batteryLock = batteryLock;
    }

    public String getBellPower() {
        return bellPower;
    }

    public void setBellPower(String bellPower) {
        this.bellPower = bellPower;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public float getBatteryRemain() {
        return batteryRemain;
    }

    public void setBatteryRemain(float batteryRemain) {
        this.batteryRemain = batteryRemain;
    }

    public String getBellStatus() {
        return bellStatus;
    }

    public void setBellStatus(String bellStatus) {
        this.bellStatus = bellStatus;
    }

    public int getBellPwm() {
        return bellPwm;
    }

    public void setBellPwm(int bellPwm) {
        this.bellPwm = bellPwm;
    }

    public int getCharmVol() {
        return charmVol;
    }

    public void setCharmVol(int charmVol) {
        this.charmVol = charmVol;
    }

    public int getCharmDuration() {
        return charmDuration;
    }

    public void setCharmDuration(int charmDuration) {
        this.charmDuration = charmDuration;
    }

    public String getBellSongs() {
        return bellSongs;
    }

    public void setBellSongs(String bellSongs) {
        this.bellSongs = bellSongs;
    }

    public String getBellSelectSong() {
        return bellSelectSong;
    }

    public void setBellSelectSong(String bellSelectSong) {
        this.bellSelectSong = bellSelectSong;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public int getLowPowerStatus() {
        return lowPowerStatus;
    }

    public void setLowPowerStatus(int lowPowerStatus) {
        this.lowPowerStatus = lowPowerStatus;
    }
}
