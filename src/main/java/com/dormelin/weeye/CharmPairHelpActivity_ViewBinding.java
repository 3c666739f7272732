/*
 * Finds the English and Chinese instruction layouts of CharmPairHelpActivity in a root view and
 * stores them in its fields, after the base activity binding has run. No click listeners are set,
 * so unbind only checks that it has not already run and nulls the two fields.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

public class CharmPairHelpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CharmPairHelpActivity target;

  public CharmPairHelpActivity_ViewBinding(CharmPairHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CharmPairHelpActivity_ViewBinding(CharmPairHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_en = Utils.findRequiredViewAsType(source, R.id.ll_en, "field 'll_en'", LinearLayout.class);
    target.ll_cn = Utils.findRequiredViewAsType(source, R.id.ll_cn, "field 'll_cn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CharmPairHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_en = null;
    target.ll_cn = null;

    super.unbind();
  }
}
