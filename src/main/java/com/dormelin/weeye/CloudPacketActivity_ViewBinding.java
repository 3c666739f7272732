/*
 * Connects CloudPacketActivity's annotated fields and click methods to its layout. The constructor
 * fills twelve fields with required views: radio buttons, two radio groups named for record type
 * and one for buy type, and two text views. It then puts debouncing click listeners on three views
 * that call onReduceClick, onIncreaseClick and onPayClick. unbind nulls every field, detaches the
 * three listeners and may be called only once. The one-argument constructor takes the window's
 * decor view as the root, so the layout must be set first.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CloudPacketActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CloudPacketActivity target;

  /**
   * Holds each clicked view so unbind can remove its listener without another lookup.
   */
  private View view7f090399;

  private View view7f0901da;

  private View view7f09033c;

  public CloudPacketActivity_ViewBinding(CloudPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first, then this class's fields. Any missing id or wrong view type makes
   * construction fail before the screen is used.
   */
  public CloudPacketActivity_ViewBinding(final CloudPacketActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup names the field in its description, so a failure points at the field that could
    // not be bound.
    target.record_three_btn = Utils.findRequiredViewAsType(source, R.id.record_three_btn, "field 'record_three_btn'", RadioButton.class);
    target.record_week_btn = Utils.findRequiredViewAsType(source, R.id.record_week_btn, "field 'record_week_btn'", RadioButton.class);
    target.record_month_btn = Utils.findRequiredViewAsType(source, R.id.record_month_btn, "field 'record_month_btn'", RadioButton.class);
    target.rb_record_type_event = Utils.findRequiredViewAsType(source, R.id.rb_record_type_event, "field 'rb_record_type_event'", RadioButton.class);
    target.rb_record_type_day = Utils.findRequiredViewAsType(source, R.id.rb_record_type_day, "field 'rb_record_type_day'", RadioButton.class);
    target.record_type_rg = Utils.findRequiredViewAsType(source, R.id.record_type_rg, "field 'record_type_rg'", RadioGroup.class);
    target.rp_record_type = Utils.findRequiredViewAsType(source, R.id.rp_record_type, "field 'rp_record_type'", RadioGroup.class);
    target.month_buy_btn = Utils.findRequiredViewAsType(source, R.id.month_buy_btn, "field 'month_buy_btn'", RadioButton.class);
    target.year_buy_btn = Utils.findRequiredViewAsType(source, R.id.year_buy_btn, "field 'year_buy_btn'", RadioButton.class);
    target.buy_type_rg = Utils.findRequiredViewAsType(source, R.id.buy_type_rg, "field 'buy_type_rg'", RadioGroup.class);
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reduce_text, "method 'onReduceClick'");
    view7f090399 = view;
    // The debouncing listener drops a repeat click that comes too soon, so one fast double tap
    // calls each handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.increase, "method 'onIncreaseClick'");
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncreaseClick();
      }
    });
    // The pay button shares its id with the one in the order screen's layout, but each binding
    // looks it up in its own source view.
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onPayClick'");
    view7f09033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  public void unbind() {
    CloudPacketActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record_three_btn = null;
    target.record_week_btn = null;
    target.record_month_btn = null;
    target.rb_record_type_event = null;
    target.rb_record_type_day = null;
    target.record_type_rg = null;
    target.rp_record_type = null;
    target.month_buy_btn = null;
    target.year_buy_btn = null;
    target.buy_type_rg = null;
    target.content_text = null;
    target.price_tv = null;

    view7f090399.setOnClickListener(null);
    view7f090399 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f09033c.setOnClickListener(null);
    view7f09033c = null;

    // The base class releases its own bindings last.
    super.unbind();
  }
}
