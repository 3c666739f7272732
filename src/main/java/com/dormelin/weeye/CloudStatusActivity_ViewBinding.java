/*
 * Connects CloudStatusActivity's annotated fields and click handlers to views found under a root
 * view, which the one-argument constructor takes from the window's decor view. Each view is looked
 * up by id as required, and a view that is missing or of the wrong type fails with an error naming
 * the field or method. Three views get debounced click listeners that call onValidityClick,
 * goPacketActivity and onRightClick. unbind clears the fields, removes those listeners and then
 * lets the parent binding clean up.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class CloudStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CloudStatusActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View view7ff;

  private View view539;

  private View view4dd;

  public CloudStatusActivity_ViewBinding(CloudStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudStatusActivity_ViewBinding(final CloudStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.status_img = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'status_img'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validity_tv, "field 'validity_tv' and method 'onValidityClick'");
    target.validity_tv = Utils.castView(view, R.id.validity_tv, "field 'validity_tv'", TextView.class);
    view7ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidityClick();
      }
    });
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_cloud, "field 'tv_buy_cloud' and method 'goPacketActivity'");
    target.tv_buy_cloud = Utils.castView(view, R.id.tv_buy_cloud, "field 'tv_buy_cloud'", TextView.class);
    view539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPacketActivity();
      }
    });
    target.ll_cloud_upload = Utils.findRequiredView(source, R.id.ll_cloud_upload, "field 'll_cloud_upload'");
    target.sb_upload_cloud = Utils.findRequiredViewAsType(source, R.id.sb_upload_cloud, "field 'sb_upload_cloud'", SwitchButton.class);
    // right_text is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onRightClick'");
    view4dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    CloudStatusActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_img = null;
    target.nickname_tv = null;
    target.validity_tv = null;
    target.status_tv = null;
    target.tv_buy_cloud = null;
    target.ll_cloud_upload = null;
    target.sb_upload_cloud = null;

    view7ff.setOnClickListener(null);
    view7ff = null;
    view539.setOnClickListener(null);
    view539 = null;
    view4dd.setOnClickListener(null);
    view4dd = null;

    super.unbind();
  }
}
