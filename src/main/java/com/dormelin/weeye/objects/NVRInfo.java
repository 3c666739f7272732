package com.dormelin.weeye.objects;

/**
 * An NVR of the user's device list (devTypeID 1): its cameras are the devices whose nvrID is its
 * deviceID. It is a device like the others for the cloud (sharing, firmware) and the camera SDK.
 */
public class NVRInfo extends CameraInfo {
    private static final long serialVersionUID = 1L;

    public NVRInfo(CameraInfo device) {
        setDeviceID(device.getDeviceID());
        setDeviceName(device.getDeviceName());
        setSnNum(device.getSnNum());
        setDeviceUUID(device.getDeviceUUID());
        setHostKey(device.getHostKey());
        setTp(device.getTp());
    }
}
