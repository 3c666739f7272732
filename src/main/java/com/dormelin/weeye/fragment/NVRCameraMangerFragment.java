/*
 * Shows the cameras behind one NVR. It asks the cloud for the user's whole device list and keeps
 * only the devices whose nvrID matches the NVR's deviceID. Each of the five menu entries starts
 * its screen for a result, passing the NVR in the "nvrInfo" extra, and only a successful
 * add-camera result reloads the list. When the view is created, it also asks the camera SDK to
 * connect to the NVR, and shows a toast if that fails.
 */
package com.dormelin.weeye.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.AddNvrCameraActivity;
import com.dormelin.weeye.FormatNvrActivity;
import com.dormelin.weeye.NVRVersionActivity;
import com.dormelin.weeye.NVRWifiActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.ShareNvrActivity;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.NVRInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;

import java.util.ArrayList;

/**
 * An NVR's cameras (the user's devices whose nvrID is the NVR's), and its menu: add a camera,
 * Wi-Fi, firmware, format the disk, share. The camera SDK is connected to the NVR here, for the
 * menu's screens.
 */
public class NVRCameraMangerFragment extends BaseFragment {
    private static final String DEVICE_LIST_PATH = "/ppstrongs/device/list";
    /**
     * MENU, SCREENS and REQUESTS are parallel arrays. Index i gives the clicked view, the activity
     * to start and its request code. The loop in onCreateView reads all three with the same i, so
     * they must keep the same length and order.
     */
    private static final int[] MENU = {R.id.nvr_add_camera, R.id.nvr_wifi, R.id.nvr_version, R.id.nvr_format, R.id.nvr_share};
    private static final Class<?>[] SCREENS = {AddNvrCameraActivity.class, NVRWifiActivity.class,
            NVRVersionActivity.class, FormatNvrActivity.class, ShareNvrActivity.class};
    private static final int[] REQUESTS = {ActivityType.ACTIVITY_ADD_NVR_CAMERA, ActivityType.ACTIVITY_NVRWIFI,
            ActivityType.ACTIVITY_UPDATEDEVICE, ActivityType.ACTIVITY_FORMATNVRSD, ActivityType.ACTIVITY_SHAREDEVICE};

    /**
     * Handler on the main looper. The SDK failure is posted here, so the toast is shown on the
     * main thread whatever thread the SDK calls back on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mFragmentView;
    private NVRInfo mNvrInfo;
    private BaseQuickAdapter<CameraInfo, BaseViewHolder> mAdapter;

    public static NVRCameraMangerFragment newInstance(NVRInfo nvrInfo) {
        NVRCameraMangerFragment fragment = new NVRCameraMangerFragment();
        Bundle args = new Bundle();
        args.putSerializable("NVRInfo", nvrInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_nvr_camera, container, false);
        // Requires the arguments set by newInstance; without them getArguments returns null.
        mNvrInfo = (NVRInfo) getArguments().getSerializable("NVRInfo");
        // Rows show the device name and the string home_online when getCameraStatus is 1, or
        // home_offline for any other value.
        mAdapter = new BaseQuickAdapter<CameraInfo, BaseViewHolder>(R.layout.item_device) {
            @Override
            protected void convert(BaseViewHolder helper, CameraInfo item) {
                ((TextView) helper.getConvertView().findViewById(R.id.device_name)).setText(item.getDeviceName());
                ((TextView) helper.getConvertView().findViewById(R.id.device_state)).setText(
                        item.getCameraStatus() == 1 ? R.string.home_online : R.string.home_offline);
            }
        };
        showList(mFragmentView.findViewById(R.id.nvr_camera_list), mAdapter);
        for (int i = 0; i < MENU.length; i++) {
            // The intent and request code are built per iteration and captured by that entry's
            // click listener, so each entry starts its own screen.
            Intent intent = new Intent(getActivity(), SCREENS[i]).putExtra("nvrInfo", mNvrInfo);
            int request = REQUESTS[i];
            mFragmentView.findViewById(MENU[i]).setOnClickListener(v -> startActivityForResult(intent, request));
        }
        // Connection success is ignored; only failure is reported, as a toast.
        CommonUtils.getSdkUtil().connectIPC2(CommonUtils.getCameraString(mNvrInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.post(() -> CommonUtils.showToast(R.string.nvr_connect_fail));
            }
        });
        postCameraList();
        return mFragmentView;
    }

    private void postCameraList() {
        postPath(DEVICE_LIST_PATH, new OKHttpRequestParams(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the other menu screens, and cancelled adds, leave the list as it is.
        if (requestCode == ActivityType.ACTIVITY_ADD_NVR_CAMERA && resultCode == Activity.RESULT_OK) {
            postCameraList();
        }
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        if (mFragmentView == null) {
            return;
        }
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        ArrayList<CameraInfo> cameras = new ArrayList<>();
        for (CameraInfo device : JsonUtil.getCameraInfos(responseData.getJsonResult().optBaseJSONArray("result"))) {
            // The numeric nvrID is turned into a string and compared with deviceID, so nvrID 1024
            // matches only the deviceID "1024".
            if (String.valueOf(device.getNvrID()).equals(mNvrInfo.getDeviceID())) {
                cameras.add(device);
            }
        }
        mAdapter.setNewData(cameras);
        // The empty view shows when no device in the reply belongs to this NVR.
        mFragmentView.findViewById(R.id.nvr_camera_empty).setVisibility(cameras.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // A null view makes callback drop replies that arrive after the view is gone.
        mFragmentView = null;
        super.onDestroyView();
    }
}
