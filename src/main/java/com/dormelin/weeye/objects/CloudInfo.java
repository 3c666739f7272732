/*
 * Carries six double amounts paired by name (threeM/threeY, sevenM/sevenY, thirtyM/thirtyY) and
 * two int status fields; each accessor only stores or returns its field.
 */
package com.dormelin.weeye.objects;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class members, so adding, removing
 * or retyping a field makes earlier serialized copies unreadable.
 */
public class CloudInfo implements Serializable {

    private double threeM;
    private double threeY;
    private double sevenM;
    private double sevenY;
    private double thirtyM;
    private double thirtyY;
    /**
     * Unset ints read as 0 and unset doubles as 0.0, so a fresh instance cannot tell an unset
     * amount from a zero one.
     */
    private int trialCloud;// 是否试订套餐
    private int cloudStatus;

    public double getThirtyY() {
        return thirtyY;
    }

    public void setThirtyY(double thirtyY) {
        this.thirtyY = thirtyY;
    }

    public double getSevenY() {
        return sevenY;
    }

    public void setSevenY(double sevenY) {
        this.sevenY = sevenY;
    }

    public double getSevenM() {
        return sevenM;
    }

    public void setSevenM(double sevenM) {
        this.sevenM = sevenM;
    }

    public double getThirtyM() {
        return thirtyM;
    }

    public void setThirtyM(double thirtyM) {
        this.thirtyM = thirtyM;
    }

    public int getTrialCloud() {
        return trialCloud;
    }

    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public double getThreeM() {
        return threeM;
    }

    public void setThreeM(double threeM) {
        this.threeM = threeM;
    }

    public double getThreeY() {
        return threeY;
    }

    public void setThreeY(double threeY) {
        this.threeY = threeY;
    }
}
