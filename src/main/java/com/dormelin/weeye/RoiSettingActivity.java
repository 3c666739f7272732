/*
 * Edits a camera's region of interest as up to four rectangles, each kept in whole percent of the
 * picture. onCreate saves a snapshot from the camera SDK and shows it as the background, then
 * sends a GET through commondeviceparams2. The reply reaches mHandler, which fills mRegions
 * through readRegions and rebuilds one child view per rectangle. Touch handling in drag, and the
 * add, delete and switch buttons, change only mRegions, mSelected and mEnable. onSaveClick sends
 * the whole set back in the same JSON shape, and mHandler shows the result as a toast.
 */
package com.dormelin.weeye;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.weeye.objects.RoiDataInfo;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;

/**
 * The region of interest of a camera ("cameraInfo", opened from motion detection): its rectangles
 * drawn over a snapshot, each in percent of the picture. Rectangles can be added, dragged and
 * deleted and the region switched on or off; save sends them to the camera (/devices/roi).
 */
public class RoiSettingActivity extends BaseActivity {
    private static final String ROI_URL = "http://127.0.0.1/devices/roi";
    /**
     * Upper limit enforced by onAddClick and shown as the denominator of the region count text.
     */
    private static final int MAX_REGIONS = 4;
    private static final int MSG_LOADED = 1;
    private static final int MSG_SAVED = 2;
    private static final int MSG_FAILED = 3;

    FrameLayout mCropView;
    TextView mRegionBtn;
    TextView mSwitchBtn;
    SimpleDraweeView mRoiImg;

    private final ArrayList<RoiDataInfo> mRegions = new ArrayList<>();
    private boolean mEnable;
    /**
     * Index into mRegions of the highlighted rectangle, or -1 when none is selected.
     */
    private int mSelected = -1;
    /**
     * Last raw screen position used as the reference for drag deltas, in pixels.
     */
    private float mTouchX;
    private float mTouchY;

    /**
     * Built on the main thread, so SDK replies posted here touch views on the UI thread; every
     * load and save reply comes through it.
     */
    private final Handler mHandler = new Handler(msg -> {
        // A reply that arrives after the screen starts closing is dropped, so no views are
        // updated.
        if (isFinishing()) {
            return true;
        }
        stopProgressDialog();
        if (msg.what == MSG_LOADED) {
            readRegions((String) msg.obj);
            showRegions();
        } else {
            // MSG_FAILED covers both a failed load and a failed save, so either shows the "set
            // failed" toast.
            CommonUtils.showToast(msg.what == MSG_SAVED ? R.string.toast_set_success : R.string.toast_set_fail);
        }
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roi_setting);
        mCenter.setText(R.string.roi_title);
        // Before the first layout mCropView is 0 by 0 and every rectangle sizes to zero;
        // re-placing on each layout change gives them real pixel sizes once it is measured.
        mCropView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> placeRegions());
        // Runs with the list still empty, so the count and switch texts are set before the device
        // answers.
        showRegions();

        final File snapshot = new File(getCacheDir(), "roi.jpg");
        CommonUtils.getSdkUtil().Playsnapshot(snapshot.getPath(), new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                // Posted to the handler so the image is set on the UI thread; on failure nothing
                // is shown and the picture stays empty.
                mHandler.post(() -> mRoiImg.setImageURI(Uri.fromFile(snapshot)));
            }

            @Override
            public void PPFailureError(String error) {
            }
        });
        startProgressDialog();
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "GET");
        json.put("deviceurl", ROI_URL);
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), listener(MSG_LOADED));
    }

    /**
     * Turns an SDK reply into a handler message: success uses the given what with the reply string
     * as obj, and any failure becomes MSG_FAILED.
     */
    private CameraPlayerListener listener(final int success) {
        return new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String result) {
                mHandler.obtainMessage(success, result).sendToTarget();
            }

            @Override
            public void PPFailureError(String error) {
                mHandler.sendEmptyMessage(MSG_FAILED);
            }
        };
    }

    /**
     * {"regions":[{"id","type":"rectangle","data":{"left","top","width","height"}}],"enable":0|1}
     */
    private void readRegions(String reply) {
        mRegions.clear();
        try {
            BaseJSONObject json = new BaseJSONObject(reply);
            // Any value other than 1, or a missing field, reads as off.
            mEnable = json.optInt("enable") == 1;
            BaseJSONArray regions = json.optBaseJSONArray("regions");
            for (int i = 0; regions != null && i < regions.length(); i++) {
                BaseJSONObject data = regions.getJSONObject(i).optBaseJSONObject("data");
                RoiDataInfo region = new RoiDataInfo();
                // A missing id falls back to the list position, so the third entry gets id 2.
                region.setId(regions.getJSONObject(i).optInt("id", i));
                region.setLeft(data.optInt("left"));
                region.setTop(data.optInt("top"));
                region.setWidth(data.optInt("width"));
                region.setHeight(data.optInt("height"));
                mRegions.add(region);
            }
        } catch (JSONException e) {
            // One malformed entry throws away every rectangle read so far, but mEnable keeps the
            // value already read.
            mRegions.clear();
        }
    }

    private void showRegions() {
        // Views are rebuilt from scratch, so child i always matches mRegions.get(i), which
        // placeRegions and drag rely on.
        mCropView.removeAllViews();
        for (int i = 0; i < mRegions.size(); i++) {
            final int index = i;
            View view = new View(this);
            view.setBackgroundResource(R.drawable.shape_roi_region);
            view.setActivated(i == mSelected);
            view.setOnTouchListener((v, event) -> drag(index, event));
            // Starts at 0 by 0; placeRegions sets the real size from the percent values right
            // after.
            mCropView.addView(view, new FrameLayout.LayoutParams(0, 0));
        }
        mRegionBtn.setText(getString(R.string.roi_regions, mRegions.size(), MAX_REGIONS));
        mSwitchBtn.setText(mEnable ? R.string.on : R.string.off);
        placeRegions();
    }

    /**
     * Sizes and places each rectangle's view over the picture.
     */
    private void placeRegions() {
        int width = mCropView.getWidth();
        int height = mCropView.getHeight();
        for (int i = 0; i < mCropView.getChildCount() && i < mRegions.size(); i++) {
            RoiDataInfo region = mRegions.get(i);
            View view = mCropView.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            // Integer percent math: a 1000 px wide view and a width of 50 give 500 px. Layout
            // params are reset only when the size actually changes, because setLayoutParams
            // requests a new layout and a drag only moves the view.
            if (params.width != width * region.getWidth() / 100 || params.height != height * region.getHeight() / 100) {
                params.width = width * region.getWidth() / 100;
                params.height = height * region.getHeight() / 100;
                view.setLayoutParams(params);
            }
            // Position goes through setX/setY, which needs no relayout; left 25 on 1000 px gives x
            // 250.
            view.setX(width * region.getLeft() / 100f);
            view.setY(height * region.getTop() / 100f);
        }
    }

    /**
     * Touching a rectangle selects it; moving the finger moves it, inside the picture.
     */
    private boolean drag(int index, MotionEvent event) {
        // A press selects the rectangle and then falls through to record the start position below.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mSelected = index;
            for (int i = 0; i < mCropView.getChildCount(); i++) {
                mCropView.getChildAt(i).setActivated(i == index);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mCropView.getWidth() > 0) {
            RoiDataInfo region = mRegions.get(index);
            // Finger movement becomes whole percent: 7 px on a 1000 px view is 0.7, which rounds
            // to 1.
            int dx = Math.round((event.getRawX() - mTouchX) * 100 / mCropView.getWidth());
            int dy = Math.round((event.getRawY() - mTouchY) * 100 / mCropView.getHeight());
            // Clamped so the rectangle stays inside the picture: with width 50, left stays within
            // 0 to 50.
            region.setLeft(Math.max(0, Math.min(100 - region.getWidth(), region.getLeft() + dx)));
            region.setTop(Math.max(0, Math.min(100 - region.getHeight(), region.getTop() + dy)));
            placeRegions();
            // The reference moves only by the pixels of the percent applied (1% gives 10 px), so
            // the part below one percent carries into the next move and is not lost.
            mTouchX += dx * mCropView.getWidth() / 100f;
            mTouchY += dy * mCropView.getHeight() / 100f;
            return true;
        }
        mTouchX = event.getRawX();
        mTouchY = event.getRawY();
        // Consuming every event, including the press, keeps the move events coming to this view.
        return true;
    }

    public void onAddClick() {
        if (mRegions.size() >= MAX_REGIONS) {
            CommonUtils.showToast(R.string.roi_max);
            return;
        }
        RoiDataInfo region = new RoiDataInfo();
        // A new id is one more than the last rectangle's id, or 0 for an empty list.
        region.setId(mRegions.isEmpty() ? 0 : mRegions.get(mRegions.size() - 1).getId() + 1);
        // A new rectangle is centred at half the picture's width and height and becomes the
        // selected one.
        region.setLeft(25);
        region.setTop(25);
        region.setWidth(50);
        region.setHeight(50);
        mRegions.add(region);
        mSelected = mRegions.size() - 1;
        showRegions();
    }

    /**
     * Deletes the selected rectangle, or the last one when none is selected.
     */
    public void onDelete() {
        if (mRegions.isEmpty()) {
            return;
        }
        // remove(int) deletes by position; a stale or -1 selection falls back to the last
        // rectangle.
        mRegions.remove(mSelected >= 0 && mSelected < mRegions.size() ? mSelected : mRegions.size() - 1);
        mSelected = -1;
        showRegions();
    }

    public void onSwitchClick() {
        // Changes only the local flag and its label; the camera learns of it on save.
        mEnable = !mEnable;
        showRegions();
    }

    public void onSaveClick() {
        BaseJSONArray regions = new BaseJSONArray();
        for (RoiDataInfo region : mRegions) {
            BaseJSONObject data = new BaseJSONObject();
            data.put("left", region.getLeft());
            data.put("top", region.getTop());
            data.put("width", region.getWidth());
            data.put("height", region.getHeight());
            // Same shape that readRegions parses, with every rectangle sent as type "rectangle".
            regions.put(new BaseJSONObject().put("id", region.getId()).put("type", "rectangle").put("data", data));
        }
        startProgressDialog();
        BaseJSONObject json = new BaseJSONObject();
        json.put("action", "POST");
        json.put("deviceurl", ROI_URL);
        json.put("regions", regions);
        json.put("enable", mEnable ? 1 : 0);
        // The reply comes back as MSG_SAVED or MSG_FAILED; mRegions is not reloaded from the
        // device.
        CommonUtils.getSdkUtil().commondeviceparams2(json.toString(), listener(MSG_SAVED));
    }

    public void onRoiBackClick() {
        // Leaves without saving, so unsaved edits are dropped.
        finish();
    }
}
