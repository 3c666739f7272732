/*
 * Wires the title-bar views of a BaseActivity into its fields and sends debounced taps on the back
 * image to onBackClick, then undoes both in unbind. The constructor looks up each view by id under
 * a source view, by default the window's decor view. A layout lacking one of these views leaves
 * that field null. unbind may run only once per instance: it clears the fields and the back
 * image's listener.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View backImgView;

  /**
   * Searching the whole window lets the lookups below see whatever layout the activity has set by
   * the time of this call.
   */
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.mCenter = Utils.findOptionalViewAsType(source, R.id.title, "field 'mCenter'", TextView.class);
    view = source.findViewById(R.id.back_img);
    target.mBackBtn = Utils.castView(view, R.id.back_img, "field 'mBackBtn'", ImageView.class);
    // The back image is optional, so the listener and stored reference exist only when the layout
    // has it, and unbind checks the same null.
    if (view != null) {
        this.backImgView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onBackClick(clicked);
        }
      });
    }
    target.mRightBtn = Utils.findOptionalViewAsType(source, R.id.submitRegisterBtn, "field 'mRightBtn'", ImageView.class);
    target.mBackText = Utils.findOptionalViewAsType(source, R.id.cancel_btn, "field 'mBackText'", TextView.class);
    target.mRightText = Utils.findOptionalViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
    target.action_bar_rl = Utils.findOptionalViewAsType(source, R.id.action_bar_rl, "field 'action_bar_rl'", RelativeLayout.class);
    target.iv_share = Utils.findOptionalViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading and then nulling target first makes a second call throw instead of clearing twice.
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenter = null;
    target.mBackBtn = null;
    target.mRightBtn = null;
    target.mBackText = null;
    target.mRightText = null;
    target.action_bar_rl = null;
    target.iv_share = null;

    if (this.backImgView != null) {
      this.backImgView.setOnClickListener(null);
      this.backImgView = null;
    }
  }
}
