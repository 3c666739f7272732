/*
 * Binds MainActivity's views optionally. Each lookup tolerates the view being absent from the
 * current layout, so the activity's fields may be left null and listeners are attached only to
 * views that exist. unbind clears the three view fields, detaches whichever listeners were set,
 * then calls the parent; a second call throws.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  private View view7f090094;

  private View view7f09055e;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // An optional lookup yields null instead of throwing when the id is missing, so MainActivity
    // has to check these fields for null before use.
    target.mNicknameText = Utils.findOptionalViewAsType(source, R.id.nickname_text, "field 'mNicknameText'", TextView.class);
    target.mMenuRecyclerView = Utils.findOptionalViewAsType(source, R.id.lv, "field 'mMenuRecyclerView'", RecyclerView.class);
    target.iv_menu_bg_icon = Utils.findOptionalViewAsType(source, R.id.iv_menu_bg_icon, "field 'iv_menu_bg_icon'", ImageView.class);
    // A plain findViewById is used here: if the back image is missing, no listener is set and
    // view7f090094 stays null.
    view = source.findViewById(R.id.back_img);
    if (view != null) {
      view7f090094 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick(p0);
        }
      });
    }
    // The same pattern as above: a missing user layout leaves view7f09055e null and onUserClick
    // unreachable.
    view = source.findViewById(R.id.user_layout);
    if (view != null) {
      view7f09055e = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onUserClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicknameText = null;
    target.mMenuRecyclerView = null;
    target.iv_menu_bg_icon = null;

    // These null checks mirror the optional lookups: a view that was never found has no listener
    // to remove.
    if (view7f090094 != null) {
      view7f090094.setOnClickListener(null);
      view7f090094 = null;
    }
    if (view7f09055e != null) {
      view7f09055e.setOnClickListener(null);
      view7f09055e = null;
    }

    super.unbind();
  }
}
