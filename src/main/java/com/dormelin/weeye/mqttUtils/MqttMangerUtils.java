/*
 * Keeps one shared MQTT connection for the app and builds it from an MqttInfo bean. addConnect
 * stores the info, and getConnectionModel turns it into a ConnectionModel holding the client id,
 * host, port and an HMAC-derived password. persistAndConnect then replaces any earlier connection
 * with a new Connection, whose client connects asynchronously using options from optionsFromModel.
 * Those options always carry a TLS socket factory built from a keystore in the app's raw
 * resources. Each addConnect overwrites the singleton's fields, so the getters return whatever the
 * latest call set.
 */
package com.dormelin.weeye.mqttUtils;

import android.content.Context;
import android.util.Log;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.utils.BaseUtils;
import com.dormelin.weeye.utils.HmacshaUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttMangerUtils {

    private static MqttMangerUtils instance = null;
    /**
     * Replaced on each persistAndConnect call and null until the first one assigns it.
     */
    private ConnectionModel mConnectionModel;
    private Connection mConnection;
    private MqttInfo mMqttInfo;
    private final ChangeListener changeListener = new ChangeListener();

    /**
     * Creates the single instance lazily; synchronized so that two threads calling it first at the
     * same time still share one object.
     */
    public static synchronized MqttMangerUtils getInstance() {
        if (instance == null) {
            instance = new MqttMangerUtils();
        }
        return instance;
    }

    public Connection getConnection() {
        return mConnection;
    }

    public ConnectionModel getConnectionModel() {
        return mConnectionModel;
    }

    public MqttInfo getMqttInfo() {
        return mMqttInfo;
    }

    /**
     * Stores the mqtt info and connects with a model built from it
     */
    public void addConnect(MqttInfo info, Context context) {
        // The info is stored before connecting, so getMqttInfo reflects this call even if the
        // attempt fails. The checked exceptions below are only printed, so the caller gets no
        // failure signal.
        this.mMqttInfo = info;
        this.mConnectionModel = getConnectionModel(mMqttInfo);
        try {
            persistAndConnect(mConnectionModel, context);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void persistAndConnect(ConnectionModel model, Context context)
            throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        try {
            // Asks any earlier connected client to disconnect before mConnection is overwritten
            // and its reference is lost.
            if (mConnection != null && mConnection.getClient() != null) {
                if (mConnection.getClient().isConnected()) {
                    mConnection.getClient().disconnect();
                }
            }
            mConnection = Connection.createConnection(model.getClientHandle(), model.getClientId(), model.getServerHostName(), model.getServerPort(), context, model.isTlsConnection());
            // The listener and the CONNECTING status are set before connect is called, so the
            // status is already in place while the attempt runs.
            mConnection.registerChangeListener(changeListener);
            mConnection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING);
            // The client id is the single argument handed to the CONNECT action listener.
            String[] actionArgs = new String[1];
            actionArgs[0] = model.getClientId();
            final ActionListener callback = new ActionListener(context, ActionListener.Action.CONNECT, mConnection, actionArgs);
            // Callbacks are set before connect so that events arriving as soon as the session
            // opens are handled.
            mConnection.getClient().setCallback(new MqttCallbackHandler(context, model.getClientHandle()));
            mConnection.getClient().setTraceCallback(new MqttTraceCallback());
            MqttConnectOptions connectOptions = optionsFromModel(model, context);
            // Paho's connect with a listener returns without waiting, and success or failure
            // reaches the ActionListener. The null is the user context, which is not used here.
            mConnection.getClient().connect(connectOptions, null, callback);
        } catch (MqttException e) {
            Log.e(this.getClass().getCanonicalName(), "MqttException occurred", e);
        } catch (IllegalStateException e) {

        }
    }

    private MqttConnectOptions optionsFromModel(ConnectionModel model, Context context) throws KeyStoreException, CertificateException, NoSuchAlgorithmException, IOException {
        MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
        // Empty strings mean unset: the username, password and will are applied only when
        // non-empty. These fields must be non-null because equals is called on them.
        mqttConnectOptions.setCleanSession(model.isCleanSession());
        mqttConnectOptions.setConnectionTimeout(model.getTimeout());
        mqttConnectOptions.setKeepAliveInterval(model.getKeepAlive());
        if (!model.getUsername().equals("")) {
            mqttConnectOptions.setUserName(model.getUsername());
        }
        if (!model.getPassword().equals("")) {
            mqttConnectOptions.setPassword(model.getPassword().toCharArray());
        }
        // Last will and testament
        if (!model.getLwtTopic().equals("") && !model.getLwtMessage().equals("")) {
            // Models from getConnectionModel set the will message to an empty string, so no will
            // is sent for them.
            mqttConnectOptions.setWill(model.getLwtTopic(), model.getLwtMessage().getBytes(), model.getLwtQos(), model.isLwtRetain());
        }
        // SSL
        KeyStore trustStore = KeyStore.getInstance("BKS"); // Bouncy Castle keystore
        // The trust store is read from the raw key resource, and the finally block closes the
        // stream even when load throws.
        InputStream is = context.getResources().openRawResource(R.raw.key);
        String pwd = "123456";
        try {
            trustStore.load(is, pwd.toCharArray());
        } finally {
            is.close();
        }
        // SSL相关
        TrustManagerFactory trustManager = TrustManagerFactory.getInstance("X509");
        trustManager.init(trustStore);
        TrustManager[] tm = trustManager.getTrustManagers();
        SSLContext sslContext = SSLContext.getInstance("TLS");
        try {
            // Null key managers mean no client certificate is offered, and the null random source
            // lets the provider pick its default.
            sslContext.init(null, tm, null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        // The socket factory is set on every options object, whatever the model's settings.
        mqttConnectOptions.setSocketFactory(socketFactory);
        return mqttConnectOptions;
    }

    /**
     * Method that fills in the details of a ConnectionModel from a mqtt-info bean
     *
     * @param info mqtt
     */
    private ConnectionModel getConnectionModel(MqttInfo info) {
        ConnectionModel model = new ConnectionModel();
        // The client id, handle and username all use this string; for example, product key pk1 and
        // device cam01 give iot-dev/pk1/cam01.
        String client = String.format("iot-dev/%s/%s", info.getProductKey(), info.getDeviceName());
        model.setClientId(client);
        model.setClientHandle(client);
        model.setCleanSession(true);
        model.setUsername(client);
        model.setCacert(info.getCacert());
        int port;
        try {
            // A null or non-numeric TLS port such as abc throws here and falls back to 8883, the
            // standard MQTT-over-TLS port.
            port = Integer.valueOf(info.getTlsport());
        } catch (Exception e) {
            port = 8883;
        }
        model.setServerPort(port);
        model.setServerHostName(info.getHostname());
        String password;
        try {
            // The password is the HMAC-SHA1 of productKey|deviceName keyed by the IoT secret, then
            // encoded by BaseUtils. If hashing fails it becomes empty, and optionsFromModel then
            // sets no password.
            byte[] data = HmacshaUtil.HmacSHA1Encrypt(info.getProductKey() + '|' + info.getDeviceName(), info.getIotSecret());
            password = BaseUtils.encode(data);
        } catch (Exception e) {
            e.printStackTrace();
            password = "";
        }
        model.setPassword(password);
        model.setLwtMessage("");
        model.setLwtQos(0);
        model.setLwtRetain(false);
        return model;
    }

    private String getRandomString() {
        // Builds a slash followed by four independent digits from 0 to 9, such as /0427.
        return "/" + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10) + (int) (Math.random() * 10);
    }

    /**
     * @param onlyNum 字符串是否包含字母，true:不包含，即全是数字
     * @param length  字符串长度
     * @return 至少包含两个数字的随机字符串
     */
    public static String createRandom(boolean onlyNum, int length) {
        // length must be at least 2, because with fewer characters the digit count can never reach
        // 2 and the loop does not end. With onlyNum every character is a digit, so the first pass
        // succeeds.
        boolean retry = true;
        String chars;
        if (onlyNum) {
            chars = "1234567890";
        } else {
            chars = "1234567890abcdefghijkmnpqrstuvwxyz"; // 字符里面去掉了l,o
        }
        String str;
        // repeat until the string holds at least two digits
        do {
            str = "";
            int number = 0;
            for (int i = 0; i < length; i++) {
                // The floor of random times the alphabet size gives an index from 0 to size-1,
                // each equally likely.
                int index = (int) Math.floor(Math.random() * chars.length());
                char c = chars.charAt(index);
                if ('0' <= c && c <= '9') {
                    number++;
                }
                str += chars.charAt(index);
            }
            // A string with fewer than two digits is thrown away whole and redrawn, not patched.
            if (number >= 2) {
                retry = false;
            }
        } while (retry);
        return str;
    }

    /**
     * This class declares a property change listener for a Connection object
     */
    private class ChangeListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            if (!event.getPropertyName().equals("connectionStatus")) {
            }
        }
    }
}
