package com.dormelin.weeye.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dormelin.weeye.R;
import com.dormelin.weeye.mqttUtils.MqttMangerUtils;

import com.dormelin.weeye.utils.CommonUtils;

/**
 * Tells the user that the account was logged in on another phone. Its button runs the MQTT
 * connection's logout (Connection.mCancelListener). Only one such dialog shows at a time.
 */
public class MqttDialogUtils {
    private static MqttDialogUtils mInstance;

    private Dialog mDialog;
    private Context mDialogContext;

    public static synchronized MqttDialogUtils getInstances() {
        if (mInstance == null) {
            mInstance = new MqttDialogUtils();
        }
        return mInstance;
    }

    public void showDialog() {
        Context context = CommonData.mNowContext;
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // Asked again while it shows, nothing changes; a dialog left on an earlier screen is
        // replaced.
        if (mDialog != null && mDialog.isShowing()) {
            if (mDialogContext == context) {
                return;
            }
            try {
                mDialog.dismiss();
            } catch (Exception e) {
                // its window is gone with its screen
            }
        }
        if (MqttMangerUtils.getInstance().getConnection() == null) {
            return;
        }
        DialogInterface.OnClickListener listener = MqttMangerUtils.getInstance().getConnection().mCancelListener;
        mDialog = CommonUtils.getDlg(context, context.getString(R.string.tips),
                context.getString(R.string.remote_login), listener, false);
        mDialogContext = context;
        mDialog.show();
    }
}
