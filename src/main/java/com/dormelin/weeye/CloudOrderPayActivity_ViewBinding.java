/*
 * Connects CloudOrderPayActivity's annotated view fields and click methods to its layout. The
 * constructor looks up six required views and puts debouncing click listeners on four others that
 * call the activity's handlers. unbind nulls those fields and detaches the listeners, and it may
 * run only once. The one-argument constructor uses the window's decor view as the root, so the
 * content view must already be set.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CloudOrderPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CloudOrderPayActivity target;

  /**
   * Each listener view is kept so unbind can detach its listener later.
   */
  private View view7f090095;

  private View view7f090081;

  private View view7f09033e;

  private View view7f09033c;

  public CloudOrderPayActivity_ViewBinding(CloudOrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CloudOrderPayActivity_ViewBinding(final CloudOrderPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once if the layout lacks the id or the view has a different type.
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.order_ll = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'order_ll'", LinearLayout.class);
    target.order_num_tv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'order_num_tv'", TextView.class);
    target.order_amount_tv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'order_amount_tv'", TextView.class);
    target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onQuitCloudClick'");
    view7f090095 = view;
    // The debouncing listener drops a repeat click that comes too soon after the last one, which
    // guards the back action and both payment actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuitCloudClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_rl, "method 'onAliPayClick'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAliPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.paypal_rl, "method 'onPayPalClick'");
    view7f09033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onPayCheckOut'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayCheckOut();
      }
    });
  }

  @Override
  public void unbind() {
    CloudOrderPayActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_amount = null;
    target.nickname_tv = null;
    target.order_ll = null;
    target.order_num_tv = null;
    target.order_amount_tv = null;
    target.account_name_tv = null;

    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f09033e.setOnClickListener(null);
    view7f09033e = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;

    // Subclass bindings are cleared before the base class releases its own.
    super.unbind();
  }
}
