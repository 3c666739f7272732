/*
 * Serializable record of the logged-in account: its id, account and phone details, session token,
 * nickname, password, API server address, login time, sound flag and avatar URL. Every String
 * field starts non-null. The getters for login time, sound flag and image URL replace a null set
 * later with a default, so readers of those three need no null check. The other getters return
 * whatever was last set, null included.
 */
package com.dormelin.weeye.objects;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Java serialization compares this id when it reads a stored instance, so changing it makes
     * earlier serialized copies fail to load.
     */
    private static final long serialVersionUID = 1L;
    private long userID; // 0 when logged out
    private String userAccount = "";
    private String countryCode = "";
    private String phoneCode = "";
    private String userToken = "";
    private String nickName = "";
    private String passWord = "";
    private String apiServer = "";
    /**
     * Starts as "0" rather than empty, so a fresh instance already holds a numeric value.
     */
    private String loginTime = "0";
    private String soundFlag = "0";
    private String imageUrl = "";

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getApiServer() {
        return apiServer;
    }

    public void setApiServer(String apiServer) {
        this.apiServer = apiServer;
    }

    // Parsed as a long by the MQTT remote-login check, so never null or empty
    public String getLoginTime() {
        // Both null and "" fall back to "0". Any other text, numeric or not, is returned as set.
        return loginTime == null || loginTime.isEmpty() ? "0" : loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getSoundFlag() {
        // Unlike getLoginTime, only null is replaced here, so an empty flag passes through
        // unchanged.
        return soundFlag == null ? "0" : soundFlag;
    }

    public void setSoundFlag(String soundFlag) {
        this.soundFlag = soundFlag;
    }

    public String getImageUrl() {
        // A null URL reads back as "", the same value the field starts with.
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
