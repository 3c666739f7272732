/*
 * Shows a list of addable device types built from a string array resource and starts a setup
 * screen for the tapped type. initArmList must fill mDeviceList before initView hands the list to
 * the adapter, and onCreate's call order guarantees this. A tap on type 1 starts
 * NvrAddMethodActivity, while the other types start AddCameraMethodActivity with setup extras;
 * both use request code 26. When that screen returns OK with back_home set to 1, this activity
 * passes the result on and finishes too.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dormelin.weeye.adapter.DeviceTypeAdapter;
import com.dormelin.weeye.objects.DeviceTypeInfo;

import java.util.ArrayList;

public class AddDeviceActivity
        extends BaseActivity {
    @BindView(R.id.frameRateList)
    public RecyclerView mRecyclerView;

    private ArrayList<DeviceTypeInfo> mDeviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        getTopTitleView();
        initArmList();
        mCenter.setText(getString(R.string.select_device_title));
        initView();
    }

    private void initView() {
        DeviceTypeAdapter deviceTypeAdapter = new DeviceTypeAdapter(this);
        mRecyclerView.setAdapter(deviceTypeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceTypeAdapter.setNewData(mDeviceList);
        deviceTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            DeviceTypeInfo data = deviceTypeAdapter.getItem(position);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Types 2 to 5 use DistributionType 1, and type 7 uses 3; both run with ApMode off and
            // show_other on. Type 6 alone uses DistributionType 2 with ApMode on and show_other
            // off. For example, the first list entry has type 4, so it opens
            // AddCameraMethodActivity with DistributionType 1.
            switch (data.getDeviceTypeId()) {

                case 2:
                case 3:
                case 4:
                case 5:
                    bundle.putInt("deviceTypeID",data.getDeviceTypeId());
                    bundle.putInt("DistributionType", 1);
                    bundle.putBoolean("ApMode", false);
                    bundle.putBoolean("show_other", true);
                    intent.setClass(this, AddCameraMethodActivity.class);

                    break;

                case 6:
                    bundle.putInt("deviceTypeID",data.getDeviceTypeId());
                    bundle.putInt("DistributionType", 2);
                    bundle.putBoolean("ApMode", true);
                    bundle.putBoolean("show_other", false);
                    intent.setClass(this, AddCameraMethodActivity.class);

                    break;
                case 7:
                    bundle.putInt("deviceTypeID",data.getDeviceTypeId());
                    bundle.putInt("DistributionType", 3);
                    bundle.putBoolean("ApMode", false);
                    bundle.putBoolean("show_other", true);
                    intent.setClass(this, AddCameraMethodActivity.class);

                    break;
                // Type 1 gets no extras, so the bundle attached below stays empty.
                case 1:
                    intent.setClass(this, NvrAddMethodActivity.class);

                    break;
            }

            intent.putExtras(bundle);
            // Request code 26 must match the check in onActivityResult, or a back_home reply from
            // the started screen is ignored.
            startActivityForResult(intent,26);
        });
    }

    private void initArmList() {
        // Each array entry becomes one list item, and its position picks the icon and type id, so
        // reordering the resource changes which setup a name leads to.
        String[] list = getResources().getStringArray(R.array.add_device_list);
        mDeviceList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            DeviceTypeInfo deviceInfo = new DeviceTypeInfo();
            deviceInfo.setDeviceName(list[i]);
            // Entries past index 1 are cameras of types 2, 3, 5, 7 and 1, in that order.
            switch (i){
                case 0:
                    deviceInfo.setDeviceImageId(R.mipmap.ic_bell);
                    deviceInfo.setDeviceTypeId(4);
                    break;
                case 1:
                    deviceInfo.setDeviceImageId(R.mipmap.ic_voice_bell);
                    deviceInfo.setDeviceTypeId(6);
                    break;
                default:
                    deviceInfo.setDeviceImageId(R.mipmap.ic_default_ipc);
                    // Index 2 maps to slot 0 (type 2) and index 6 maps to slot 4 (type 1). An
                    // array longer than seven entries would index past the five-slot table and
                    // throw.
                    deviceInfo.setDeviceTypeId(new int[]{2, 3, 5, 7, 1}[i - 2]);
                    break;
            }
            mDeviceList.add(deviceInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 26 && resultCode ==RESULT_OK) {
            // back_home == 1: pass the result on and close this screen
            if (data != null && data.getExtras() != null) {
                int backHome = data.getExtras().getInt("back_home");
                if (backHome == 1) {
                    this.setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    }
}
