/*
 * Shows a doorbell chime's state and saves each change as a whole chime object. The bell's charm
 * is held in mCharm. A change builds a copy with one field replaced, keeps it in mPending and
 * saves it, and onBellSaved adopts the copy only when the save succeeds, then redraws everything
 * from mCharm. Redrawing after every save, successful or not, is what moves the list tick and both
 * bars back to the stored values after a failure. Pairing returns here through onActivityResult,
 * which marks the chime paired without reloading.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.recyclerview.BaseQuickAdapter;
import com.dormelin.weeye.recyclerview.BaseViewHolder;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.view.SignSeekBar;

import java.util.ArrayList;
import java.util.Iterator;

import butterknife.BindView;

/**
 * A doorbell's chime (the bell's "charm": paired, songs, song, volume, duration): the ring the chime
 * plays, its volume and how long it rings, each saved as it is picked; pairing a chime
 * (CharmMatchesActivity) and how to pair one (CharmPairHelpActivity).
 */
public class CharmSettingActivity extends BellBaseActivity {
    private static final int REQUEST_MATCHES = 1;

    @BindView(R.id.rv_ring)
    RecyclerView rv_ring;
    @BindView(R.id.rl_charmMatches)
    View rl_charmMatches;
    @BindView(R.id.rl_charm_matches_title)
    View rl_charm_matches_title;
    @BindView(R.id.tv_repeat)
    TextView tv_repeat;
    @BindView(R.id.btn_pair_des)
    TextView btn_pair_des;
    @BindView(R.id.tv_charm)
    TextView tv_charm;
    @BindView(R.id.ssb_volume)
    SignSeekBar ssb_volume;
    @BindView(R.id.ssb_duration)
    SignSeekBar ssb_duration;

    private BaseJSONObject mCharm = new BaseJSONObject();
    /** The chime being saved. */
    private BaseJSONObject mPending;
    private BaseQuickAdapter<String, BaseViewHolder> mRingAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charm_setting);
        mCenter.setText(R.string.setting_bell);
        initBell();
        mRingAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_preview_setting) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getConvertView().findViewById(R.id.tv_name)).setText(item);
                // An item is ticked when its list position equals the stored song index, so the
                // order of songs from the bell is the index space.
                boolean checked = helper.getLayoutPosition() == mCharm.optInt("song");
                helper.getConvertView().findViewById(R.id.iv_status).setVisibility(checked ? View.VISIBLE : View.GONE);
            }
        };
        // A tap saves the position as the song; the tick moves only after the save, through
        // showCharm.
        mRingAdapter.setOnItemClickListener((adapter, view, position) -> saveCharm("song", position));
        rv_ring.setLayoutManager(new LinearLayoutManager(this));
        rv_ring.setAdapter(mRingAdapter);
        ssb_volume.setRange(0, 10, "");
        // Volume runs 0 to 10 with no unit, and ring duration runs 5 to 30, shown with an "s".
        ssb_duration.setRange(5, 30, "s");
        ssb_volume.setOnSeekBarChangeListener(new Tracking() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveCharm("volume", ssb_volume.getValue());
            }
        });
        ssb_duration.setOnSeekBarChangeListener(new Tracking() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the duration label follows the drag; each bar saves only when it is let go.
                tv_repeat.setText(getString(R.string.charm_duration_value, ssb_duration.getValue()));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                saveCharm("duration", ssb_duration.getValue());
            }
        });
        loadBell();
    }

    @Override
    protected void onBellLoaded(BaseJSONObject bell) {
        BaseJSONObject charm = bell.optBaseJSONObject("charm");
        // A bell without a charm gets an empty one, so the reads in showCharm fall back to their
        // defaults.
        mCharm = charm != null ? charm : new BaseJSONObject();
        showCharm();
    }

    private void showCharm() {
        tv_charm.setText(mCharm.optInt("paired") == 1 ? R.string.charm_paired : R.string.charm_not_paired);
        ArrayList<String> songs = new ArrayList<>();
        BaseJSONArray list = mCharm.optBaseJSONArray("songs");
        for (int i = 0; list != null && i < list.length(); i++) {
            songs.add(list.optString(i));
        }
        mRingAdapter.setNewData(songs);
        ssb_volume.setValue(mCharm.optInt("volume"));
        // A missing duration shows as 10 seconds, and a missing volume as 0.
        ssb_duration.setValue(mCharm.optInt("duration", 10));
        tv_repeat.setText(getString(R.string.charm_duration_value, ssb_duration.getValue()));
    }

    /** Changes one field of the chime and saves the chime. */
    private void saveCharm(String key, int value) {
        BaseJSONObject charm = new BaseJSONObject();
        // Copying every top-level field sends the whole chime, not just the changed key, and
        // leaves mCharm untouched until the save is confirmed. For example, with mCharm at volume
        // 3 and duration 10, letting go of volume at 7 saves volume 7 with duration 10, and a
        // failed save redraws volume 3.
        for (Iterator<String> keys = mCharm.keys(); keys.hasNext(); ) {
            String name = keys.next();
            charm.put(name, mCharm.opt(name));
        }
        charm.put(key, value);
        mPending = charm;
        saveBell("charm", charm);
    }

    @Override
    protected void onBellSaved(boolean saved) {
        super.onBellSaved(saved);
        if (saved && mPending != null) {
            mCharm = mPending;
        }
        // Cleared on both outcomes, so a stale copy cannot be adopted by a later onBellSaved.
        mPending = null;
        showCharm();
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent(this, CharmMatchesActivity.class);
        intent.putExtra("cameraInfo", mCameraInfo);
        startActivityForResult(intent, REQUEST_MATCHES);
    }

    public void onCloudClick() {
        start2Activity(CharmPairHelpActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MATCHES && resultCode == RESULT_OK) {
            // Set only locally; the bell is not asked again.
            mCharm.put("paired", 1);
            showCharm();
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, resultIntent());
        super.finish();
    }

    /**
     * Empty defaults, so each bar's listener overrides only the callbacks it needs.
     */
    private abstract static class Tracking implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
    }
}
