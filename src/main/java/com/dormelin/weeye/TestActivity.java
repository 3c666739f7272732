/*
 * Test screen that checks the device has a sensor service and an accelerometer, showing a toast
 * and stopping setup if either is missing. HTTP replies arriving in callback are logged and handed
 * through a Handler so the reply text is written into the TextView. getParam builds a request map
 * from fixed page, user, token and phone-type fields.
 */
package com.dormelin.weeye;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.Map;

public class TestActivity extends AppCompatActivity implements HttpRequestCallback {
    private TextView textView;
    private String pageNum = "1";
    private String phoneType = "aa";
    private String userID = "10000867";
    private String userToken = "11";
    private String deviceID = "10003021";

    /**
     * Created during construction on the main thread, so text updates posted here run on the UI
     * thread even when callback is called elsewhere.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            textView.setText((String) msg.obj);
            return false;
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        textView = findViewById(R.id.text);

        SensorManager mSensorMgr = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorMgr == null) {
            CommonUtils.showToast("sensorMgr weikong");
            return;
        }
        // getDefaultSensor returns null when the device has no accelerometer.
        Sensor mMagneticSensor = mSensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (mMagneticSensor == null) {
            CommonUtils.showToast("sensor weikong");

            return;
        }


    }

    @Override
    public void callback(ResponseData responseData, int id) {
        Log.i("tag", "---data:" + responseData.getResult());
        // Message.obtain reuses a pooled message instead of allocating one per reply.
        Message msg = Message.obtain();
        msg.obj = responseData.getResult();
        handler.sendMessage(msg);
    }

    @Override
    public void serverError(int id) {

    }

    /**
     * Four of the fields become request parameters; deviceID is not included.
     */
    private Map<String,String> getParam(){
        OKHttpRequestParams params = new OKHttpRequestParams(3);
        params.put("pageNum", pageNum);
        params.put("userID", userID);
        params.put("userToken", userToken);
        params.put("phoneType", phoneType);
        return  params.getParams();
    }
}
