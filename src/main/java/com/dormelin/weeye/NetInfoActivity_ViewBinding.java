/*
 * Connects NetInfoActivity's annotated view fields and click handler to the views of its layout,
 * and undoes this in unbind. The one-argument constructor uses the window's decor view as the root
 * to search. Each required lookup fails at once when a view id is missing from the layout. The
 * force-4G switch and the Wi-Fi setting row both call onViewClicked through
 * DebouncingOnClickListener, which debounces repeated clicks. unbind clears every field and
 * listener it set before the base class clears its own, and calling it a second time throws.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.SwitchButton;

public class NetInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NetInfoActivity target;

  /**
   * Holds the switch view so that unbind can remove its click listener.
   */
  private View view7f090472;

  /**
   * Holds the Wi-Fi setting row so that unbind can remove its click listener.
   */
  private View view7f09027f;

  public NetInfoActivity_ViewBinding(NetInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * super runs first, so the base bindings are in place before this class's fields are set.
   */
  public NetInfoActivity_ViewBinding(final NetInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
    target.tv_common_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_common_wifi_name, "field 'tv_common_wifi_name'", TextView.class);
    target.tv_common_wifi_level = Utils.findRequiredViewAsType(source, R.id.tv_common_wifi_level, "field 'tv_common_wifi_level'", TextView.class);
    target.ll_mini6c = Utils.findRequiredViewAsType(source, R.id.ll_mini6c, "field 'll_mini6c'", LinearLayout.class);
    target.recycler_mode = Utils.findRequiredViewAsType(source, R.id.recycler_mode, "field 'recycler_mode'", RecyclerView.class);
    target.ll_mini6c_wifi = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_wifi, "field 'll_mini6c_wifi'", LinearLayout.class);
    target.ll_mini6c_wifi_current = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_wifi_current, "field 'll_mini6c_wifi_current'", LinearLayout.class);
    target.tv_mimi6c_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_mimi6c_wifi_name, "field 'tv_mimi6c_wifi_name'", TextView.class);
    target.tv_mini6c_wifi_level = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_wifi_level, "field 'tv_mini6c_wifi_level'", TextView.class);
    target.ll_mini6c_4g = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_4g, "field 'll_mini6c_4g'", LinearLayout.class);
    target.ll_mini6c_4g_current = Utils.findRequiredViewAsType(source, R.id.ll_mini6c_4g_current, "field 'll_mini6c_4g_current'", LinearLayout.class);
    target.tv_mini6c_4g_phone = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_phone, "field 'tv_mini6c_4g_phone'", TextView.class);
    target.tv_mini6c_4g_flow = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_flow, "field 'tv_mini6c_4g_flow'", TextView.class);
    target.tv_mini6c_4g_operator = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_operator, "field 'tv_mini6c_4g_operator'", TextView.class);
    target.tv_mini6c_4g_level = Utils.findRequiredViewAsType(source, R.id.tv_mini6c_4g_level, "field 'tv_mini6c_4g_level'", TextView.class);
    // The switch is looked up once as a plain View and then cast, so the same instance becomes
    // both the field and the click target.
    view = Utils.findRequiredView(source, R.id.switch_force_4g, "field 'switch_force_4g' and method 'onViewClicked'");
    target.switch_force_4g = Utils.castView(view, R.id.switch_force_4g, "field 'switch_force_4g'", SwitchButton.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
    // The Wi-Fi setting row only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.layout_wifi_setting, "method 'onViewClicked'");
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetInfoActivity target = this.target;
    // target is the guard against repeated calls: it is set to null here, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_common = null;
    target.tv_common_wifi_name = null;
    target.tv_common_wifi_level = null;
    target.ll_mini6c = null;
    target.recycler_mode = null;
    target.ll_mini6c_wifi = null;
    target.ll_mini6c_wifi_current = null;
    target.tv_mimi6c_wifi_name = null;
    target.tv_mini6c_wifi_level = null;
    target.ll_mini6c_4g = null;
    target.ll_mini6c_4g_current = null;
    target.tv_mini6c_4g_phone = null;
    target.tv_mini6c_4g_flow = null;
    target.tv_mini6c_4g_operator = null;
    target.tv_mini6c_4g_level = null;
    target.switch_force_4g = null;
    target.tv_wifi_name = null;

    // Removing the listeners drops their references to the activity, so the views can no longer
    // call into it.
    view7f090472.setOnClickListener(null);
    view7f090472 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;

    super.unbind();
  }
}
