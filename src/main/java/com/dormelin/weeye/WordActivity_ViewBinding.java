/*
 * Wires WordActivity's views from a root view, on top of the base bindings. Four views are only
 * looked up into fields. iv_ok, iv_cancel and iv_play also get click listeners that all call the
 * same onViewClicked, which must tell them apart by the view passed in. Those three views are kept
 * in fields so that unbind can detach their listeners after clearing the activity's references,
 * then hand off to the base unbind.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.view.DragDelView;
import com.dormelin.weeye.view.RoundProgressBar;

public class WordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WordActivity target;

  /**
   * Kept only so unbind can remove the click listener from the iv_ok view; the next two fields do
   * the same for iv_cancel and iv_play.
   */
  private View view7f09020e;

  private View view7f0901f7;

  private View view7f090211;

  public WordActivity_ViewBinding(WordActivity target) {
    // With no explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WordActivity_ViewBinding(final WordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ddv = Utils.findRequiredViewAsType(source, R.id.ddv, "field 'ddv'", DragDelView.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.rpb_countdown = Utils.findRequiredViewAsType(source, R.id.rpb_countdown, "field 'rpb_countdown'", RoundProgressBar.class);
    // One local is reused for each clickable view: it is looked up, cast into its field, saved for
    // unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'iv_ok' and method 'onViewClicked'");
    target.iv_ok = Utils.castView(view, R.id.iv_ok, "field 'iv_ok'", ImageView.class);
    view7f09020e = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onViewClicked'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onViewClicked'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gif_playrecord = Utils.findRequiredViewAsType(source, R.id.gif_playrecord, "field 'gif_playrecord'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    WordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddv = null;
    target.iv_center = null;
    target.rpb_countdown = null;
    target.iv_ok = null;
    target.iv_cancel = null;
    target.iv_play = null;
    target.gif_playrecord = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference
    // target.
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;

    super.unbind();
  }
}
