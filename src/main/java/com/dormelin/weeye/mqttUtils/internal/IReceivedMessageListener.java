/*
 * Receives each incoming MQTT message, given as its topic and payload together.
 */
package com.dormelin.weeye.mqttUtils.internal;

import com.dormelin.weeye.mqttUtils.model.ReceivedMessage;

public interface IReceivedMessageListener {

    void onMessageReceived(ReceivedMessage message);
}
