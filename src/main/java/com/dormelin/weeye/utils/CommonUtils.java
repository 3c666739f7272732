/*
 * Most helpers are stateless. The shared state is the lazily created camera player and one private
 * preferences file that holds the user, the password and the MQTT data. Those objects are stored
 * as Java-serialized bytes in Base64 text and read back by the reverse path. Any read failure
 * counts as nothing stored, so readers get a new empty UserInfo or MqttInfo rather than null. The
 * single-field savers load the stored user, change one field and write the whole object back.
 */
package com.dormelin.weeye.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.MqttInfo;
import com.dormelin.weeye.objects.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers shared by the screens: the logged-in user and MQTT data kept on the phone, toasts and
 * dialogs, the keyboard, app and request headers, and the one camera player.
 */
public class CommonUtils {
    /**
     * One preferences file with three keys: the serialized user, the password as passed in, and
     * the serialized MQTT data.
     */
    private static final String USER_PREFERENCES = "user_info";
    private static final String KEY_USER = "user";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_MQTT = "mqtt";

    /**
     * Created on the first getSdkUtil call. setSdkUtil can replace it, or set it to null so that
     * the next get creates a new one.
     */
    private static CameraPlayer mCameraPlayer;

    /**
     * Synchronized so that two racing first calls do not both create a player.
     */
    public static synchronized CameraPlayer getSdkUtil() {
        if (mCameraPlayer == null) {
            mCameraPlayer = new CameraPlayer();
        }
        return mCameraPlayer;
    }

    public static void setSdkUtil(CameraPlayer cameraPlayer) {
        mCameraPlayer = cameraPlayer;
    }

    /**
     * Stops the phone's vibration (an incoming bell call's).
     */
    public static void virateCancel(Context context) {
        // If the vibrator service is missing, there is simply nothing to cancel.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    /**
     * What the camera SDK connects with: the camera's serial number, UUID, key and ID.
     */
    public static String getCameraString(CameraInfo cameraInfo) {
        // BaseJSONObject.put returns the object, so the four keys chain. A null field is left out,
        // since JSONObject.put with null removes the key.
        return new BaseJSONObject()
                .put("snNum", cameraInfo.getSnNum())
                .put("uuid", cameraInfo.getDeviceUUID())
                .put("hostKey", cameraInfo.getHostKey())
                .put("deviceID", cameraInfo.getDeviceID())
                .toString();
    }

    /**
     * The picture of a device type, on the user's cloud server.
     */
    public static String getDecodeImageUrl(String deviceTypeName, UserInfo userInfo) {
        // Plain concatenation: server S and type name N give "S/img/N.png".
        return userInfo.getApiServer() + "/img/" + deviceTypeName + ".png";
    }

    /**
     * Decodes Base64 and spells the bytes out in bits: '0'/'1', eight per byte, high bit first.
     */
    public static String getFromBASE64(String base64) {
        StringBuilder bits = new StringBuilder();
        // DEFAULT accepts line-wrapped input. Input that is not valid Base64 throws
        // IllegalArgumentException out to the caller.
        for (byte b : Base64.decode(base64, Base64.DEFAULT)) {
            for (int bit = 7; bit >= 0; bit--) {
                // Shifting right and then masking the lowest bit reads bits 7 down to 0, so byte
                // 0x05 gives "00000101". A negative byte works too, because only the low eight
                // bits are taken after sign extension.
                bits.append((b >> bit & 1) == 1 ? '1' : '0');
            }
        }
        return bits.toString();
    }

    public static String decimalToBinary(int value) {
        // No padding is added: 5 gives "101", and a negative value gives 32 digits in two's
        // complement.
        return Integer.toBinaryString(value);
    }

    public static void showToast(String message) {
        Context context = MeariApplication.getInstance();
        // Does nothing before the application instance exists, and nothing for a null message.
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        Context context = MeariApplication.getInstance();
        if (context != null) {
            showToast(context.getString(resId));
        }
    }

    public static Dialog getDlg(Context context, String title, String message,
                                DialogInterface.OnClickListener positiveListener, boolean cancelable) {
        // Returned without being shown, so the caller decides when to show it and can keep it to
        // check isShowing.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setCancelable(cancelable)
                .create();
    }

    public static Dialog showDialog(Activity activity, String message,
                                    DialogInterface.OnClickListener positiveListener, boolean cancelable) {
        // The cancel button only closes the dialog.
        Dialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    public static Dialog showDlg(Context context, String title, String message,
                                 String positive, DialogInterface.OnClickListener positiveListener,
                                 String negative, DialogInterface.OnClickListener negativeListener,
                                 boolean cancelable) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    public static void showKeyBoard(Activity activity, EditText editText) {
        // Focus comes first, because the input method shows only for the focused view.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyBoard(Activity activity) {
        // Without a focused view there is no window token to hide the keyboard from.
        View view = activity.getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void deleteAllFiles(File root) {
        // listFiles gives null for a plain file or an unreadable directory, which ends that
        // branch.
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first, because a directory must be empty before delete can succeed.
                // The root itself is emptied but kept.
                deleteAllFiles(file);
            }
            file.delete();
        }
    }

    public static String getStringDataByResourceId(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads 4 KB at a time until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An I/O failure gives empty text, the same as an empty resource.
            return "";
        }
    }

    /**
     * An int meta-data value of the application's manifest entry, as text ("" when absent).
     */
    public static String getIntMateData(String key, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Only int values are read. A key holding another type gets the Bundle's default of 0,
            // returned as "0".
            if (info.metaData != null && info.metaData.containsKey(key)) {
                return String.valueOf(info.metaData.getInt(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Never returns null: a missing package or version name gives "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getLangType(Context context) {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Headers sent with every cloud request: the app's language and version.
     */
    public static HashMap<String, String> getOKHttpHeader(Context context, String path) {
        HashMap<String, String> headers = new HashMap<>();
        // The language code of the default locale, such as "en".
        headers.put("Accept-Language", getLangType(context));
        headers.put("App-Version", getVersion(context));
        return headers;
    }

    /**
     * Headers carrying a request's parameters and the user's token (paths that read no query).
     */
    public static HashMap<String, String> getOKHttpHeaderParams(Map<String, String> params, String token) {
        HashMap<String, String> headers = new HashMap<>();
        // Null values are skipped rather than sent as empty headers. A parameter named userToken
        // is overwritten by the token put after the loop.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                headers.put(param.getKey(), param.getValue());
            }
        }
        headers.put("userToken", token);
        return headers;
    }

    /**
     * Headers of the device shadow paths: the user's IoT identity and its signature, the Base64
     * HmacSHA1 of "productKey|deviceName" with the IoT secret (as the MQTT password is made).
     */
    public static HashMap<String, String> getIothubHeads(String productKey, String deviceName, String iotSecret) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("productKey", productKey);
        headers.put("deviceName", deviceName);
        try {
            // The signed text is "productKey|deviceName", and the result is Base64 on one line.
            // Any failure in signing or encoding leaves an empty sign instead of failing the
            // request.
            headers.put("sign", BaseUtils.encode(HmacshaUtil.HmacSHA1Encrypt(productKey + '|' + deviceName, iotSecret)));
        } catch (Exception e) {
            headers.put("sign", "");
        }
        return headers;
    }

    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Checks up to 100 running services by fully qualified class name. From Android 8.0 on,
        // this lists only the app's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    private static SharedPreferences getUserPreferences(Context context) {
        return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * A user counts as logged in while one is stored with a user ID.
     */
    public static boolean isLogin(boolean autoLogin) {
        // Works when nothing is stored, because getUserInfo then returns a new UserInfo.
        return getUserInfo(MeariApplication.getInstance()).getUserID() != 0;
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    public static boolean saveAutoLoginData(UserInfo userInfo, String password) {
        return getUserPreferences(MeariApplication.getInstance()).edit()
                .putString(KEY_USER, toText(userInfo))
                .putString(KEY_PASSWORD, password)
                .commit();
    }

    public static void changeAutoLoginNicknameData(String nickname) {
        UserInfo userInfo = getUserInfo(MeariApplication.getInstance());
        // With nothing stored, this saves a new UserInfo that holds only the nickname.
        userInfo.setNickName(nickname);
        getUserPreferences(MeariApplication.getInstance()).edit().putString(KEY_USER, toText(userInfo)).commit();
    }

    public static void saveAutoLoginDataSound(String soundFlag) {
        UserInfo userInfo = getUserInfo(MeariApplication.getInstance());
        userInfo.setSoundFlag(soundFlag);
        getUserPreferences(MeariApplication.getInstance()).edit().putString(KEY_USER, toText(userInfo)).commit();
    }

    public static void clearAutoLoginData() {
        getUserPreferences(MeariApplication.getInstance()).edit()
                .remove(KEY_USER).remove(KEY_PASSWORD).commit();
    }

    public static UserInfo getUserInfo(Context context) {
        // A missing value or a failed read gives a new UserInfo rather than null.
        UserInfo userInfo = (UserInfo) fromText(getUserPreferences(context).getString(KEY_USER, null));
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static String getUserAccount(Context context) {
        return getUserInfo(context).getUserAccount();
    }

    public static long getUserId(Context context) {
        return getUserInfo(context).getUserID();
    }

    public static void saveMqttData(MqttInfo mqttInfo) {
        getUserPreferences(MeariApplication.getInstance()).edit().putString(KEY_MQTT, toText(mqttInfo)).commit();
    }

    public static void clearMqttData() {
        getUserPreferences(MeariApplication.getInstance()).edit().remove(KEY_MQTT).commit();
    }

    public static MqttInfo getMqttInfo(Context context) {
        // Same fallback as for the user: a new MqttInfo when nothing can be read.
        MqttInfo mqttInfo = (MqttInfo) fromText(getUserPreferences(context).getString(KEY_MQTT, null));
        return mqttInfo == null ? new MqttInfo() : mqttInfo;
    }

    private static String toText(Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the stream, so the bytes must be taken after this or the end of the
            // data would be missing.
            out.close();
            // NO_WRAP here matches the NO_WRAP decode in fromText.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A null passed to putString removes the key, so a failed serialization clears the
            // stored entry.
            return null;
        }
    }

    private static Object fromText(String text) {
        if (text == null) {
            return null;
        }
        // Corrupt text or a class that cannot be read fails here and counts as nothing stored.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
