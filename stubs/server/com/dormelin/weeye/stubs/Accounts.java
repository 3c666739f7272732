// Part of the cloud server stand-in (CloudServer): the accounts it keeps, with the paths of log in,
// region redirect, registration, verification codes, passwords, nickname, avatar upload, log out,
// account deletion, TV login, push sound and feedback.
package com.dormelin.weeye.stubs;

import com.dormelin.weeye.stubs.CloudServer.Reply;
import com.dormelin.weeye.stubs.CloudServer.Request;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Accounts {
    /** Result codes the stand-in answers with, besides 1001 (success). */
    public static final String CODE_SENT_RECENTLY = "1004";
    public static final String WRONG_CODE = "1005";
    public static final String NO_ACCOUNT = "1007";
    public static final String WRONG_PASSWORD = "1008";
    public static final String ACCOUNT_EXISTS = "1009";
    public static final String NOT_LOGGED_IN = "1010";
    public static final String OTHER_REGION = "1048";

    /** One account; passwords are kept as the app sends them (DES-encoded). */
    public static final class Account {
        public final String account;
        public String password;
        public String nickName;
        public final String countryCode;
        public final String phoneCode;
        public final long userID;
        public String userToken;
        public boolean markedForDeletion;
        /** The last avatar uploaded, as sent (image bytes), or null. */
        public byte[] headIcon;
        /** Push sound, as the More tab sets it ("0" = on). */
        public String soundFlag = "0";
        /** The secret of the account's IoT identity (login answer's mqtt), which signs shadow requests. */
        public String iotSecret;
        /** The day the account was registered, yyyy-MM-dd. */
        public String regDate = LocalDate.now().toString();

        Account(String account, String password, String nickName, String countryCode, String phoneCode, long userID) {
            this.account = account;
            this.password = password;
            this.nickName = nickName;
            this.countryCode = countryCode;
            this.phoneCode = phoneCode;
            this.userID = userID;
        }
    }

    private final Map<String, Account> mAccounts = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    /** When the last code went to each account; another is sent CODE_WAIT seconds later. */
    private final Map<String, Long> mCodeSent = new HashMap<>();
    private static final int CODE_WAIT = 60;
    private final Map<String, String> mTvLogins = new HashMap<>();
    private final Map<String, List<String>> mFeedback = new HashMap<>();
    private final Random mRandom = new Random();
    private long mNextUserID;

    Accounts(CloudServer server) {
        server.route("/ppstrongs/redirect", this::redirect);
        server.route("/ppstrongs/app/user/login2", this::login);
        server.route("/ppstrongs/getEmailVerifaction.action", this::sendCode);
        server.route("/ppstrongs/register2.action", this::register);
        server.route("/ppstrongs/updatePassword2", this::updatePassword);
        server.route("/ppstrongs/updateNickName.action", this::updateNickName);
        // No avatar path is named by the app: this one is the stand-in's (image = base64 bytes).
        server.route("/ppstrongs/uploadHeadIcon.action", this::upload);
        // and the avatar uploaded, served where the upload and later logins say
        server.route("/ppstrongs/headIcon/", this::headIcon);
        server.route("/ppstrongs/logOut.action", this::logOut);
        server.route("/pps/user/recycle/mark", this::markForDeletion);
        server.route("/ppstrongs/login/qr", this::loginTv);
        server.route("/ppstrongs/updateSoundFlag.action", this::updateSoundFlag);
        // No feedback path is named by the app: this one is the stand-in's (content = the text).
        server.route("/ppstrongs/feedback.action", this::feedback);
        reset();
    }

    synchronized void reset() {
        mAccounts.clear();
        mCodes.clear();
        mCodeSent.clear();
        mTvLogins.clear();
        mFeedback.clear();
        mNextUserID = 1000;
    }

    /** Adds an account; password is the DES-encoded form the app sends. */
    public synchronized Account add(String account, String desPassword, String nickName, String countryCode, String phoneCode) {
        Account added = new Account(account, desPassword, nickName, countryCode, phoneCode, mNextUserID++);
        mAccounts.put(account, added);
        return added;
    }

    public synchronized Account get(String account) {
        return mAccounts.get(account);
    }

    /** The verification code last issued to an account (what the e-mail would carry), or null. */
    public synchronized String code(String account) {
        return mCodes.get(account);
    }

    /** A TV waiting to be logged in with this tmpToken (what its QR code would carry). */
    public synchronized void addTvLogin(String tmpToken) {
        mTvLogins.put(tmpToken, "");
    }

    /** The account a TV was logged in with, "" while waiting, or null if unknown. */
    public synchronized String tvLogin(String tmpToken) {
        return mTvLogins.get(tmpToken);
    }

    /** The feedback texts an account has sent, oldest first. */
    public synchronized List<String> feedback(String account) {
        return new ArrayList<>(mFeedback.getOrDefault(account, new ArrayList<>()));
    }

    /** The logged-in account a request's userID and userToken (parameters, or headers) name, or null. */
    Account session(Request request) {
        String userID = request.param("userID") != null ? request.param("userID") : request.header("userID");
        String userToken = request.param("userToken") != null ? request.param("userToken") : request.header("userToken");
        for (Account account : mAccounts.values()) {
            if (String.valueOf(account.userID).equals(userID)
                    && account.userToken != null && account.userToken.equals(userToken)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The account whose IoT identity signs a request (device shadow paths): headers productKey,
     * deviceName and sign, the Base64 HmacSHA1 of "productKey|deviceName" with its iotSecret; or
     * null.
     */
    synchronized Account iot(Request request) throws Exception {
        for (Account account : mAccounts.values()) {
            String deviceName = MqttBroker.deviceName(account.userID);
            if (account.iotSecret != null && MqttBroker.PRODUCT_KEY.equals(request.header("productKey"))
                    && deviceName.equals(request.header("deviceName"))) {
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(new SecretKeySpec(account.iotSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
                byte[] sign = mac.doFinal((MqttBroker.PRODUCT_KEY + "|" + deviceName).getBytes(StandardCharsets.UTF_8));
                return Base64.getEncoder().encodeToString(sign).equals(request.header("sign")) ? account : null;
            }
        }
        return null;
    }

    private synchronized Reply redirect(Request request) throws Exception {
        Account account = mAccounts.get(request.param("userAccount"));
        String countryCode = request.param("countryCode");
        if (account != null && !account.countryCode.equals(countryCode)) {
            return CloudServer.json(new JSONObject().put("resultCode", OTHER_REGION)
                    .put("result", new JSONObject().put("gwCode", account.countryCode).put("lastRegDate", account.regDate)));
        }
        return CloudServer.json(CloudServer.ok().put("result", new JSONObject()
                .put("apiServer", CloudServer.API_SERVER)
                .put("countryCode", countryCode)
                .put("userAccount", request.param("userAccount"))));
    }

    private synchronized Reply login(Request request) throws Exception {
        Account account = mAccounts.get(request.param("userAccount"));
        if (account == null || account.markedForDeletion) {
            return CloudServer.error(NO_ACCOUNT);
        }
        if (!account.password.equals(request.param("password"))) {
            return CloudServer.error(WRONG_PASSWORD);
        }
        return loggedIn(account);
    }

    private Reply loggedIn(Account account) throws Exception {
        return loggedIn(account, true);
    }

    private Reply loggedIn(Account account, boolean newToken) throws Exception {
        if (newToken) {
            account.userToken = Long.toHexString(mRandom.nextLong());
        }
        // The broker (MqttBroker) lets anyone in; the app connects as "iot-dev/{pk}/{dn}".
        String deviceName = MqttBroker.deviceName(account.userID);
        account.iotSecret = Long.toHexString(mRandom.nextLong());
        JSONObject mqtt = new JSONObject()
                .put("productKey", MqttBroker.PRODUCT_KEY)
                .put("deviceName", deviceName)
                .put("iotSecret", account.iotSecret)
                .put("hostname", MqttBroker.HOST)
                .put("tlsport", String.valueOf(MqttBroker.SSL_PORT))
                .put("username", "iot-dev/" + MqttBroker.PRODUCT_KEY + "/" + deviceName);
        JSONObject user = new JSONObject()
                .put("userID", account.userID)
                .put("userToken", account.userToken)
                .put("userAccount", account.account)
                .put("nickName", account.nickName)
                .put("countryCode", account.countryCode)
                .put("phoneCode", account.phoneCode)
                .put("soundFlag", account.soundFlag)
                .put("imageUrl", account.headIcon == null ? "" : headIconUrl(account))
                .put("mqtt", mqtt);
        return CloudServer.json(CloudServer.ok().put("t", String.valueOf(System.currentTimeMillis())).put("result", user));
    }

    private synchronized Reply sendCode(Request request) throws Exception {
        String account = request.param("userAccount");
        long now = System.currentTimeMillis();
        long timeLeft = CODE_WAIT - (now - mCodeSent.getOrDefault(account, 0L)) / 1000;
        if (timeLeft > 0) {
            return CloudServer.json(new JSONObject().put("resultCode", CODE_SENT_RECENTLY).put("timeLeft", timeLeft));
        }
        mCodes.put(account, String.format("%06d", mRandom.nextInt(1_000_000)));
        mCodeSent.put(account, now);
        return CloudServer.json(CloudServer.ok().put("timeLeft", CODE_WAIT));
    }

    private boolean takeCode(String account, String code) {
        if (code != null && code.equals(mCodes.get(account))) {
            mCodes.remove(account);
            return true;
        }
        return false;
    }

    private synchronized Reply register(Request request) throws Exception {
        String account = request.param("userAccount");
        if (mAccounts.containsKey(account)) {
            return CloudServer.error(ACCOUNT_EXISTS);
        }
        // The app asks e-mail accounts for no code (its code field shows for phone numbers only).
        boolean email = account != null && account.contains("@");
        String code = request.param("verificationCode");
        if (!(email && (code == null || code.isEmpty())) && !takeCode(account, code)) {
            return CloudServer.error(WRONG_CODE);
        }
        return loggedIn(add(account, request.param("password"), request.param("nickName"),
                request.param("countryCode"), request.param("phoneCode")));
    }

    private synchronized Reply updatePassword(Request request) throws Exception {
        Account account = mAccounts.get(request.param("userAccount"));
        if (account == null) {
            return CloudServer.error(NO_ACCOUNT);
        }
        if (!takeCode(account.account, request.param("verificationCode"))) {
            return CloudServer.error(WRONG_CODE);
        }
        account.password = request.param("password");
        // The reply logs the account in, keeping a session that is already open.
        return loggedIn(account, account.userToken == null);
    }

    private synchronized Reply updateNickName(Request request) throws Exception {
        Account account = session(request);
        if (account == null) {
            return CloudServer.error(NOT_LOGGED_IN);
        }
        account.nickName = request.param("nickName");
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply upload(Request request) throws Exception {
        Account account = session(request);
        if (account == null) {
            return CloudServer.error(NOT_LOGGED_IN);
        }
        account.headIcon = Base64.getDecoder().decode(request.param("image"));
        return CloudServer.json(CloudServer.ok().put("imageUrl", headIconUrl(account)));
    }

    private static String headIconUrl(Account account) {
        return CloudServer.API_SERVER + "/ppstrongs/headIcon/" + account.userID + ".png";
    }

    /** The avatar an account uploaded, as uploaded. */
    private synchronized Reply headIcon(Request request) throws Exception {
        for (Account account : mAccounts.values()) {
            if (account.headIcon != null && request.path.equals("/ppstrongs/headIcon/" + account.userID + ".png")) {
                return new Reply(200, "application/octet-stream", account.headIcon);
            }
        }
        return CloudServer.notFound();
    }

    private synchronized Reply logOut(Request request) throws Exception {
        Account account = session(request);
        if (account == null) {
            return CloudServer.error(NOT_LOGGED_IN);
        }
        account.userToken = null;
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply markForDeletion(Request request) throws Exception {
        Account account = session(request);
        if (account == null) {
            return CloudServer.error(NOT_LOGGED_IN);
        }
        account.markedForDeletion = true;
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply loginTv(Request request) throws Exception {
        Account account = session(request);
        if (account == null) {
            return CloudServer.error(NOT_LOGGED_IN);
        }
        if (!mTvLogins.containsKey(request.param("tmpToken"))) {
            return CloudServer.error(WRONG_CODE);
        }
        mTvLogins.put(request.param("tmpToken"), account.account);
        return CloudServer.json(CloudServer.ok());
    }

    private synchronized Reply updateSoundFlag(Request request) throws Exception {
        Account account = session(request);
        if (account == null) {
            return CloudServer.error(NOT_LOGGED_IN);
        }
        account.soundFlag = request.param("soundFlag");
        return CloudServer.json(CloudServer.ok().put("soundFlag", account.soundFlag));
    }

    private synchronized Reply feedback(Request request) throws Exception {
        Account account = session(request);
        if (account == null) {
            return CloudServer.error(NOT_LOGGED_IN);
        }
        mFeedback.computeIfAbsent(account.account, k -> new ArrayList<>()).add(request.param("content"));
        return CloudServer.json(CloudServer.ok());
    }
}
