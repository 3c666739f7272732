/*
 * Popup listing the camera's video qualities, with one inflated row per VideoTypeInfo, each
 * colored by whether its stream id equals the current one. init stores the current stream id and
 * rebuilds the rows. A tap makes that row's stream current, recolors the rows, dismisses the popup
 * and passes the VideoTypeInfo to the callback. showUp measures the content and places the window
 * so that its bottom sits yOff pixels above the anchor's top on screen. init must run before the
 * popup is shown, or the list is empty.
 */
package com.dormelin.weeye.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormelin.weeye.R;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.VideoTypeInfo;

import java.util.ArrayList;

/**
 * The live view's quality popup, shown above its button: one row per quality, the current one
 * marked; a tap closes it and hands the quality to the VideoTypeCallback.
 */
public class VideoTypePop extends PopupWindow {

    public interface VideoTypeCallback {
        void changeVideoType(VideoTypeInfo videoTypes);
    }

    private final Activity mActivity;
    private final VideoTypeCallback mCallback;
    private final LinearLayout mList;
    private String mCurStreamId;

    public VideoTypePop(Activity activity, CameraInfo cameraInfo, VideoTypeCallback callback) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_video_type, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mCallback = callback;
        mList = getContentView().findViewById(R.id.video_type_list);
        // An empty ColorDrawable is transparent, so only the row layout's own look shows.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
    }

    public void init(ArrayList<VideoTypeInfo> videoTypes, String curStreamId) {
        mCurStreamId = curStreamId;
        mList.removeAllViews();
        for (final VideoTypeInfo info : videoTypes) {
            TextView item = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_video_type, mList, false);
            item.setText(info.getVideoTypeName());
            // The tag keeps the VideoTypeInfo on its row so markCurrent can read the stream id
            // later.
            item.setTag(info);
            item.setOnClickListener(v -> {
                // The current id is updated before the callback runs, so the popup already marks
                // the new choice if it is reopened without a new init.
                mCurStreamId = info.getStreamId();
                markCurrent();
                dismiss();
                mCallback.changeVideoType(info);
            });
            mList.addView(item);
        }
        markCurrent();
    }

    private void markCurrent() {
        for (int i = 0; i < mList.getChildCount(); i++) {
            TextView item = (TextView) mList.getChildAt(i);
            // Each row's stream id must be non-null. A null mCurStreamId just leaves every row
            // unmarked.
            boolean current = ((VideoTypeInfo) item.getTag()).getStreamId().equals(mCurStreamId);
            item.setTextColor(ContextCompat.getColor(mActivity, current ? R.color.com_blue : R.color.light_gray));
        }
    }

    /**
     * Shows the popup above anchor, yOff pixels higher.
     */
    public void showUp(View anchor, int yOff) {
        // Measuring with UNSPECIFIED gives the content's natural height before the window is
        // shown, which the y position below needs.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor top at 1500 px, content 300 px tall and yOff 10 give y = 1190, so the
        // popup ends 10 px above the anchor.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],
                location[1] - getContentView().getMeasuredHeight() - yOff);
    }
}
