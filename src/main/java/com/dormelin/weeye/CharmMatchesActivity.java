/*
 * Drives chime pairing as a one-second loop on the main thread. A successful start save sets
 * mMatching and posts mTick; each tick advances the ring and asks the bell's settings whether a
 * chime has paired, and a positive answer ends in paired(). Each end of a running pairing
 * (success, time-out, cancel or destruction) goes through stopMatching, which clears mMatching,
 * removes pending ticks and sends match 0 to the bell. mMatching is the shared guard that keeps a
 * second start, a late answer or a second stop from acting twice.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.RoundProgressBar;

import org.json.JSONException;

import butterknife.BindView;

/**
 * Pairs a chime with the doorbell (extra "cameraInfo"): start puts the bell into pairing
 * (bell.charm.match 1) and asks it each second, for up to MATCH_SECONDS, whether a chime has
 * paired (bell.charm.paired 1); then RESULT_OK. Cancel, or running out of time, stops pairing.
 */
public class CharmMatchesActivity extends BellBaseActivity {
    private static final int MATCH_SECONDS = 30;

    @BindView(R.id.rpb_matches)
    RoundProgressBar rpb_matches;
    @BindView(R.id.tv_startMatches)
    TextView tv_startMatches;
    @BindView(R.id.tv_cancelMatches)
    TextView tv_cancelMatches;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mMatching;
    private int mSeconds;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            // Progress is a percentage of the time limit and the ring shows the seconds left: at
            // mSeconds 15 it is 15*100/30 = 50, with "15" shown.
            rpb_matches.setProgress(mSeconds * 100 / MATCH_SECONDS);
            rpb_matches.setContent(String.valueOf(MATCH_SECONDS - mSeconds));
            // On the thirtieth tick the bell is not asked again; pairing is stopped and reported
            // as failed.
            if (mSeconds >= MATCH_SECONDS) {
                stopMatching();
                CommonUtils.showToast(R.string.charm_match_failed);
                return;
            }
            // A question goes out each tick without waiting for earlier answers, so several may be
            // in flight at once.
            askPaired();
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charm_matches);
        mCenter.setText(R.string.charm_pair);
        initBell();
        rpb_matches.setContent(String.valueOf(MATCH_SECONDS));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_startMatches:
                if (!mMatching) {
                    // A second press while pairing does nothing; the timer starts only once this
                    // save succeeds.
                    saveBell("charm", new BaseJSONObject().put("match", 1));
                }
                break;
            case R.id.tv_cancelMatches:
                if (mMatching) {
                    stopMatching();
                }
                // No result is set here, so the caller sees RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    protected void onBellLoaded(BaseJSONObject bell) {
    }

    @Override
    protected void onBellSaved(boolean saved) {
        if (!saved) {
            CommonUtils.showToast(R.string.charm_match_failed);
            return;
        }
        // The guard stops a repeated successful save from posting a second tick loop.
        if (!mMatching) {
            mMatching = true;
            mSeconds = 0;
            tv_startMatches.setText(R.string.charm_matching);
            mHandler.postDelayed(mTick, 1000);
        }
    }

    private void askPaired() {
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "GET");
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                try {
                    BaseJSONObject bell = new BaseJSONObject(result).optBaseJSONObject("bell");
                    // A reply without bell or charm is ignored, and the next tick asks again.
                    BaseJSONObject charm = bell == null ? null : bell.optBaseJSONObject("charm");
                    if (charm != null && charm.optInt("paired") == 1) {
                        // Views and mMatching are only touched on the UI thread, through
                        // runOnUiThread.
                        runOnUiThread(() -> paired());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void PPFailureError(String error) {
            }
        });
    }

    private void paired() {
        // Answers that arrive after a stop, or a second positive answer, end here.
        if (!mMatching) {
            return;
        }
        stopMatching();
        CommonUtils.showToast(R.string.charm_match_success);
        setResult(RESULT_OK);
        finish();
    }

    /** Takes the bell out of pairing; the answer is not waited for. */
    private void stopMatching() {
        mMatching = false;
        mHandler.removeCallbacks(mTick);
        tv_startMatches.setText(R.string.charm_start_match);
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "POST");
        json.put("deviceurl", "http://127.0.0.1/devices/settings");
        // Sent straight through the SDK rather than through saveBell.
        json.put("bell", new BaseJSONObject().put("charm", new BaseJSONObject().put("match", 0)));
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
            }

            @Override
            public void PPFailureError(String error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving by back, or any other way while pairing, still takes the bell out of pairing and
        // stops the ticks.
        if (mMatching) {
            stopMatching();
        }
        super.onDestroy();
    }
}
