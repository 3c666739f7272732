/*
 * Base for the doorbell setting screens. A subclass calls initBell first, because loadBell and
 * saveBell read the camera and the mode it sets, then calls loadBell. loadBell hands the fields to
 * onBellLoaded either at once from the merged shadow, or after a GET through the shared camera
 * SDK. saveBell sends one key either as an HTTP desired-state write whose reply reaches callback
 * and refreshes the kept shadow, or as an SDK POST; both paths end in onBellSaved. resultIntent
 * packs the latest shadow for the caller.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;

import org.json.JSONException;

import java.util.Iterator;

/**
 * A doorbell setting opened from settings with "cameraInfo" and, for a doorbell kept in its cloud
 * shadow, "iothub", "reported", "desired" and "version". The bell's fields are read from the
 * camera's "bell" object (/devices/settings) or from the shadow (desired over reported), and a
 * change is written to the one or the other; finish() hands the shadow back.
 */
abstract class BellBaseActivity extends BaseActivity {
    /**
     * Request id of shadow writes; callback ignores replies with any other id.
     */
    private static final int ID_SHADOW = 100;

    protected CameraInfo mCameraInfo;
    protected boolean isIothub;
    /**
     * Both shadow parts start empty, so a non-shadow bell or an unparsable extra still yields a
     * usable, empty state.
     */
    private BaseJSONObject mReportedJson = new BaseJSONObject();
    private BaseJSONObject mDesiredJson = new BaseJSONObject();
    /**
     * Each shadow write sends this value plus one; the server's reply then replaces it.
     */
    private int mIothubVersion;

    /** The bell's fields, once read. */
    protected abstract void onBellLoaded(BaseJSONObject bell);

    /** A change was saved (true) or refused (false). */
    protected void onBellSaved(boolean saved) {
        CommonUtils.showToast(saved ? R.string.toast_set_success : R.string.toast_set_fail);
    }

    /**
     * Throws if the activity was started without extras. If "reported" fails to parse, both parts
     * stay empty; if only "desired" fails, "reported" is kept. The error is printed, not shown.
     */
    protected void initBell() {
        Bundle extras = getIntent().getExtras();
        mCameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        isIothub = extras.getBoolean("iothub", false);
        if (isIothub) {
            try {
                mReportedJson = new BaseJSONObject(extras.getString("reported", "{}"));
                mDesiredJson = new BaseJSONObject(extras.getString("desired", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A missing "version" gives 0.
            mIothubVersion = extras.getInt("version");
        }
    }

    /** Reads the bell's fields from the shadow or, connecting if need be, from the camera. */
    protected void loadBell() {
        // Shadow mode needs no connection; the subclass gets the merged state right away.
        if (isIothub) {
            onBellLoaded(shadowState());
            return;
        }
        startProgressDialog();
        CameraPlayer player = CommonUtils.getSdkUtil();
        // A session the shared player already holds is reused; otherwise the player is set to this
        // camera and connects first.
        if (player.IsLogined()) {
            getBell(player);
            return;
        }
        player.setCameraInfo(mCameraInfo);
        player.connectIPC2(CommonUtils.getCameraString(mCameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                // getBell moves its own results to the UI thread, so it can be called from
                // whatever thread this callback runs on.
                getBell(player);
            }

            @Override
            public void PPFailureError(String error) {
                runOnUiThread(() -> {
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.connectFail);
                });
            }
        });
    }

    private void getBell(CameraPlayer player) {
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "GET");
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        player.commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                runOnUiThread(() -> {
                    stopProgressDialog();
                    try {
                        // A reply without "bell" gives an empty object, so onBellLoaded never gets
                        // null. Unparsable JSON shows a connection toast and skips onBellLoaded.
                        BaseJSONObject bell = new BaseJSONObject(result).optBaseJSONObject("bell");
                        onBellLoaded(bell != null ? bell : new BaseJSONObject());
                    } catch (JSONException e) {
                        CommonUtils.showToast(R.string.connectFail);
                    }
                });
            }

            @Override
            public void PPFailureError(String error) {
                runOnUiThread(() -> {
                    stopProgressDialog();
                    CommonUtils.showToast(R.string.connectFail);
                });
            }
        });
    }

    /** The shadow's state: each reported field, with the desired ones over it. */
    private BaseJSONObject shadowState() {
        // Reported keys are copied first and desired keys second, so desired wins. For example,
        // reported {pwm:0, power:"battery"} with desired {pwm:1} gives {pwm:1, power:"battery"}.
        BaseJSONObject state = new BaseJSONObject();
        for (BaseJSONObject part : new BaseJSONObject[] {mReportedJson, mDesiredJson}) {
            for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                String key = keys.next();
                state.put(key, part.opt(key));
            }
        }
        return state;
    }

    /** Writes one of the bell's fields: into the camera's "bell", or the shadow's desired state. */
    protected void saveBell(String key, Object value) {
        startProgressDialog();
        if (isIothub) {
            MqttInfo mqttInfo = CommonUtils.getMqttInfo(this);
            BaseJSONObject body = new BaseJSONObject();
            // The body is {"state":{"desired":{key:value}},"version":v+1}. For example, with
            // version 7 the request carries 8.
            body.put("state", new BaseJSONObject().put("desired", new BaseJSONObject().put(key, value)));
            body.put("version", mIothubVersion + 1);
            // The path carries the camera's getTp() value and serial number. The headers are built
            // from the stored MQTT product key, device name and secret, and the reply comes back
            // to callback under ID_SHADOW.
            OkGo.<String>post(Preference.BASE_URL_DEFAULT + String.format("/iothub/device/shadow/desired/%s/%s", mCameraInfo.getTp(), mCameraInfo.getSnNum()))
                    .headers(CommonUtils.getIothubHeads(mqttInfo.getProductKey(), mqttInfo.getDeviceName(), mqttInfo.getIotSecret()))
                    .id(ID_SHADOW).upJson(body).tag(this).execute(new StringCallback(this));
            return;
        }
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "POST");
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        // Only the changed key is sent, inside a "bell" object.
        json.put("bell", new BaseJSONObject().put(key, value));
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                runOnUiThread(() -> {
                    stopProgressDialog();
                    onBellSaved(true);
                });
            }

            @Override
            public void PPFailureError(String error) {
                runOnUiThread(() -> {
                    stopProgressDialog();
                    onBellSaved(false);
                });
            }
        });
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // The base handling runs for every reply; only shadow writes go further.
        super.callback(responseData, id);
        if (id != ID_SHADOW) {
            return;
        }
        stopProgressDialog();
        BaseJSONObject result = responseData.getJsonResult();
        BaseJSONObject data = result == null ? null : result.optBaseJSONObject("data");
        // An error or a reply without "data" counts as refused, and the kept shadow and version
        // stay as they were.
        if (responseData.isErrorCaught() || data == null) {
            onBellSaved(false);
            return;
        }
        // The server's version replaces the local one, so the next write sends that value plus
        // one. A missing version gives 0.
        mIothubVersion = data.optInt("version");
        BaseJSONObject state = data.optBaseJSONObject("state");
        // Each part is replaced only when the reply contains it; a missing part keeps its previous
        // value.
        if (state != null && state.optBaseJSONObject("desired") != null) {
            mDesiredJson = state.optBaseJSONObject("desired");
        }
        if (state != null && state.optBaseJSONObject("reported") != null) {
            mReportedJson = state.optBaseJSONObject("reported");
        }
        onBellSaved(true);
    }

    /** The result every bell setting returns; in shadow mode it carries the shadow. */
    protected Intent resultIntent() {
        Intent intent = new Intent();
        if (isIothub) {
            intent.putExtra("reported", mReportedJson.toString());
            intent.putExtra("desired", mDesiredJson.toString());
            intent.putExtra("version", mIothubVersion);
        }
        return intent;
    }
}
