/*
 * Binds CharmMatchesActivity's round progress bar and its start and cancel text views from a root
 * view, on top of the base activity binding. Both text views send clicks to the same onViewClicked
 * and pass the clicked view, so the activity can tell the two apart. unbind clears the fields and
 * detaches both listeners, and throws if run twice.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.RoundProgressBar;

public class CharmMatchesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CharmMatchesActivity target;

  private View view7f09053a;

  private View view7f090509;

  public CharmMatchesActivity_ViewBinding(CharmMatchesActivity target) {
    // Roots the lookups at the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CharmMatchesActivity_ViewBinding(final CharmMatchesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rpb_matches = Utils.findRequiredViewAsType(source, R.id.rpb_matches, "field 'rpb_matches'", RoundProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_startMatches, "field 'tv_startMatches' and method 'onViewClicked'");
    target.tv_startMatches = Utils.castView(view, R.id.tv_startMatches, "field 'tv_startMatches'", TextView.class);
    // Held only so unbind can remove this view's listener.
    view7f09053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the start view here and the cancel view in the second listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancelMatches, "field 'tv_cancelMatches' and method 'onViewClicked'");
    target.tv_cancelMatches = Utils.castView(view, R.id.tv_cancelMatches, "field 'tv_cancelMatches'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CharmMatchesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpb_matches = null;
    target.tv_startMatches = null;
    target.tv_cancelMatches = null;

    view7f09053a.setOnClickListener(null);
    view7f09053a = null;
    view7f090509.setOnClickListener(null);
    view7f090509 = null;

    // The base binding is unbound last, after this class's own fields and listeners are gone.
    super.unbind();
  }
}
