/*
 * Describes one message-box entry for a device as a serializable bean: its device identity, unread
 * and system-message flags, an alarm message id, a URL and a user account. The accessors only
 * store and return fields, and toString renders every field except devTypeID.
 */
package com.dormelin.weeye.objects;

import java.io.Serializable;

/**
 * 消息盒子Entity
 */
public class MsgInfo implements Serializable {

    /**
     * Fixed at 1, so instances serialized before a compatible field change can still be read.
     */
    private static final long serialVersionUID = 1L;
    private long deviceID; // 设备ID
    /**
     * deviceName, url and userAccount start as empty strings, so they read non-null until set to
     * null. deviceUUID, hasMessgFlag and snNum start null and print as null in toString.
     */
    private String deviceName = ""; // 设备名称
    private String deviceUUID; // 设备UUID
    /**
     * Unread state exists twice, as this String and the boolean bHasMsg. They are set
     * independently and not kept in step.
     */
    private String hasMessgFlag; // 是否有未读消息
    private boolean bHasMsg;
    private int delMsgFlag; // 是清空所有消息还是删除某个消息
    private boolean bSysmsg;// 是否系统消息
    private String snNum;// 告警消息 id
    private String url = "";// URL地址
    private String userAccount = "";// 用戶账号
    /**
     * Defaults to 2 when never set, and it is the one field left out of toString.
     */
    private int devTypeID = 2; // 設備類型標示

    public long getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(long deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getHasMessgFlag() {
        return hasMessgFlag;
    }

    public void setHasMessgFlag(String hasMessgFlag) {
        this.hasMessgFlag = hasMessgFlag;
    }

    public int getDelMsgFlag() {
        return delMsgFlag;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }

    @Override
    public String toString() {
        return "MsgInfo{" +
                "deviceID=" + deviceID +
                ", deviceName='" + deviceName + '\'' +
                ", deviceUUID='" + deviceUUID + '\'' +
                ", hasMessgFlag='" + hasMessgFlag + '\'' +
                ", bHasMsg=" + bHasMsg +
                ", delMsgFlag=" + delMsgFlag +
                ", bSysmsg=" + bSysmsg +
                ", snNum='" + snNum + '\'' +
                ", url='" + url + '\'' +
                ", userAccount='" + userAccount + '\'' +
                '}';
    }


    /**
     * isSysmsg and setSysmsg work on bSysmsg, so bean tools see a property named sysmsg, while
     * isbHasMsg and setbHasMsg expose bHasMsg.
     */
    public boolean isSysmsg() {
        return bSysmsg;
    }

    public void setSysmsg(boolean sysmsg) {
        bSysmsg = sysmsg;
    }

    public boolean isbHasMsg() {
        return bHasMsg;
    }

    public void setbHasMsg(boolean bHasMsg) {
        this.bHasMsg = bHasMsg;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getSnNum() {
        return snNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }
}
