/*
 * Wires VoiceBellCallingActivity's annotated fields to views from its layout and routes clicks on
 * the five buttons to onViewClicked. The one-argument constructor searches the window's decor
 * view. The two-argument constructor looks up each id in source and fails with the quoted field
 * name if a required view is missing or has the wrong type. Each clickable view is also kept in a
 * field here so unbind can detach its listener. unbind clears the activity's fields before calling
 * up to BaseActivity_ViewBinding.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class VoiceBellCallingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private VoiceBellCallingActivity target;

  private View ivRefuseView;

  private View ivAcceptView;

  private View ivVoiceView;

  private View ivHangUpView;

  private View ivMicView;

  @UiThread
  public VoiceBellCallingActivity_ViewBinding(VoiceBellCallingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceBellCallingActivity_ViewBinding(final VoiceBellCallingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBellName = Utils.findRequiredViewAsType(source, R.id.tv_bell_name, "field 'tvBellName'", TextView.class);
    View view;
    // Looked up once, then used both as the ivRefuse field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_refuse, "field 'ivRefuse' and method 'onViewClicked'");
    target.ivRefuse = Utils.castView(view, R.id.iv_refuse, "field 'ivRefuse'", ImageView.class);
    ivRefuseView = view;
    // DebouncingOnClickListener forwards the clicked view, so onViewClicked can switch on its id;
    // the four listeners below work the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'ivAccept' and method 'onViewClicked'");
    target.ivAccept = Utils.castView(view, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    ivAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVoiceBellRequest = Utils.findRequiredViewAsType(source, R.id.ll_voice_bell_request, "field 'llVoiceBellRequest'", LinearLayout.class);
    target.llVoiceBellCalling = Utils.findRequiredViewAsType(source, R.id.ll_voice_bell_calling, "field 'llVoiceBellCalling'", LinearLayout.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.gifCalling = Utils.findRequiredViewAsType(source, R.id.gif_calling, "field 'gifCalling'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    ivVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hang_up, "field 'ivHangUp' and method 'onViewClicked'");
    target.ivHangUp = Utils.castView(view, R.id.iv_hang_up, "field 'ivHangUp'", ImageView.class);
    ivHangUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mic, "field 'ivMic' and method 'onViewClicked'");
    target.ivMic = Utils.castView(view, R.id.iv_mic, "field 'ivMic'", ImageView.class);
    ivMicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceBellCallingActivity target = this.target;
    // A second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBellName = null;
    target.ivRefuse = null;
    target.ivAccept = null;
    target.llVoiceBellRequest = null;
    target.llVoiceBellCalling = null;
    target.tvCallTime = null;
    target.gifCalling = null;
    target.ivVoice = null;
    target.ivHangUp = null;
    target.ivMic = null;

    // Listeners are detached so these views no longer call back into the released activity.
    ivRefuseView.setOnClickListener(null);
    ivRefuseView = null;
    ivAcceptView.setOnClickListener(null);
    ivAcceptView = null;
    ivVoiceView.setOnClickListener(null);
    ivVoiceView = null;
    ivHangUpView.setOnClickListener(null);
    ivHangUpView = null;
    ivMicView.setOnClickListener(null);
    ivMicView = null;

    // Parent bindings are cleared last, after this class's own.
    super.unbind();
  }
}
