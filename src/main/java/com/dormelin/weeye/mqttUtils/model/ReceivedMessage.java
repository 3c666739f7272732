/*
 * Pairs an incoming MQTT message with the topic it arrived on; both are set once in the
 * constructor, and the MqttMessage is held by reference.
 */
package com.dormelin.weeye.mqttUtils.model;

import org.eclipse.paho.client.mqttv3.MqttMessage;

public class ReceivedMessage {
    private final String topic;
    private final MqttMessage message;

    public ReceivedMessage(String topic, MqttMessage message) {
        this.topic = topic;
        this.message = message;
    }

    public String getTopic() {
        return topic;
    }

    public MqttMessage getMessage() {
        return message;
    }
}
