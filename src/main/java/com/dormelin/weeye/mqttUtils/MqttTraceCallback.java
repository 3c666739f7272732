/*
 * Forwards the MQTT service's trace output to the app's Logger: debug lines go to Logger.d, errors
 * to Logger.e, and exceptions to Logger.e with the stack trace appended after a newline.
 */
package com.dormelin.weeye.mqttUtils;

import android.util.Log;

import com.dormelin.weeye.utils.Logger;

import org.eclipse.paho.android.service.MqttTraceHandler;

public class MqttTraceCallback implements MqttTraceHandler {

    @Override
    public void traceDebug(String tag, String message) {
        Logger.d(tag, message);
    }

    @Override
    public void traceError(String tag, String message) {
        Logger.e(tag, message);
    }

    @Override
    public void traceException(String tag, String message, Exception e) {
        // Log.getStackTraceString turns the exception and its causes into text.
        Logger.e(tag, message + "\n" + Log.getStackTraceString(e));
    }
}
