/*
 * Paho callback for one asynchronous action on a Connection; onSuccess and onFailure dispatch on
 * the action given at construction. A successful connect marks the connection CONNECTED and
 * subscribes to the device's point-set topic plus every stored subscription. A failed connect
 * marks it ERROR and, through connectionLost, queues reConnectionRunnable 30 seconds later when a
 * username is stored. The runnable then calls addConnect when retrying is possible, or checks
 * again every 30 seconds. Each listener owns its own Handler, so its retry timer is separate from
 * other listeners' timers.
 */
package com.dormelin.weeye.mqttUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dormelin.weeye.MainActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.mqttUtils.model.Subscription;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.Logger;
import com.dormelin.weeye.utils.NetUtil;

import java.util.ArrayList;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

/**
 * 
 * MQTT异步操作回调,连接失败后定时重连
 */

public class ActionListener implements IMqttActionListener {
	/**
	 * Selects which branch of onSuccess and onFailure handles a finished token.
	 */
	enum Action {
		CONNECT, DISCONNECT, SUBSCRIBE, PUBLISH
	}
	private static final String TAG = "ActionListener";
	private final Context context;
	private final Action action;
	private final Connection connection;
	private final String clientHandle;
	private final String[] additionalArgs;
	private static final String activityClass = "org.eclipse.paho.android.sample.activity.MainActivity";
	/**
	 * A Handler built without a Looper binds to the constructing thread's Looper, so the listener
	 * must be created on a thread that has one, and retries run on that thread.
	 */
	private Handler getConnectionHandler = new Handler();
	private Runnable reConnectionRunnable = new Runnable() {
		@Override
		public void run() {
			Logger.i(TAG,"MQTT开始重连");
			// When there is no MainActivity instance or no context, it returns without
			// rescheduling, which ends the retry loop.
			if (MainActivity.getInstance() == null
					|| context==null) {
				return;
			}
			if (MqttMangerUtils.getInstance() != null
					&& MqttMangerUtils
							.getInstance().getConnection() != null) {
				// It reconnects only when the client is disconnected, the network is up and the
				// stored hostname is non-empty. It then returns without queuing another check from
				// this handler.
				if (!MqttMangerUtils
						.getInstance().getConnection().isConnected()&&NetUtil.isNetworkAvailable()&&!CommonUtils.getMqttInfo(context).getHostname().equals("")) {
					MqttMangerUtils.getInstance()
					.addConnect(CommonUtils.getMqttInfo(context),context);
					return;
				}
				// Still disconnected but unable to retry (no network or empty hostname), so it
				// checks again in 30 seconds.
				if(!MqttMangerUtils
						.getInstance().getConnection().isConnected()&&getConnectionHandler!=null){
					// Clearing every pending callback first keeps at most one retry queued on this
					// handler.
					getConnectionHandler.removeCallbacksAndMessages(null);
					getConnectionHandler.postDelayed(reConnectionRunnable, 30 * 1000);
					return;
				}
			}
			// 其余情况继续定时检查
			if (getConnectionHandler != null) {
				getConnectionHandler.removeCallbacksAndMessages(null);
				getConnectionHandler.postDelayed(reConnectionRunnable, 30 * 1000);
			}
		}
	};

	public ActionListener(Context context, Action action,
			Connection connection, String... args) {
		this.context = context;
		this.action = action;
		this.connection = connection;
		// The handle is read here, so a null connection fails at construction.
		this.clientHandle = connection.handle();
		this.additionalArgs = args;
	}
	@Override
	public void onSuccess(IMqttToken asyncActionToken) {
		switch (action) {
		case CONNECT:
			Log.i("tag","---MQTT连接成功");
			connect();
			break;
		case DISCONNECT:
			disconnect();
			break;
		case SUBSCRIBE:
			Log.i("tag","---MQTT订阅成功");
			subscribe();
			break;
		case PUBLISH:
			publish();
			break;
		}
	}

	/**
	 * Works on the manager's current connection, not the one passed in. A retry is scheduled only
	 * when the stored MQTT username is non-empty; otherwise the status is set and nothing follows.
	 */
	public void connectionLost(){
		MqttMangerUtils.getInstance().getConnection().changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
		if (!TextUtils.isEmpty(CommonUtils.getMqttInfo(MeariApplication.getInstance()).getUsername())) {
			getConnectionHandler.removeCallbacks(reConnectionRunnable);
			getConnectionHandler.removeCallbacksAndMessages(null);
			getConnectionHandler.postDelayed(reConnectionRunnable, 30 * 1000);
		}
	}
	@Override
	public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
		Logger.i(TAG,"MQTT连接异常，原因："+exception.toString());
		switch (action) {
		case CONNECT:
			if (exception instanceof MqttSecurityException) {
				// With reason code 4 it returns at once: the status is not set to ERROR and no
				// retry is scheduled.
				if (((MqttSecurityException) exception).getReasonCode() == 4) {
					return;
				}
			}
			// connect(exception) ends in connectionLost, which starts the 30-second retry timer.
			connect(exception);
			Log.i("tag","---MQTT连接失败");
			break;
		case DISCONNECT:
			disconnect(exception);
			break;
		case SUBSCRIBE:
			Log.i("tag","---MQTT订阅失败");
			subscribe(exception);
			break;
		case PUBLISH:
			publish(exception);
			break;
		}
	}

	private void publish(Throwable exception) {
		MqttMangerUtils.getInstance().getConnection();
	}

	private void subscribe(Throwable exception) {
		MqttMangerUtils.getInstance().getConnection();
	}

	private void disconnect(Throwable exception) {
		Connection c = MqttMangerUtils.getInstance().getConnection();
		c.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
		c.addAction("Disconnect Failed - an error occured");
	}

	private void connect(Throwable exception) {
		Connection c = MqttMangerUtils.getInstance().getConnection();
		c.changeConnectionStatus(Connection.ConnectionStatus.ERROR);
		c.addAction("Client failed to connect:"+exception.toString());
		System.out.println("Client failed to connect");
		connectionLost();
	}

	private void publish() {
		MqttMangerUtils.getInstance().getConnection();
	}
	private void subscribe() {
		MqttMangerUtils.getInstance().getConnection();
	}

	private void disconnect() {
		Connection c = MqttMangerUtils.getInstance().getConnection();
		c.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);

		c.addAction(context.getString(R.string.toast_disconnected));

		Intent history = new Intent();
		history.setClassName(context, activityClass);
		history.putExtra("handle", clientHandle);
	}

	/**
	 * First subscribes to the device topic at QoS 2, where the trailing '+' matches any single
	 * level; productKey "p1" and deviceName "d1" give "/point/set/p1/d1/+". It then re-subscribes
	 * each stored subscription with its own QoS.
	 */
	private void connect() {
		connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTED);
		connection.addAction("Client Connected");
		try {
			ArrayList<Subscription> subTopic = connection.getSubscriptions();
			String topic = String.format("/point/set/%s/%s/+",
					MqttMangerUtils.getInstance().getMqttInfo().getProductKey(),
					MqttMangerUtils.getInstance().getMqttInfo().getDeviceName());
			if(connection!=null&&connection.getClient()!=null) {
				connection.getClient().subscribe(topic, 2);
				for (final Subscription sub : subTopic) {
					connection.getClient().subscribe(sub.getTopic(), sub.getQos());
				}
			}
		} catch (MqttException ex) {
			Log.e(TAG, "Failed to Auto-Subscribe: " + ex.getMessage());
		}
	}
}
