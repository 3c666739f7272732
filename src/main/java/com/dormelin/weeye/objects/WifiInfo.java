package com.dormelin.weeye.objects;

/**
 * A Wi-Fi network a camera sees: its Base64 ssid, signal (percent), channel, security and the
 * config value the camera joins it with.
 */
public class WifiInfo {
    private String ssid;
    private int sig;
    private int ch;
    private int mgmt;
    private int cfg;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getSig() {
        return sig;
    }

    public void setSig(int sig) {
        this.sig = sig;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setMgmt(int mgmt) {
        this.mgmt = mgmt;
    }

    public int getCfg() {
        return cfg;
    }

    public void setCfg(int cfg) {
        this.cfg = cfg;
    }
}
