/*
 * Binds views from a CharmSettingActivity layout into the activity's fields and wires two
 * debounced click handlers, then releases them on unbind. The constructor looks up each view by id
 * under the given root, failing if one is missing. It keeps the two clickable views in its own
 * fields so unbind can detach their listeners. unbind may run only once after construction, and it
 * clears this class's references before the parent's.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.SignSeekBar;

public class CharmSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CharmSettingActivity target;

  private View rlCharmMatchesView;

  private View btnPairDesView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public CharmSettingActivity_ViewBinding(CharmSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharmSettingActivity_ViewBinding(final CharmSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_ring = Utils.findRequiredViewAsType(source, R.id.rv_ring, "field 'rv_ring'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_charmMatches, "field 'rl_charmMatches' and method 'onViewClicked'");
    target.rl_charmMatches = view;
    rlCharmMatchesView = view;
    // This handler passes the clicked view to onViewClicked, while the btn_pair_des handler below
    // calls onCloudClick with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_charm_matches_title = Utils.findRequiredView(source, R.id.rl_charm_matches_title, "field 'rl_charm_matches_title'");
    target.tv_repeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tv_repeat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pair_des, "field 'btn_pair_des' and method 'onCloudClick'");
    // The same view is stored uncast in btnPairDesView for unbind, and the field gets it cast to
    // TextView.
    target.btn_pair_des = Utils.castView(view, R.id.btn_pair_des, "field 'btn_pair_des'", TextView.class);
    btnPairDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudClick();
      }
    });
    target.tv_charm = Utils.findRequiredViewAsType(source, R.id.tv_charm, "field 'tv_charm'", TextView.class);
    target.ssb_volume = Utils.findRequiredViewAsType(source, R.id.ssb_volume, "field 'ssb_volume'", SignSeekBar.class);
    target.ssb_duration = Utils.findRequiredViewAsType(source, R.id.ssb_duration, "field 'ssb_duration'", SignSeekBar.class);
  }

  @Override
  public void unbind() {
    CharmSettingActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_ring = null;
    target.rl_charmMatches = null;
    target.rl_charm_matches_title = null;
    target.tv_repeat = null;
    target.btn_pair_des = null;
    target.tv_charm = null;
    target.ssb_volume = null;
    target.ssb_duration = null;

    // Removing the listeners drops the anonymous handlers, which still hold the captured target.
    rlCharmMatchesView.setOnClickListener(null);
    rlCharmMatchesView = null;
    btnPairDesView.setOnClickListener(null);
    btnPairDesView = null;

    super.unbind();
  }
}
