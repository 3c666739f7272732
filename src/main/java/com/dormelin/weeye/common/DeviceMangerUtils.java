package com.dormelin.weeye.common;

import com.dormelin.weeye.objects.CameraInfo;

import java.util.ArrayList;

/**
 * The user's devices as the home list last loaded them.
 */
public class DeviceMangerUtils {
    private static DeviceMangerUtils mInstance;

    private final ArrayList<CameraInfo> mList = new ArrayList<>();

    public static synchronized DeviceMangerUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DeviceMangerUtils();
        }
        return mInstance;
    }

    public ArrayList<CameraInfo> getList() {
        return mList;
    }
}
