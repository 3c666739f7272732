/*
 * Receives Paho client callbacks for the connection held by MqttMangerUtils and runs a 30-second
 * reconnect loop for it. A lost connection marks that Connection DISCONNECTED and, when a username
 * is stored, schedules the reconnect runnable. Incoming messages are forwarded to
 * Connection.messageArrived.
 */
package com.dormelin.weeye.mqttUtils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.Logger;
import com.dormelin.weeye.utils.NetUtil;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Handles call backs from the MQTT Client
 *
 */
class MqttCallbackHandler implements  MqttCallback
{

	private final static String TAG = "MqttCallbackHandler";
	/** {@link Context} used to read the MQTT settings when reconnecting **/
	private final Context context;
	/** Client handle to reference the connection that this handler is attached to**/
	private final String clientHandle;

	private final static String activityClass = "org.eclipse.paho.android.sample.activity.MainActivity";

	/**
	 * Bound to the looper of the thread that builds this handler; every retry is scheduled on it.
	 */
	private Handler getConnectionHandler = new Handler();
	/**
	 * Calls addConnect only when a connection exists, is not connected, the network is available
	 * and a hostname is stored. In every other case, including an already connected client, it
	 * reschedules itself after 30 seconds. After addConnect it does not reschedule, so the next
	 * attempt waits for another connectionLost.
	 */
	private Runnable reConnectionRunnable = new Runnable(){

		@Override
		public void run() {
			Logger.i(TAG, "MQTT开始重连");
			if(MqttMangerUtils.getInstance() != null) {
				if(MqttMangerUtils.getInstance().getConnection() != null) {
					if (!MqttMangerUtils.getInstance().getConnection().isConnected() && NetUtil.isNetworkAvailable() && !CommonUtils.getMqttInfo(context).getHostname().equals("")) {
						MqttMangerUtils.getInstance().addConnect(CommonUtils.getMqttInfo(context), context);
					} else {
						if (getConnectionHandler != null) {
							// Passing null drops every pending entry on this handler, so only one
							// retry stays queued.
							getConnectionHandler.removeCallbacksAndMessages(null);
							getConnectionHandler.postDelayed(reConnectionRunnable, 30000L);
						}
					}
				} else {
					if (getConnectionHandler != null) {
						getConnectionHandler.removeCallbacksAndMessages(null);
						getConnectionHandler.postDelayed(reConnectionRunnable, 30000L);
					}
				}
			} else {
				if (getConnectionHandler != null) {
					getConnectionHandler.removeCallbacksAndMessages(null);
					getConnectionHandler.postDelayed(reConnectionRunnable, 30000L);
				}
			}
		}
	};

	/**
	 * Creates an <code>MqttCallbackHandler</code> object
	 * @param context The application's context
	 * @param clientHandle The handle to a {@link Connection} object
	 */
	public MqttCallbackHandler(Context context, String clientHandle)
	{
		this.context = context;
		this.clientHandle = clientHandle;
	}

	/**
	 * @see MqttCallback#connectionLost(Throwable)
	 */
	@Override
	public void connectionLost(Throwable cause) {
		Log.i(TAG,"mqtt链接失败");
		// The status becomes DISCONNECTED before the null check, so a null cause still changes it;
		// MqttMangerUtils must hold a connection here.
		MqttMangerUtils.getInstance().getConnection().changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
		// A null cause returns without scheduling any reconnect.
		if (cause == null){
			return;
		}
		// A reconnect is scheduled only when a username is stored. Removing the pending runnable
		// first keeps a single retry 30 seconds out.
		if (!TextUtils.isEmpty(CommonUtils.getMqttInfo(MeariApplication.getInstance()).getUsername())) {
			getConnectionHandler.removeCallbacks(reConnectionRunnable);
			getConnectionHandler.postDelayed(reConnectionRunnable, 30000L);
		}
	}

	/**
	 * @see MqttCallback#deliveryComplete(IMqttDeliveryToken)
	 */
	@Override
	public void deliveryComplete(IMqttDeliveryToken token)
	{
	}


	/**
	 * @see MqttCallback#messageArrived(String, MqttMessage)
	 */
	@Override
	public void messageArrived(String topic, MqttMessage message) throws Exception
	{
		// Every message goes to the single connection held by MqttMangerUtils; clientHandle is not
		// used to find it.
		Connection connection =  MqttMangerUtils.getInstance().getConnection();
		connection.messageArrived(topic, message);
	}
}
