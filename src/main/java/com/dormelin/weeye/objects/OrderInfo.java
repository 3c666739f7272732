/*
 * Holds one order's data as a serializable bean: identifiers, the payment amount and status, plan
 * timing and the payment URL, each with a plain getter and setter. Times appear in two forms:
 * createDate and LeastTime are strings, while serverStartTime and serverEndTime are longs. Nothing
 * here converts between them or checks that start precedes end.
 */
package com.dormelin.weeye.objects;

import java.io.Serializable;

/**
 * 订单数据
 */
public class OrderInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class members, and any field
     * change stops earlier serialized copies from being read.
     */
    private String createDate; // 创建时间
    private String orderNum;// 订单ID
    /**
     * Being a double, an amount such as 0.1 is not held exactly.
     */
    private double payMoney; // 支付金额
    /**
     * Starts at -1 rather than 0, so an order whose status was never set reads -1.
     */
    private int payStatus = -1; // 支付状态
    private int storageTime;// 时间周期标识
    private int serverTime; // 套餐时间
    private long serverStartTime; // 开始时间点
    private long serverEndTime;// 结束时间点
    private String mealType;// 套餐类型
    private String userID; // 用户ID
    /**
     * The field name is capitalized, so the setter assigns it without this because its parameter
     * is spelled leastTime.
     */
    private String LeastTime; // 剩余时间
    private String payUrl; // 支付URL地址
    private String deviceID; // 设备ID

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getLeastTime() {
        return LeastTime;
    }

    public void setLeastTime(String leastTime) {
        LeastTime = leastTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public long getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(long serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }
}
