// Stand-in for the vendor's MQTT broker: io.moquette's broker, started in-process on 127.0.0.1:8883 (TLS only, with the cloud stand-in's key server.p12), for the tests and the start command.
/*
 * The app connects to the host and port that the login answer's "mqtt" object names
 * (apis.vendor.example, which the hosts file maps to 127.0.0.1) and trusts the certificate in
 * res/raw/key, the same one server.p12 holds. Anyone may connect (allow_anonymous). The cloud
 * stand-in publishes to an account's topic with publish().
 */
package com.dormelin.weeye.stubs;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.function.BiConsumer;

public final class MqttBroker {
    /** The broker as the login answer names it. */
    public static final String HOST = "apis.vendor.example";
    public static final int SSL_PORT = 8883;
    public static final String PRODUCT_KEY = "weeye";

    private static final String PASSWORD = "changeit";
    /**
     * Like CloudServer, one broker per JVM: it is started from the system class loader, outside
     * Robolectric's per-sandbox loaders, and its handles (plain java types) are kept in System
     * properties for every sandbox to use.
     */
    private static final String JVM_KEY = MqttBroker.class.getName() + ".broker";

    private static MqttBroker sInstance;

    private final BiConsumer<String, String> mPublish;
    private final List<String> mSubscriptions;

    @SuppressWarnings("unchecked")
    private MqttBroker(Object[] handles) {
        mPublish = (BiConsumer<String, String>) handles[0];
        mSubscriptions = (List<String>) handles[1];
    }

    /** Starts the broker once per JVM and returns it. */
    public static synchronized MqttBroker start() {
        if (sInstance == null) {
            synchronized (System.class) {
                Object[] handles = (Object[]) System.getProperties().get(JVM_KEY);
                if (handles == null) {
                    try {
                        Class<?> outside = Class.forName(MqttBroker.class.getName(), true,
                                ClassLoader.getSystemClassLoader());
                        handles = (Object[]) outside.getMethod("listen").invoke(null);
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot start the MQTT broker on 127.0.0.1:" + SSL_PORT, e);
                    }
                    System.getProperties().put(JVM_KEY, handles);
                }
                sInstance = new MqttBroker(handles);
            }
        }
        return sInstance;
    }

    /** The device name of an account's MQTT identity ("iot-dev/{productKey}/{deviceName}"). */
    public static String deviceName(long userID) {
        return "user" + userID;
    }

    /** The topic the app of that account subscribes to ("/point/set/{pk}/{dn}/+") ends in this. */
    public static String topic(long userID) {
        return "/point/set/" + PRODUCT_KEY + "/" + deviceName(userID) + "/notice";
    }

    /** Sends a message to every client subscribed to the topic. */
    public void publish(String topic, String payload) {
        mPublish.accept(topic, payload);
    }

    /** Whether a client has subscribed to this topic filter since the last clear(). */
    public boolean subscribed(String topicFilter) {
        synchronized (mSubscriptions) {
            for (String subscription : mSubscriptions) {
                if (subscription.endsWith(" " + topicFilter)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Forgets the subscriptions seen so far. */
    public void clear() {
        mSubscriptions.clear();
    }

    /**
     * Runs in the system class loader: starts the broker and returns its handles, a publisher
     * (topic, payload) and the list of subscriptions seen ("clientID topicFilter").
     */
    public static Object[] listen() throws Exception {
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", "disabled");
        props.setProperty("ssl_port", String.valueOf(SSL_PORT));
        props.setProperty("jks_path", CloudServer.stubFile("server.p12").getAbsolutePath());
        props.setProperty("key_store_type", "pkcs12");
        props.setProperty("key_store_password", PASSWORD);
        props.setProperty("key_manager_password", PASSWORD);
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("telemetry_enabled", "false");
        List<String> subscriptions = Collections.synchronizedList(new ArrayList<>());
        Server server = new Server();
        server.startServer(new MemoryConfig(props), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "weeye-stand-in";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                subscriptions.add(message.getClientID() + " " + message.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }
        }));
        BiConsumer<String, String> publish = (topic, payload) -> server.internalPublish(
                MqttMessageBuilders.publish()
                        .topicName(topic)
                        .retained(false)
                        .qos(MqttQoS.AT_LEAST_ONCE)
                        .messageId(1)
                        .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                        .build(),
                "weeye-cloud");
        return new Object[] {publish, subscriptions};
    }
}
