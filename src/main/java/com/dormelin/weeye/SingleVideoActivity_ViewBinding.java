/*
 * Wires five taps on the single-video screen to SingleVideoActivity: the tab button, preview,
 * playback, settings and share. The constructor finds each view once, wraps it in a debouncing
 * listener and keeps it in a field so unbind can clear its listener. The base binding runs first
 * on setup and last on teardown.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SingleVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SingleVideoActivity target;

  private View view2131297388;

  private View view2131297661;

  private View view2131297667;

  private View view2131296874;

  private View view2131297059;

  public SingleVideoActivity_ViewBinding(SingleVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleVideoActivity_ViewBinding(final SingleVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The tab handler is the only one here that receives the clicked view as an argument.
    view = Utils.findRequiredView(source, R.id.submitRegisterBtn, "method 'onVideoPlayTabClick'");
    view2131297388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVideoPlayTabClick(v);
      }
    });
    // findRequiredView throws, with the quoted method name, if the layout lacks this view, so all
    // five ids must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.single_video_preview, "method 'onPreviewClick'");
    view2131297661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.single_video_palyback, "method 'onPlaybackClick'");
    view2131297667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlaybackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onSettingClick'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShareClick'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, because the first call already set the views below to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297388.setOnClickListener(null);
    view2131297388 = null;
    view2131297661.setOnClickListener(null);
    view2131297661 = null;
    view2131297667.setOnClickListener(null);
    view2131297667 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    // Removing each listener drops its reference to the activity, so the views cannot keep the
    // activity alive after unbind.
    view2131297059.setOnClickListener(null);
    view2131297059 = null;

    super.unbind();
  }
}
