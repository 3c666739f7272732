/*
 * Adds the head icon of a BaseUpIconActivity to the base bindings: super binds the title-bar views
 * first, then mIcon is looked up as a required view.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class BaseUpIconActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseUpIconActivity target;

  public BaseUpIconActivity_ViewBinding(BaseUpIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseUpIconActivity_ViewBinding(BaseUpIconActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mIcon'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BaseUpIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;

    // This class's own field is cleared before the base unbind, which then clears the inherited
    // fields and the back listener.
    super.unbind();
  }
}
