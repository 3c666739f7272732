// Stand-in for the vendor's cloud server (apis.vendor.example, api.vendor.example): a plain in-memory HTTPS server on 127.0.0.1:443, for the tests and the start command.
/*
 * Key material, all in this directory except res/raw/key, made with keytool (bcprov is the jar
 * Robolectric brings, ~/.m2/repository/org/bouncycastle/bcprov-jdk18on/1.86/bcprov-jdk18on-1.86.jar):
 *
 *   keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 36500 \
 *     -dname "CN=apis.vendor.example" \
 *     -ext SAN=dns:apis.vendor.example,dns:api.vendor.example,dns:localhost,ip:127.0.0.1 \
 *     -storetype PKCS12 -keystore server.p12 -storepass changeit -keypass changeit
 *   keytool -exportcert -alias server -keystore server.p12 -storepass changeit -rfc -file server.crt
 *   keytool -importcert -noprompt -alias server -file server.crt \
 *     -storetype PKCS12 -keystore truststore.p12 -storepass changeit
 *   keytool -importcert -noprompt -alias server -file server.crt \
 *     -storetype BKS -providerpath bcprov-jdk18on-1.86.jar \
 *     -provider org.bouncycastle.jce.provider.BouncyCastleProvider \
 *     -keystore ../../src/main/res/raw/key -storepass 123456
 *
 * (server.crt is not kept.) The surefire argLine points -Djdk.net.hosts.file at ./hosts and
 * -Djavax.net.ssl.trustStore at ./truststore.p12 (password changeit).
 */
package com.dormelin.weeye.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CloudServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 443;
    /** The base URL the stand-in hands out as apiServer. */
    public static final String API_SERVER = "https://apis.vendor.example";
    public static final String RESULT_OK = "1001";

    private static final String PASSWORD = "changeit";
    /**
     * The listening server is kept JVM-wide (System properties hold any object): each Robolectric
     * sandbox loads this class anew, and a later sandbox takes the server over instead of binding
     * port 443 a second time.
     */
    private static final String JVM_KEY = CloudServer.class.getName() + ".server";

    private static CloudServer sInstance;

    /** A route: answers one request. */
    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    /** One recorded request. Header names are matched case-insensitively. */
    public static final class Request {
        public final String method;
        public final String path;
        /** Query string and form body, URL-decoded; a later value wins. */
        public final Map<String, String> params;
        public final String body;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> params, String body,
                Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.params = Collections.unmodifiableMap(params);
            this.body = body;
            this.headers = Collections.unmodifiableMap(headers);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return headers.get(name);
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    /** A response: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Exact paths; a key ending in "/" matches every path under it. */
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final List<Request> mRequests = Collections.synchronizedList(new ArrayList<>());

    // state, cleared by reset()
    private int mAdvertFq;
    private final List<String[]> mAdverts = new ArrayList<>();
    private final Accounts mAccounts;
    private final Devices mDevices;
    private final Messages mMessages;
    private final Friends mFriends;
    private final CloudVideo mCloudVideo;
    private final DeviceSettings mDeviceSettings;
    private final CloudStorage mCloudStorage;
    private final Doorbell mDoorbell;

    private CloudServer() {
        mAccounts = new Accounts(this);
        mDevices = new Devices(this, mAccounts);
        mMessages = new Messages(this, mAccounts, mDevices);
        mFriends = new Friends(this, mAccounts, mDevices);
        mCloudVideo = new CloudVideo(this, mAccounts);
        mDeviceSettings = new DeviceSettings(this, mAccounts, mDevices);
        mCloudStorage = new CloudStorage(this, mAccounts, mDevices);
        mDoorbell = new Doorbell(this, mAccounts, mDevices, mDeviceSettings);
        route("/ppstrongs/adv", this::adverts);
        route("/img/", this::image);
        route("/page/", this::page);
        reset();
    }

    // ---------------------------------------------------------------- lifecycle

    /**
     * Starts the server once per JVM and returns it. Each Robolectric sandbox (a test in another
     * graphics mode) has its own stand-in; the one whose test starts it last answers.
     */
    public static synchronized CloudServer start() {
        if (sInstance == null) {
            sInstance = new CloudServer();
        }
        HttpHandler handler = sInstance::dispatch;
        synchronized (System.class) {
            Object running = System.getProperties().get(JVM_KEY);
            if (System.getProperties().get(JVM_KEY + ".answering") == sInstance) {
                return sInstance;
            } else if (running instanceof HttpServer) {
                HttpServer http = (HttpServer) running;
                http.removeContext("/");
                http.createContext("/", handler);
            } else {
                System.getProperties().put(JVM_KEY, listen(handler));
            }
            System.getProperties().put(JVM_KEY + ".answering", sInstance);
        }
        return sInstance;
    }

    /** The started server, or null. */
    public static synchronized CloudServer get() {
        return sInstance;
    }

    private static HttpsServer listen(HttpHandler handler) {
        AtomicReference<Object> result = new AtomicReference<>();
        // started from a daemon thread so that the server's dispatcher thread is a daemon too
        Thread starter = new Thread(() -> {
            try {
                HttpsServer http = HttpsServer.create(new InetSocketAddress(HOST, PORT), 50);
                http.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                http.createContext("/", handler);
                ExecutorService executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "CloudServer");
                    t.setDaemon(true);
                    return t;
                });
                http.setExecutor(executor);
                http.start();
                result.set(http);
            } catch (Exception e) {
                result.set(e);
            }
        }, "CloudServer-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        if (result.get() instanceof HttpsServer) {
            return (HttpsServer) result.get();
        }
        throw new IllegalStateException("cannot start the cloud stand-in on " + HOST + ":" + PORT,
                (Throwable) result.get());
    }

    private static SSLContext sslContext() throws Exception {
        // Default lookups only: Robolectric puts Conscrypt first, and naming the JDK's provider
        // breaks TLS for the whole JVM.
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(stubFile("server.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** A file of the stand-ins: beside the trust store the JVM was given, else stubs/server in the project. */
    static File stubFile(String name) {
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        if (trustStore != null) {
            File beside = new File(new File(trustStore).getParentFile(), name);
            if (beside.isFile()) {
                return beside;
            }
        }
        return new File(System.getProperty("user.dir"), "stubs/server/" + name);
    }

    // ---------------------------------------------------------------- state

    /** Clears all state and the recorded requests. */
    public synchronized void reset() {
        mRequests.clear();
        mAdvertFq = 5;
        mAdverts.clear();
        mAccounts.reset();
        mDevices.reset();
        mMessages.reset();
        mFriends.reset();
        mCloudVideo.reset();
        mDeviceSettings.reset();
        mCloudStorage.reset();
        mDoorbell.reset();
    }

    /** The accounts the server keeps. */
    public Accounts accounts() {
        return mAccounts;
    }

    /** Each account's devices. */
    public Devices devices() {
        return mDevices;
    }

    /** Each account's messages, and the pushes sent through the MQTT broker. */
    public Messages messages() {
        return mMessages;
    }

    /** Each account's friends, and the devices shared with other accounts. */
    public Friends friends() {
        return mFriends;
    }

    /** Device deletion, pushes, firmware on offer, voice messages and device shadows. */
    public DeviceSettings deviceSettings() {
        return mDeviceSettings;
    }

    /** Doorbells' greetings and visitor logs. */
    public Doorbell doorbell() {
        return mDoorbell;
    }

    /** Each device's cloud storage status, the packages on sale and the orders (all unpaid). */
    public CloudStorage cloudStorage() {
        return mCloudStorage;
    }

    /** Each device's cloud video and event points. */
    public CloudVideo cloudVideo() {
        return mCloudVideo;
    }

    /** Every request so far, oldest first. */
    public List<Request> requests() {
        synchronized (mRequests) {
            return new ArrayList<>(mRequests);
        }
    }

    /** The last request on this path, or null. */
    public Request last(String path) {
        synchronized (mRequests) {
            for (int i = mRequests.size() - 1; i >= 0; i--) {
                if (mRequests.get(i).path.equals(path)) {
                    return mRequests.get(i);
                }
            }
        }
        return null;
    }

    /** Adverts for /ppstrongs/adv: each pair is image URL, open URL (or ""). */
    public synchronized void setAdverts(int fq, String[]... imgUrlAndOpenUrl) {
        mAdvertFq = fq;
        mAdverts.clear();
        for (String[] pair : imgUrlAndOpenUrl) {
            mAdverts.add(new String[] {pair[0], pair.length > 1 && pair[1] != null ? pair[1] : ""});
        }
    }

    // ---------------------------------------------------------------- routes

    /** Adds or replaces a route; a path ending in "/" serves everything under it. */
    public void route(String path, Route route) {
        synchronized (mRoutes) {
            mRoutes.put(path, route);
        }
    }

    private synchronized Reply adverts(Request request) throws Exception {
        JSONArray list = new JSONArray();
        for (String[] advert : mAdverts) {
            list.put(new JSONObject().put("imgUrl", advert[0]).put("openUrl", advert[1]));
        }
        return json(ok().put("fq", mAdvertFq).put("urlList", list));
    }

    private Reply image(Request request) {
        String name = request.path.substring("/img/".length());
        if (!request.method.equals("GET") || !name.endsWith(".png")) {
            return notFound();
        }
        return new Reply(200, "image/png", png(name.hashCode() | 0xFF000000, 64, 64));
    }

    private Reply page(Request request) {
        String name = request.path.substring("/page/".length());
        if (!request.method.equals("GET") || !name.endsWith(".html")) {
            return notFound();
        }
        String title = name.substring(0, name.length() - ".html".length());
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- helpers for routes

    /** A new success object: {"resultCode":"1001"}. */
    public static JSONObject ok() {
        try {
            return new JSONObject().put("resultCode", RESULT_OK);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A failure reply: {"resultCode": code}. */
    public static Reply error(String code) throws Exception {
        return json(new JSONObject().put("resultCode", code));
    }

    public static Reply json(JSONObject object) {
        return new Reply(200, "application/json; charset=utf-8",
                object.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound() {
        return new Reply(404, "text/plain; charset=utf-8",
                "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- plumbing

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            mRequests.add(request);
            Route route = find(request.path);
            reply = route == null ? notFound() : route.handle(request);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8",
                    String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    private Route find(String path) {
        synchronized (mRoutes) {
            Route route = mRoutes.get(path);
            String best = null;
            if (route == null) {
                for (String key : mRoutes.keySet()) {
                    if (key.endsWith("/") && path.startsWith(key) && path.length() > key.length()
                            && (best == null || key.length() > best.length())) {
                        best = key;
                    }
                }
                route = best == null ? null : mRoutes.get(best);
            }
            return route;
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Headers requestHeaders = exchange.getRequestHeaders();
        for (Map.Entry<String, List<String>> entry : requestHeaders.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                headers.put(entry.getKey(), entry.getValue().get(0));
            }
        }
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = headers.get("Content-Type");
        if (contentType != null
                && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                params, body, headers);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** A solid-colour RGB PNG of the given size. */
    static byte[] png(int argb, int width, int height) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3]; // filter byte 0, then RGB
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = (byte) (argb >> 16);
                    row[2 + x * 3] = (byte) (argb >> 8);
                    row[3 + x * 3] = (byte) argb;
                }
                for (int y = 0; y < height; y++) {
                    deflate.write(row);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream header = new DataOutputStream(ihdr);
            header.writeInt(width);
            header.writeInt(height);
            header.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB, deflate, no filter, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
