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

    public void setList(ArrayList<CameraInfo> list) {
        mList.clear();
        mList.addAll(list);
    }

    /**
     * Puts a changed device in place of the one with its device ID.
     */
    public void changeCameraInfo(CameraInfo cameraInfo) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getDeviceID().equals(cameraInfo.getDeviceID())) {
                mList.set(i, cameraInfo);
            }
        }
    }
}
