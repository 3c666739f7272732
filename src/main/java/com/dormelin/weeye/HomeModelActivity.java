/*
 * Edits a camera's sleep slots. On open, loadTimes uses the shared camera SDK player, connecting
 * first when it is not logged in, and getTimes reads "sleep_time" from the settings GET reply into
 * TimeAdapter. In normal mode a tap on a slot opens showTimeDialog; in edit mode taps toggle a
 * selection that the delete button removes. Save sends every slot and a "sleep" value in one POST
 * through the same player. Only when that succeeds does it update the cached CameraInfo and return
 * the slots.
 */
package com.dormelin.weeye;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.common.DeviceMangerUtils;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.HomeTimeInfo;
import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * A camera's sleep schedule ("sleep_time" in /devices/settings): add, edit and delete time slots,
 * then save them to the camera. Extras "cameraInfo" and "type" (1 = from the live view, where
 * saving slots also turns time mode on); returns RESULT_OK with "HomeTimeInfos" and "cameraInfo".
 */
public class HomeModelActivity extends BaseActivity {
    /**
     * Accepts 24-hour "HH:mm" from 00:00 to 23:59 with two digits in each part, so "7:30" and
     * "24:00" fail.
     */
    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");
    /**
     * Sent as "deviceurl" inside the JSON handed to the SDK, for both the GET and the POST.
     */
    private static final String SETTINGS_URL = "http://127.0.0.1/devices/settings";

    @BindView(R.id.btn_delete)
    public View mMsgDelBtn;
    @BindView(R.id.text_desc)
    public TextView mDescText;
    @BindView(R.id.time_recyclerView)
    public RecyclerView mRecyclerView;

    private CameraInfo mCameraInfo;
    private int mType;
    private TimeAdapter mAdapter;
    /**
     * True in select-and-delete mode; only setEditView changes it, so the selection, the buttons
     * and the description change together.
     */
    private boolean mEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_model);
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        mType = getIntent().getIntExtra("type", 0);
        mCenter.setText(R.string.home_model_title);
        mRightText.setText(R.string.save);
        mRightText.setOnClickListener(v -> onSaveClick());
        mAdapter = new TimeAdapter();
        // A tap's meaning is decided by mEdit at the moment of the tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mEdit) {
                mAdapter.toggle(position);
            } else {
                showTimeDialog(position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Called before loading, so the screen opens out of edit mode with an empty selection.
        setEditView(false);
        loadTimes();
    }

    private void loadTimes() {
        startProgressDialog();
        CameraPlayer player = CommonUtils.getSdkUtil();
        // A player that is already logged in is reused; otherwise connectIPC2 connects to this
        // camera first, and the read follows on success.
        if (player.IsLogined()) {
            getTimes(player);
            return;
        }
        player.connectIPC2(CommonUtils.getCameraString(mCameraInfo), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                getTimes(player);
            }

            @Override
            public void PPFailureError(String errorMsg) {
                onCameraFailed(R.string.home_model_load_failed);
            }
        });
    }

    private void getTimes(CameraPlayer player) {
        BaseJSONObject json = new BaseJSONObject().put("action", "GET").put("deviceurl", SETTINGS_URL);
        player.commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                // SDK replies can arrive after the screen has closed; in that case nothing is
                // touched.
                if (isFinishing()) {
                    return;
                }
                stopProgressDialog();
                // A reply that is not JSON leaves the list as it was and shows the load-failure
                // toast; updateDesc still runs.
                try {
                    mAdapter.setNewData(JsonUtil.getHomeTimeInfos(new BaseJSONObject(successMsg).optBaseJSONArray("sleep_time")));
                } catch (JSONException e) {
                    showToast(getString(R.string.home_model_load_failed));
                }
                updateDesc();
            }

            @Override
            public void PPFailureError(String errorMsg) {
                onCameraFailed(R.string.home_model_load_failed);
            }
        });
    }

    /**
     * Shared failure path for connect, read and save; once the screen is finishing, the failure is
     * ignored.
     */
    private void onCameraFailed(int message) {
        if (!isFinishing()) {
            stopProgressDialog();
            showToast(getString(message));
        }
    }

    @OnClick(R.id.add_time)
    public void onAddTimeClick() {
        showTimeDialog(-1);
    }

    @OnClick(R.id.submitRegisterBtn)
    public void onEditClick() {
        setEditView(!mEdit);
    }

    @OnClick(R.id.btn_delete)
    public void onMessageDeviceDelclick() {
        // Removes every slot in the selection set from the adapter's list and lets setEditView
        // redraw it; the camera keeps its slots until Save.
        mAdapter.getData().removeAll(mAdapter.mSelected);
        setEditView(false);
    }

    private void setEditView(boolean edit) {
        mEdit = edit;
        // The selection is cleared on every mode change, so old choices never carry over.
        mAdapter.mSelected.clear();
        mRightBtn.setImageResource(edit ? R.drawable.btn_cancel : R.drawable.btn_delete);
        mMsgDelBtn.setVisibility(edit ? View.VISIBLE : View.GONE);
        findViewById(R.id.add_time).setVisibility(edit ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
        updateDesc();
    }

    private void updateDesc() {
        if (mEdit) {
            mDescText.setText(R.string.home_model_edit_desc);
        } else {
            mDescText.setText(mAdapter.getData().isEmpty() ? R.string.home_model_empty : R.string.home_model_desc);
        }
    }

    /**
     * Start, end ("HH:mm") and days of a slot; position -1 adds one.
     */
    private void showTimeDialog(final int position) {
        // For position -1, old is null and the dialog adds a new slot; this relies on getItem
        // returning null for that position.
        final HomeTimeInfo old = mAdapter.getItem(position);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_home_time, null);
        final EditText start = view.findViewById(R.id.et_start_time);
        final EditText stop = view.findViewById(R.id.et_stop_time);
        LinearLayout dayLayout = view.findViewById(R.id.ll_days);
        String[] names = getResources().getStringArray(R.array.home_model_days);
        // The first seven children of ll_days are the day boxes; box i stands for day i + 1, so
        // repeat values run from 1 to 7.
        final CheckBox[] days = new CheckBox[7];
        for (int i = 0; i < days.length; i++) {
            days[i] = (CheckBox) dayLayout.getChildAt(i);
            days[i].setText(names[i]);
        }
        if (old != null) {
            start.setText(old.getStart_time());
            stop.setText(old.getStop_time());
            // Stored days outside 1 to 7 are skipped.
            for (int day : old.getRepeat()) {
                if (day >= 1 && day <= 7) {
                    days[day - 1].setChecked(true);
                }
            }
        }
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(old == null ? R.string.home_model_add : R.string.home_model_edit)
                .setView(view)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.show();
        // The OK listener is replaced after show, so a failed check keeps the dialog open; a
        // listener set on the builder would close it on every press.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String from = start.getText().toString().trim();
            String to = stop.getText().toString().trim();
            ArrayList<Integer> picked = new ArrayList<>();
            for (int i = 0; i < days.length; i++) {
                if (days[i].isChecked()) {
                    picked.add(i + 1);
                }
            }
            // Only the format is checked, so a slot whose end comes before its start, such as
            // 22:00 to 06:00, passes.
            if (!TIME.matcher(from).matches() || !TIME.matcher(to).matches()) {
                showToast(getString(R.string.home_model_time_error));
                return;
            }
            if (picked.isEmpty()) {
                showToast(getString(R.string.home_model_days_error));
                return;
            }
            // An edit changes the existing object in place, so the list already holds it; only a
            // new slot is appended.
            HomeTimeInfo info = old == null ? new HomeTimeInfo() : old;
            info.setStart_time(from);
            info.setStop_time(to);
            // Days keep checkbox order, so ticking box 3 and then box 1 gives [1, 3].
            int[] repeat = new int[picked.size()];
            for (int i = 0; i < repeat.length; i++) {
                repeat[i] = picked.get(i);
            }
            info.setRepeat(repeat);
            if (old == null) {
                mAdapter.getData().add(info);
            }
            mAdapter.notifyDataSetChanged();
            updateDesc();
            dialog.dismiss();
        });
    }

    private void onSaveClick() {
        // A copy of the list at save time; the same copy is sent and returned.
        final ArrayList<HomeTimeInfo> infos = new ArrayList<>(mAdapter.getData());
        BaseJSONArray slots = new BaseJSONArray();
        for (HomeTimeInfo info : infos) {
            JSONArray repeat = new JSONArray();
            for (int day : info.getRepeat()) {
                repeat.put(day);
            }
            slots.put(new BaseJSONObject()
                    .put("start_time", info.getStart_time())
                    .put("stop_time", info.getStop_time())
                    .put("repeat", repeat)
                    .put("enable", info.isEnable()));
        }
        BaseJSONObject json = new BaseJSONObject()
                .put("action", "POST")
                .put("deviceurl", SETTINGS_URL)
                .put("sleep_time", slots);
        // With type 1 and at least one slot, sleep becomes "time"; otherwise the camera's current
        // value is sent back unchanged, so type 0 keeps it even with slots.
        final String sleep = mType == 1 && !infos.isEmpty() ? "time" : mCameraInfo.getSleep();
        json.put("sleep", sleep);
        startProgressDialog();
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String successMsg) {
                if (isFinishing()) {
                    return;
                }
                stopProgressDialog();
                // Sleep is written to mCameraInfo and the device cache only after the camera
                // accepts the POST.
                mCameraInfo.setSleep(sleep);
                DeviceMangerUtils.getInstance().changeCameraInfo(mCameraInfo);
                Intent intent = new Intent();
                intent.putExtra("HomeTimeInfos", infos);
                intent.putExtra("cameraInfo", mCameraInfo);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void PPFailureError(String errorMsg) {
                onCameraFailed(R.string.home_model_save_failed);
            }
        });
    }

    /**
     * Shows the slots and keeps the edit-mode selection; it reads the activity's mEdit to show or
     * hide the check boxes.
     */
    private class TimeAdapter extends BaseQuickAdapter<HomeTimeInfo, BaseViewHolder> {
        /**
         * Holds slot objects, matched through HomeTimeInfo's equals and hashCode.
         */
        final Set<HomeTimeInfo> mSelected = new HashSet<>();

        TimeAdapter() {
            super(R.layout.item_home_time);
        }

        /**
         * Adds the slot if it is absent or removes it if present, then redraws only that row.
         */
        void toggle(int position) {
            HomeTimeInfo info = getItem(position);
            if (!mSelected.remove(info)) {
                mSelected.add(info);
            }
            notifyItemChanged(position);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeTimeInfo item) {
            View view = helper.getConvertView();
            ((TextView) view.findViewById(R.id.tv_time)).setText(
                    getString(R.string.home_model_slot, item.getStart_time(), item.getStop_time()));
            String[] names = getResources().getStringArray(R.array.home_model_days);
            StringBuilder days = new StringBuilder();
            // Day names are joined with single spaces in stored order; for example, repeat [1, 3]
            // gives the first and third names of home_model_days.
            for (int day : item.getRepeat()) {
                if (day >= 1 && day <= 7) {
                    days.append(days.length() == 0 ? "" : " ").append(names[day - 1]);
                }
            }
            ((TextView) view.findViewById(R.id.tv_days)).setText(days);
            CheckBox select = view.findViewById(R.id.cb_select);
            select.setVisibility(mEdit ? View.VISIBLE : View.GONE);
            // Each row's check comes from mSelected, so a recycled view never shows a stale state.
            select.setChecked(mSelected.contains(item));
        }
    }
}
