/*
 * Butter Knife binding that copies views from an inflated hierarchy into fields of a playback
 * fragment, then clears them. The constructor looks up each id under the source view and assigns
 * the result to the matching field. unbind() nulls the same fields. The binder keeps the fragment
 * in target until unbind(), so only one unbind() per binding succeeds.
 */
package com.dormelin.weeye.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.ScaleView;

public class BabyMonitorCloudFragment_ViewBinding implements Unbinder {
  private BabyMonitorCloudFragment target;

  /**
   * Every lookup is required. A missing id, or a view that cannot be cast to the requested class,
   * makes Butter Knife's Utils throw IllegalStateException, and the message names the quoted
   * field.
   */
  public BabyMonitorCloudFragment_ViewBinding(BabyMonitorCloudFragment target, View source) {
    this.target = target;

    target.mVideo_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_video, "field 'mVideo_btn'", ImageView.class);
    target.mVideo_L_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_video_L, "field 'mVideo_L_btn'", ImageView.class);
    target.mPause_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_pause, "field 'mPause_btn'", ImageView.class);
    target.mPause_L_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_pause_L, "field 'mPause_L_btn'", ImageView.class);
    target.mMute_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_voice, "field 'mMute_btn'", ImageView.class);
    target.mMute_L_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_voice_L, "field 'mMute_L_btn'", ImageView.class);
    target.mCamera_L_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_camera_L, "field 'mCamera_L_btn'", ImageView.class);
    target.mCamera_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_camera, "field 'mCamera_btn'", ImageView.class);
    target.mRefresh_btn = Utils.findRequiredViewAsType(source, R.id.single_playback_imgBtn_refresh, "field 'mRefresh_btn'", ImageView.class);
    // These three fields take a plain View. Only the view's presence is checked, not its type.
    target.mView_REC = Utils.findRequiredView(source, R.id.single_playback_ll_REC, "field 'mView_REC'");
    target.mBottomView = Utils.findRequiredView(source, R.id.ll_single_playback_bottom, "field 'mBottomView'");
    target.mDialog = Utils.findRequiredView(source, R.id.single_playback_waite_dialog, "field 'mDialog'");
    target.mEventRecyclerView = Utils.findRequiredViewAsType(source, R.id.time_event_recycler, "field 'mEventRecyclerView'", RecyclerView.class);
    target.mScaleView = Utils.findRequiredViewAsType(source, R.id.single_playback_scale, "field 'mScaleView'", ScaleView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are reset. A second call finds
    // null and throws instead of touching the fragment again.
    BabyMonitorCloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resetting each field drops the fragment's references to views from the bound hierarchy. This
    // mirrors, field for field, the assignments made in the constructor.
    target.mVideo_btn = null;
    target.mVideo_L_btn = null;
    target.mPause_btn = null;
    target.mPause_L_btn = null;
    target.mMute_btn = null;
    target.mMute_L_btn = null;
    target.mCamera_L_btn = null;
    target.mCamera_btn = null;
    target.mRefresh_btn = null;
    target.mView_REC = null;
    target.mBottomView = null;
    target.mDialog = null;
    target.mEventRecyclerView = null;
    target.mScaleView = null;
  }
}
