/*
 * Handles the SDK reply to the LED status query made by CameraSettingActivity. It posts the LED
 * "enable" value to that activity's handler, but only while the activity is still open.
 */
package com.dormelin.weeye;

import android.os.Message;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;

import org.json.JSONException;

class LedStatusCallback implements CameraPlayerListener {
    final CameraSettingActivity activity;

    LedStatusCallback(CameraSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void PPSuccessHandler(String s) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (activity.mHandler == null) {
                return;
            }
            if (s != null) {
                try {
                    BaseJSONObject obj = new BaseJSONObject(s);
                    // A missing "enable" throws and is caught, so no message is posted and the LED
                    // row stays hidden.
                    int enable = obj.getInt("enable");
                    Message msg = Message.obtain();
                    msg.what = activity.MESSAGE_INIT_LED_STATUS_SUCCESS;
                    msg.obj = enable;
                    activity.mHandler.sendMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A failed query posts nothing.
     */
    @Override
    public void PPFailureError(String s) {

    }
}
