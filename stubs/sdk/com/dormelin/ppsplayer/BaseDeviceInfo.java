// Stand-in for the camera SDK (a device that can't be had here): the SDK's device record, which
// the app's CameraInfo extends.
package com.dormelin.ppsplayer;

import java.io.Serializable;

public class BaseDeviceInfo implements Serializable {
    protected int cameraStatus;
    private String deviceID;
    private String deviceName;
    private String deviceUUID;
    private String snNum;
    private String tp;
    private String userAccount;
    private String hostKey;
    private String deviceTypeName;
    private String deviceTypeNameGray;
    private int protocolVersion;
    private int devTypeID;
    private int addStatus;
    private int bps;
    private int btl;
    private int cse;
    private int cst;
    private int dcb;
    private int dnm;
    private int evs;
    private int md;
    private int nst;
    private int pir;
    private int vst;
    private int vtk;

    public void setCameraStatus(int cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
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

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getHostKey() {
        return hostKey;
    }

    public void setHostKey(String hostKey) {
        this.hostKey = hostKey;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceTypeNameGray() {
        return deviceTypeNameGray;
    }

    public void setDeviceTypeNameGray(String deviceTypeNameGray) {
        this.deviceTypeNameGray = deviceTypeNameGray;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }

    public int getBps() {
        return bps;
    }

    public int getBtl() {
        return btl;
    }

    public void setBtl(int btl) {
        this.btl = btl;
    }

    public int getCse() {
        return cse;
    }

    public void setCse(int cse) {
        this.cse = cse;
    }

    public int getCst() {
        return cst;
    }

    public void setCst(int cst) {
        this.cst = cst;
    }

    public int getDcb() {
        return dcb;
    }

    public void setDcb(int dcb) {
        this.dcb = dcb;
    }

    public int getDnm() {
        return dnm;
    }

    public void setDnm(int dnm) {
        this.dnm = dnm;
    }

    public int getEvs() {
        return evs;
    }

    public void setEvs(int evs) {
        this.evs = evs;
    }

    public int getMd() {
        return md;
    }

    public void setMd(int md) {
        this.md = md;
    }

    public int getNst() {
        return nst;
    }

    public void setNst(int nst) {
        this.nst = nst;
    }

    public int getPir() {
        return pir;
    }

    public void setPir(int pir) {
        this.pir = pir;
    }

    public int getVst() {
        return vst;
    }

    public int getVtk() {
        return vtk;
    }

    public void setVtk(int vtk) {
        this.vtk = vtk;
    }
}
