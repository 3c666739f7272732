/*
 * Carries the settings for one MQTT connection as plain fields with defaults: client handle and
 * id, broker host and port, session, credentials, CA certificate, TLS flag, timeouts and last-will
 * message. The defaults describe a TLS connection on port 8883 with a clean session and no
 * last-will topic. setUsername, setPassword and setLwtMessage turn null into "", while
 * setClientHandle, setClientId, setServerHostName and setCacert store whatever they are given.
 */
package com.dormelin.weeye.mqttUtils;

public class ConnectionModel {
    // Strings default to "": optionsFromModel compares them with "" without null checks
    private String clientHandle = "";
    private String clientId = "";
    private String serverHostName = "";
    /**
     * 8883 is the usual port for MQTT over TLS, matching tlsConnection's default of true.
     */
    private int serverPort = 8883;
    private boolean cleanSession = true;
    private String username = "";
    private String password = "";
    private String cacert = "";
    /**
     * No setter exists, so tlsConnection stays true.
     */
    private boolean tlsConnection = true;
    /**
     * timeout and keepAlive have getters but no setters, so every model reports 80 and 200.
     */
    private int timeout = 80;
    private int keepAlive = 200;
    /**
     * No setter exists, so getLwtTopic always returns "".
     */
    private String lwtTopic = "";
    private String lwtMessage = "";
    /**
     * Last-will QoS level; setLwtQos stores it without checking its range.
     */
    private int lwtQos = 0;
    private boolean lwtRetain = false;

    public String getClientHandle() {
        return clientHandle;
    }

    public void setClientHandle(String clientHandle) {
        this.clientHandle = clientHandle;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServerHostName() {
        return serverHostName;
    }

    public void setServerHostName(String serverHostName) {
        this.serverHostName = serverHostName;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public boolean isCleanSession() {
        return cleanSession;
    }

    public void setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username == null ? "" : username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password == null ? "" : password;
    }

    public void setCacert(String cacert) {
        this.cacert = cacert;
    }

    public boolean isTlsConnection() {
        return tlsConnection;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public String getLwtTopic() {
        return lwtTopic;
    }

    public String getLwtMessage() {
        return lwtMessage;
    }

    public void setLwtMessage(String lwtMessage) {
        this.lwtMessage = lwtMessage == null ? "" : lwtMessage;
    }

    public int getLwtQos() {
        return lwtQos;
    }

    public void setLwtQos(int lwtQos) {
        this.lwtQos = lwtQos;
    }

    public boolean isLwtRetain() {
        return lwtRetain;
    }

    public void setLwtRetain(boolean lwtRetain) {
        this.lwtRetain = lwtRetain;
    }
}
