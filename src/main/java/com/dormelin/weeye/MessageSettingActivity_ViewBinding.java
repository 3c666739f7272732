/*
 * Binds the two value TextViews of MessageSettingActivity and routes clicks on both setting rows
 * to one onViewClicked method, which tells them apart by view id. unbind clears the text fields,
 * removes both listeners and then calls the parent; a second unbind throws because target is
 * already null.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageSettingActivity target;

  private View view7f09027b;

  private View view7f090250;

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups: a missing id throws here, so the activity can use both fields without null
    // checks once bound.
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    // The row layouts are not stored on the activity; they are kept only in the private fields so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.layout_wait_time, "method 'onViewClicked'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Passing the clicked view lets onViewClicked switch on its id to pick which picker to show.
    view = Utils.findRequiredView(source, R.id.layout_message_time, "method 'onViewClicked'");
    view7f090250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaitTime = null;
    target.tvMessageTime = null;

    // Removing the listeners drops the captured target from the row views before the parent is
    // unbound.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f090250.setOnClickListener(null);
    view7f090250 = null;

    super.unbind();
  }
}
