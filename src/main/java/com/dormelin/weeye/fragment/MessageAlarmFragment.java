/*
 * The Alarms tab: lists devices with alarm messages and the count for each. Row check boxes go
 * through the shared message-list base, via bindCheck. A row tap builds a MsgInfo from the row's
 * JSON and opens that device's messages. The list is requested again on every resume.
 */
package com.dormelin.weeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.MessageDeviceActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONObject;

import butterknife.ButterKnife;

/**
 * The alarm tab: each device with alarm messages and how many. A tap opens the device's messages
 * (MessageDeviceActivity); the boxes, select all and delete clear the chosen devices' messages.
 */
public class MessageAlarmFragment extends MessageListFragment {
    /**
     * Returns the devices that have alarm messages; the reply is marked with the base's ID_LIST.
     */
    private static final String DEVICES_PATH = "/ppstrongs/msg/alarm/devices";

    public MessageAlarmFragment() {
        // Sets up the shared base with device-level field names and this layout's empty view.
        super("deviceID", "deviceList", R.id.alarm_empty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_message_alarm, container, false);
        mUnbinder = ButterKnife.bind(this, mFragmentView);
        // Looked up directly from the view and handed to the base through mSelectAllImg.
        mSelectAllImg = mFragmentView.findViewById(R.id.select_all_img);
        mAdapter = new BaseQuickAdapter<BaseJSONObject, BaseViewHolder>(R.layout.item_message_device) {
            @Override
            protected void convert(BaseViewHolder helper, BaseJSONObject item) {
                View row = helper.getConvertView();
                ((TextView) row.findViewById(R.id.msg_device_name)).setText(item.optString("deviceName"));
                ((TextView) row.findViewById(R.id.msg_count)).setText(getString(R.string.message_count, item.optInt("count")));
                // The base draws and toggles this row's check box from its JSON item.
                bindCheck(row.findViewById(R.id.msg_check), item);
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseJSONObject item = mAdapter.getItem(position);
            MsgInfo msgInfo = new MsgInfo();
            // deviceID comes as a string and is parsed to a long; a non-numeric value throws
            // NumberFormatException.
            msgInfo.setDeviceID(Long.parseLong(item.optString("deviceID")));
            msgInfo.setDeviceName(item.optString("deviceName"));
            msgInfo.setDeviceUUID(item.optString("deviceUUID"));
            msgInfo.setSnNum(item.optString("snNum"));
            Intent intent = new Intent(getActivity(), MessageDeviceActivity.class);
            // Opens MessageDeviceActivity with the MsgInfo as the "msgInfo" extra.
            intent.putExtra("msgInfo", msgInfo);
            startActivity(intent);
        });
        showList(mFragmentView.findViewById(R.id.alarm_device_list), mAdapter);
        return mFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the counts after the user comes back from a device's
        // messages.
        postList();
    }

    @Override
    void postList() {
        postPath(DEVICES_PATH, new OKHttpRequestParams(), ID_LIST);
    }
}
