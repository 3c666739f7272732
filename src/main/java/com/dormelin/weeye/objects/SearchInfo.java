/*
 * Holds the nine strings one found device reported about itself. The constructor sets them all,
 * and only getters follow, so an instance doesn't change after it is made.
 */
package com.dormelin.weeye.objects;

/**
 * A device a LAN search found, as it describes itself.
 */
public class SearchInfo {
    private String sn = "";
    private String uuid = "";
    private String tp = "";
    private String licenseId = "";
    private String deviceName = "";
    private String version = "";
    private String mac = "";
    private String produceAuth = "";
    private String capability = "";

    /**
     * Every parameter is a String, so swapping two arguments still compiles. Pass them in this
     * order: sn, uuid, tp, licenseId, deviceName, version, mac, produceAuth, capability.
     */
    public SearchInfo(String sn, String uuid, String tp, String licenseId, String deviceName,
                      String version, String mac, String produceAuth, String capability) {
        this.sn = sn;
        this.uuid = uuid;
        this.tp = tp;
        this.licenseId = licenseId;
        this.deviceName = deviceName;
        this.version = version;
        this.mac = mac;
        this.produceAuth = produceAuth;
        this.capability = capability;
    }

    public String getSn() {
        return sn;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTp() {
        return tp;
    }

    /**
     * The licence the device was made under, or "" (never null).
     */
    public String getLicenseId() {
        return licenseId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getVersion() {
        return version;
    }

    public String getMac() {
        return mac;
    }

    public String getProduceAuth() {
        return produceAuth;
    }

    public String getCapability() {
        return capability;
    }
}
