/*
 * An MQTT topic filter and the quality-of-service level to subscribe at, both fixed at
 * construction.
 */
package com.dormelin.weeye.mqttUtils.model;

public class Subscription {
    private final String topic;
    private final int qos;

    public Subscription(String topic, int qos) {
        this.topic = topic;
        this.qos = qos;
    }

    public String getTopic() {
        return topic;
    }

    public int getQos() {
        return qos;
    }
}
