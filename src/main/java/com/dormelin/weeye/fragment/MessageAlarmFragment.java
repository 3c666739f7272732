package com.dormelin.weeye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.MessageDeviceActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.objects.MsgInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The alarm tab: each device with alarm messages and how many. A tap opens the device's messages
 * (MessageDeviceActivity); the boxes, select all and delete clear the chosen devices' messages.
 */
public class MessageAlarmFragment extends BaseFragment {
    private static final String DEVICES_PATH = "/ppstrongs/msg/alarm/devices";
    private static final String DELETE_PATH = "/ppstrongs/msg/delete";
    private static final int ID_LIST = 0;
    private static final int ID_DELETE = 1;

    private View mFragmentView;
    private Unbinder mUnbinder;
    private ImageView mSelectAllImg;
    private BaseQuickAdapter<BaseJSONObject, BaseViewHolder> mAdapter;
    private final Set<String> mSelected = new LinkedHashSet<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragmentView = inflater.inflate(R.layout.fragment_message_alarm, container, false);
        mUnbinder = ButterKnife.bind(this, mFragmentView);
        mSelectAllImg = mFragmentView.findViewById(R.id.select_all_img);
        mAdapter = new BaseQuickAdapter<BaseJSONObject, BaseViewHolder>(R.layout.item_message_device) {
            @Override
            protected void convert(BaseViewHolder helper, BaseJSONObject item) {
                View row = helper.getConvertView();
                String deviceID = item.optString("deviceID");
                ((TextView) row.findViewById(R.id.msg_device_name)).setText(item.optString("deviceName"));
                ((TextView) row.findViewById(R.id.msg_count)).setText(getString(R.string.message_count, item.optInt("count")));
                CheckBox check = row.findViewById(R.id.msg_check);
                check.setOnCheckedChangeListener(null);
                check.setChecked(mSelected.contains(deviceID));
                check.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        mSelected.add(deviceID);
                    } else {
                        mSelected.remove(deviceID);
                    }
                    showSelectAll();
                });
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseJSONObject item = mAdapter.getItem(position);
            MsgInfo msgInfo = new MsgInfo();
            msgInfo.setDeviceID(Long.parseLong(item.optString("deviceID")));
            msgInfo.setDeviceName(item.optString("deviceName"));
            msgInfo.setDeviceUUID(item.optString("deviceUUID"));
            msgInfo.setSnNum(item.optString("snNum"));
            Intent intent = new Intent(getActivity(), MessageDeviceActivity.class);
            intent.putExtra("msgInfo", msgInfo);
            startActivity(intent);
        });
        RecyclerView list = mFragmentView.findViewById(R.id.alarm_device_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(mAdapter);
        return mFragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        postDeviceList();
    }

    private void postDeviceList() {
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + DEVICES_PATH)
                .headers(CommonUtils.getOKHttpHeader(getActivity(), DEVICES_PATH))
                .params(new OKHttpRequestParams().getParams())
                .id(ID_LIST).tag(this)
                .execute(new StringCallback(this));
    }

    public void onSelectAllClick() {
        boolean selectAll = !isAllSelected();
        mSelected.clear();
        if (selectAll) {
            for (BaseJSONObject item : mAdapter.getData()) {
                mSelected.add(item.optString("deviceID"));
            }
        }
        mAdapter.notifyDataSetChanged();
        showSelectAll();
    }

    public void onMessageDeviceDelclick() {
        if (mSelected.isEmpty()) {
            showToast(getString(R.string.nothing_select));
            return;
        }
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("deviceList", String.join("-", mSelected));
        startProgressDialog();
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + DELETE_PATH)
                .headers(CommonUtils.getOKHttpHeader(getActivity(), DELETE_PATH))
                .params(params.getParams())
                .id(ID_DELETE).tag(this)
                .execute(new StringCallback(this));
    }

    private boolean isAllSelected() {
        return !mAdapter.getData().isEmpty() && mSelected.size() == mAdapter.getData().size();
    }

    private void showSelectAll() {
        mSelectAllImg.setImageResource(isAllSelected() ? R.mipmap.icon_select_p : R.mipmap.ic_select_n);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (mFragmentView == null) {
            return;
        }
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        if (id == ID_DELETE) {
            mSelected.clear();
            postDeviceList();
            return;
        }
        ArrayList<BaseJSONObject> devices = new ArrayList<>();
        BaseJSONArray result = responseData.getJsonResult().optBaseJSONArray("result");
        for (int i = 0; result != null && i < result.length(); i++) {
            devices.add(result.optBaseJSONObject(i));
        }
        mSelected.retainAll(ids(devices));
        mAdapter.setNewData(devices);
        showSelectAll();
        mFragmentView.findViewById(R.id.alarm_empty).setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static Set<String> ids(ArrayList<BaseJSONObject> devices) {
        Set<String> ids = new LinkedHashSet<>();
        for (BaseJSONObject device : devices) {
            ids.add(device.optString("deviceID"));
        }
        return ids;
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        mFragmentView = null;
        super.onDestroyView();
    }
}
