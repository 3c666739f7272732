/*
 * Holds the values for one MQTT connection: product key, device name, secret, CA certificate, TLS
 * port, host name and user name, all kept as strings. Each setter turns null into "", so each
 * getter returns a non-null string.
 */
package com.dormelin.weeye.objects;

import java.io.Serializable;

public class MqttInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    // Fields stay non-null: callers compare them with "" directly
    private String productKey = "";
    private String deviceName = "";
    private String iotSecret = "";
    private String cacert = "";
    /**
     * The TLS port is stored as text, so a caller that needs a number must parse it.
     */
    private String tlsport = "";
    private String hostname = "";
    private String username = "";

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey == null ? "" : productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName == null ? "" : deviceName;
    }

    public String getIotSecret() {
        return iotSecret;
    }

    public void setIotSecret(String iotSecret) {
        this.iotSecret = iotSecret == null ? "" : iotSecret;
    }

    public String getCacert() {
        return cacert;
    }

    public void setCacert(String cacert) {
        this.cacert = cacert == null ? "" : cacert;
    }

    public String getTlsport() {
        return tlsport;
    }

    public void setTlsport(String tlsport) {
        this.tlsport = tlsport == null ? "" : tlsport;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname == null ? "" : hostname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username == null ? "" : username;
    }
}
