/*
 * Wraps one MqttAndroidClient together with its host, port, client id and connection status, and
 * turns incoming MQTT payloads into app actions. Messages arrive through messageArrived, are
 * stored newest first, parsed as JSON and dispatched on the numeric msgid inside the "msg" object.
 * Device state and doorbell events become local broadcasts, share changes go to the application
 * object, and a remote-login event logs the user out. Unknown ids go to registered
 * IReceivedMessageListener objects. Status and history changes are pushed to
 * PropertyChangeListener objects through events that carry only the property name. The constructor
 * already uses the context, so it must be non-null.
 */
package com.dormelin.weeye.mqttUtils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.BellCallActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.mqttUtils.internal.IReceivedMessageListener;
import com.dormelin.weeye.mqttUtils.model.ReceivedMessage;
import com.dormelin.weeye.mqttUtils.model.Subscription;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.service.BellCallService;
import com.dormelin.weeye.service.CommonDialogService;
import com.dormelin.weeye.service.MqttDialogUtils;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.Logger;
import com.dormelin.weeye.utils.TagAliasOperatorHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;

/**
 * Handles the basic interaction with the Mqtt Client
 */
public class Connection {

    /**
     * Connection Status States
     */
    public enum ConnectionStatus {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE
    }

    private final static String TAG = "Connection";


    private final static String activityClass = "com.dormelin.weeye.MainActivity";

    /**
     * Null until addConnectionOptions is called; getConnectionOptions hands back the same object.
     */
    private MqttConnectOptions mqttConnectOptions;

    /**
     * Holds the messageId of the last doorbell call that was broadcast; a doorbell message
     * carrying the same id is dropped in messageArrived.
     */
    private String msg_id;

    /**
     * Read once in the constructor; its login time is compared with the "t" of a remote-login
     * message so that events older than the current login are ignored.
     */
    private UserInfo mUserInfo;
    private String timeStamp = "0";

    private String clientHandle = null;
    private String clientId = null;
    private String host = null;
    private int port = 0;
    /**
     * Changed only through changeConnectionStatus, which also notifies listeners; isConnected and
     * isConnecting read it.
     */
    private ConnectionStatus status = ConnectionStatus.NONE;
    /**
     * Must exist before the constructor's first addAction call, which appends to it.
     */
    private ArrayList<String> history = null;
    private MqttAndroidClient client = null;
    /**
     * Each listener is called synchronously, in registration order, on every status change and
     * every history entry; none can be removed here.
     */
    private final ArrayList<PropertyChangeListener> listeners = new ArrayList<>();
    private Context context = null;
    private boolean tlsConnection = true;

    /**
     * Stays -1 until assignPersistenceId is called.
     */
    private long persistenceId = -1L;

    /**
     * Keyed by topic, so a subscription whose topic is already present replaces the earlier one.
     */
    private final Map<String, Subscription> subscriptions = new HashMap<String, Subscription>();
    /**
     * Newest message first, because messageArrived inserts at index 0; nothing removes entries.
     */
    private final ArrayList<ReceivedMessage> messageHistory = new ArrayList<ReceivedMessage>();
    private final ArrayList<IReceivedMessageListener> receivedMessageListeners = new ArrayList<IReceivedMessageListener>();

    /**
     * Private, so instances come from createConnection. history is created before addAction, which
     * appends to it and uses context for the timestamp text.
     */
    private Connection(String clientHandle, String clientId, String host, int port, Context context, MqttAndroidClient client, boolean connectionTlsStatus) {
        this.clientHandle = clientHandle;
        this.clientId = clientId;
        this.host = host;
        this.port = port;
        this.context = context;
        this.client = client;
        this.tlsConnection = connectionTlsStatus;
        history = new ArrayList<>();
        addAction("Client: " + clientId + " created");
        mUserInfo = CommonUtils.getUserInfo(context);
    }

    public static Connection createConnection(String clientHandle, String clientId, String host, int port,
                                              Context context, boolean tlsConnection) {

        String uri = "ssl" + "://" + host + ":" + port;
        MqttAndroidClient client = new MqttAndroidClient(context, uri, clientId);
        return new Connection(clientHandle, clientId, host, port, context, client, tlsConnection);
    }

    /** update the server connect info */
    public void updateConnection(String clientId, String host, int port, boolean tlsConnection) {
        String uri = "tcp" + "://" + host + ":" + port;
        if(tlsConnection){
            uri = "ssl" + "://" + host + ":" + port;
        }
        this.clientId = clientId;
        this.host = host;
        this.port = port;
        this.tlsConnection = tlsConnection;
        // Replaces the client object instead of reconfiguring it; the previous client is not
        // disconnected here, and anyone still holding an earlier getClient() result keeps the old
        // instance.
        client = new MqttAndroidClient(context, uri, clientId);
    }

    /**
     * Appends the message followed by the current date and time in short locale format, wrapped by
     * the android_timestamp string resource, then fires a "history" event.
     */
    public void addAction(String message) {
        DateFormat dateTimeFormatter = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        String dateTime = dateTimeFormatter.format(new Date());
        dateTime = context.getString(R.string.android_timestamp, dateTime);
        history.add(message + dateTime);
        notifyListeners(new PropertyChangeEvent(this, "history", null, null));
    }

    public String handle() {
        return clientHandle;
    }

    public boolean isConnected() {
        return (status == ConnectionStatus.CONNECTED);
    }

    public boolean isConnecting() {
        return (status == ConnectionStatus.CONNECTING);
    }
    /**
     * The event carries null old and new values, so listeners must read the new status from this
     * connection.
     */
    public void changeConnectionStatus(ConnectionStatus connectionStatus) {
        this.status = connectionStatus;
        notifyListeners(new PropertyChangeEvent(this, "connectionStatus", null, null));
    }

    @Override
    public String toString() {
        // The result is the client id, a newline and a space, then a space and the host; the
        // status is only logged for CONNECTED and DISCONNECTED and never appears in the string.
        StringBuffer sb = new StringBuffer();
        sb.append(clientId + "\n ");
        switch (status) {
            case CONNECTED:
                Log.i(TAG, "mqtt链接成功");
                break;
            case DISCONNECTED:
                Log.i(TAG, "mqtt链接失败");
                break;
            case ERROR:
                break;
            case NONE:
                break;
            default:
                break;

        }
        sb.append(" " + host);
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof  Connection))
            return false;
        Connection otherConnection = (Connection) o;
        // Equality rests on clientHandle alone, and a null handle on this side throws
        // NullPointerException.
        return (clientHandle.equals(otherConnection.clientHandle));
    }


    public String getId() {
        return clientId;
    }

    public String getHostName() {
        return host;
    }

    public MqttAndroidClient getClient() {
        return client;
    }


    public void addConnectionOptions(MqttConnectOptions opts) {
        mqttConnectOptions = opts;
    }

    public MqttConnectOptions getConnectionOptions() {
        return mqttConnectOptions;
    }

    public void registerChangeListener(PropertyChangeListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(PropertyChangeEvent event) {
        for (PropertyChangeListener listener : listeners) {
            listener.propertyChange(event);
        }
    }
    public int getPort() {
        return port;
    }
    /**
     * Reports the stored TLS flag as 1 when set, otherwise 0.
     */
    public int isSSL() {
        return tlsConnection ? 1 : 0;
    }
    public void assignPersistenceId(long id) {
        persistenceId = id;
    }
    public long persistenceId() {
        return persistenceId;
    }

    /**
     * Merges into the existing map instead of replacing it, so topics missing from the list are
     * kept.
     */
    public void setSubscriptions(ArrayList<Subscription> subscriptions) {
        for (Subscription s : subscriptions) {
            this.subscriptions.put(s.getTopic(), s);
        }
    }

    /**
     * Returns a new list, so changing it leaves the map alone; its order follows HashMap
     * iteration, not insertion.
     */
    public ArrayList<Subscription> getSubscriptions() {
        ArrayList<Subscription> list = new ArrayList<Subscription>();
        list.addAll(subscriptions.values());
        return list;
    }

    public void addNewSubscription(Subscription newSubscription) throws MqttException {
    }

    public void unsubscribe(Subscription deleteSubscription) throws MqttException {
    }

    /**
     * These listeners only receive messages whose msgid matches none of the handled cases.
     */
    public void addReceivedMessageListner(IReceivedMessageListener listener) {
        receivedMessageListeners.add(listener);
    }

    public void messageArrived(String topic, MqttMessage message) {
        Log.i(TAG,"*****收到mqtt消息*****："+ message.toString());
        // The message is stored before parsing, so payloads that fail to parse are still kept in
        // the history.
        ReceivedMessage receivedMessage = new ReceivedMessage(topic, message);
        messageHistory.add(0, receivedMessage);
        try {
            // The payload text must be a JSON object. A JSONException is caught below and skips
            // all dispatch, but the service checks after the try still run.
            BaseJSONObject receiveObject = new BaseJSONObject(message.toString());
            BaseJSONObject msgJson = new BaseJSONObject();
            // Without a "msg" object msgJson stays empty, so msgid becomes 0 and the message falls
            // to the default branch.
            if (receiveObject.has("msg")) {
                msgJson = receiveObject.optBaseJSONObject("msg");
            }
            long t = 0;
            if (msgJson.has("t")) {
                // Parsed from the string value of "t"; stays 0 when the key is absent.
                t = Long.valueOf(msgJson.optString("t"));
            }
            int i = msgJson.optInt("msgid", 0);
            switch (i) {
                // Cases 101 and 102 send the same "meari.camera.status" broadcast with the
                // deviceID and differ only in state, true here and false for 102.
                case 101:
                    BaseJSONObject data101 = msgJson.optBaseJSONObject("data");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceID", data101.optString("deviceID", ""));
                    bundle.putBoolean("state", true);
                    intent.putExtras(bundle);
                    intent.setAction("meari.camera.status");
                    // The broadcast is skipped when context is null.
                    if (context != null) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                    break;
                case 102:
                    BaseJSONObject data102 = msgJson.optBaseJSONObject("data");
                    Intent intent2 = new Intent();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("deviceID", data102.optString("deviceID", ""));
                    bundle2.putBoolean("state", false);
                    intent2.putExtras(bundle2);
                    intent2.setAction("meari.camera.status");
                    if (context != null) {
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                    }
                    break;
                case 103://取消被分享
                    BaseJSONObject data103 = msgJson.optBaseJSONObject("data");
                    String deviceName103 = data103.optString("deviceName", "");
                    String deviceId103 = data103.optString("deviceID", "");
                    // The share-change call gets false here and true for msgid 140.
                    if (MeariApplication.getInstance() != null) {
                        MeariApplication.getInstance().showCanelShareChange(deviceName103, deviceId103, false);
                    }
                    break;
                case 104://异地登录
                    // A message time earlier than the stored login time, e.g. t 1000 against login
                    // time 2000, returns at once, which also skips the service checks at the end.
                    if (mUserInfo != null) {
                        long tuserinfo = Long.valueOf(mUserInfo.getLoginTime());
                        if (t < tuserinfo) {
                            return;
                        }
                    }
                    //关闭来电页面
                    if (BellCallActivity.getInstance() != null) {
                        Logger.i(TAG, "关闭来电页面");
                        BellCallActivity.getInstance().finish();
                        // With a call screen open it is finished first and the logout sequence
                        // waits 1000 ms; otherwise the sequence is posted with no delay.
                        dealLout(1000);
                    } else {
                        dealLout(0);
                    }
                    // Also posts the logout steps with no delay on the current thread's looper:
                    // show the dialog, clear MQTT data, remove the push alias, disconnect the
                    // client, and disconnect the camera SDK. new Handler() needs a Looper on the
                    // calling thread.
                    new Handler().post(() -> {
                        Logger.i(TAG, "MQTT收到异地登录消息");
                        MqttDialogUtils.getInstances().showDialog();
                        CommonUtils.clearMqttData();
                        //清除推送别名
                        deletePushAlias(context);
                        try {
                            // Disconnect failures are only printed, so the remaining logout steps
                            // still run.
                            if (getClient() != null && getClient().isConnected()) {
                                getClient().disconnect();
                            }
                        } catch (MqttException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //断开
                        CameraPlayer sdkUtil = CommonUtils.getSdkUtil();
                        // Both callbacks are empty, so the result of disconnectIPC is ignored.
                        if (sdkUtil.IsLogined()) {
                            sdkUtil.disconnectIPC(new CameraPlayerListener() {
                                @Override
                                public void PPSuccessHandler(String string) { }

                                @Override
                                public void PPFailureError(String errorMaSg) { }
                            });
                        }
                    });
                    break;
                case 140://添加被分享
                    BaseJSONObject data140 = msgJson.optBaseJSONObject("data");
                    String deviceName140 = data140.optString("deviceName", "");
                    String deviceId140 = data140.optString("deviceID", "");
                    if (MeariApplication.getInstance() != null) {
                        MeariApplication.getInstance().showCanelShareChange(deviceName140, deviceId140, true);
                    }
                    break;
                // Case 111 has no break and falls into 134, so both doorbell kinds share the
                // handling below; voiceBell records which one it was.
                case 111:
                    Log.i(TAG,"*****收到普通门铃消息*****："+ message.toString());
                case 134:
                    if (i == 134) {
                        Log.i(TAG,"*****收到语音门铃消息*****："+ message.toString());
                    }
                    BaseJSONObject data134 = msgJson.optBaseJSONObject("data");
                    Bundle bundle134 = new Bundle();
                    long p = msgJson.optLong("t", 0);
                    bundle134.putString("bellInfo", data134.toString());
                    bundle134.putBoolean("voiceBell", i == 134);
                    // The call broadcast needs a non-empty hostKey in data; the
                    // "meari.bell.callcall" broadcast below is sent either way.
                    if (data134.optString("hostKey") != null && !data134.optString("hostKey").equals("")) {
                        String mIds = receiveObject.optString("messageId");
                        // A repeat of the last messageId returns early, skipping both broadcasts
                        // and the service checks; e.g. two deliveries with the same messageId send
                        // the call only once.
                        if(mIds.equals(msg_id)){
                            return;
                        }
                        msg_id =mIds;
                        Intent callIntent = new Intent();
                        callIntent.setAction("meari.bell.call");
                        callIntent.putExtras(bundle134);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(callIntent);
                    }
                    Intent intent1 = new Intent();
                    intent1.setAction("meari.bell.callcall");
                    intent1.putExtras(bundle134);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent1);
                    break;
                default:
                    // Any other msgid goes to each registered listener; this includes 0, which a
                    // missing or non-numeric msgid becomes.
                    for (IReceivedMessageListener listener : receivedMessageListeners) {
                        listener.onMessageReceived(receivedMessage);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Below API level 26, BellCallService and CommonDialogService are started if they are not
        // already running. This happens after every message that does not return early.
        if (Build.VERSION.SDK_INT < 26) {
            if (!CommonUtils.isServiceWork(context, "com.dormelin.weeye.service.BellCallService")) {
                Intent intent = new Intent(context, BellCallService.class);
                context.startService(intent);
            }
            if (!CommonUtils.isServiceWork(context, "com.dormelin.weeye.service.CommonDialogService")) {
                Intent intent = new Intent(context, CommonDialogService.class);
                context.startService(intent);
            }

        }
    }


    /**
     * Clears stored auto-login data, closes the dialog and calls tokenChange on the application,
     * so MeariApplication.getInstance() must be non-null when it runs.
     */
    public DialogInterface.OnClickListener mCancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            CommonUtils.clearAutoLoginData();
            dialog.dismiss();
            MeariApplication.getInstance().tokenChange();
        }

    };

    /**
     * Runs the logout steps after i milliseconds on the calling thread's looper: show the dialog,
     * clear MQTT data, remove the push alias, disconnect the client if connected, and disconnect
     * the camera SDK if logged in.
     */
    private void dealLout(int i) {
        new Handler().postDelayed(() -> {
            MqttDialogUtils.getInstances().showDialog();
            CommonUtils.clearMqttData();
            //清除推送别名
            deletePushAlias(context);
            try {
                if (getClient() != null && getClient().isConnected()) {
                    getClient().disconnect();
                }
            } catch (MqttException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //断开
            CameraPlayer sdkUtil = CommonUtils.getSdkUtil();
            if (sdkUtil.IsLogined()) {
                sdkUtil.disconnectIPC(new CameraPlayerListener() {
                    @Override
                    public void PPSuccessHandler(String string) { }

                    @Override
                    public void PPFailureError(String errorMaSg) { }
                });

            }
        }, i);
    }

    /**
     * Builds an alias request with a null alias and action code 3 and increments the shared static
     * sequence counter, so each request gets a new number. It then hands the request to the helper
     * under that number.
     */
    private void deletePushAlias(Context con) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = null;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(con, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Returns the live list rather than a copy, so callers see new messages as they arrive and can
     * change the stored history.
     */
    public ArrayList<ReceivedMessage> getMessages() {
        return messageHistory;
    }

}
