/*
 * Connects an AccountActivity to its layout through ButterKnife helpers. Four fields are looked up
 * by id, and four views get click listeners that call the activity's navigation and logout
 * methods. The head icon is both a field and a click target, while the other three click targets
 * are kept only for unbinding. unbind may run only once; it clears the fields and listeners and
 * then releases the base binding.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class AccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountActivity target;

  /**
   * These view fields are held so that unbind can set the views' click listeners back to null.
   */
  private View view7f09019e;

  private View view7f090313;

  private View view7f0902bf;

  private View view7f0900ed;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account_text, "field 'mAccount'", TextView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'mIcon' and method 'goChangeHeadIconActivity'");
    target.mIcon = Utils.castView(view, R.id.head_icon, "field 'mIcon'", SimpleDraweeView.class);
    view7f09019e = view;
    // Debouncing drops a click that arrives while a previous one is still pending, so a double tap
    // does not open the head-icon screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChangeHeadIconActivity();
      }
    });
    target.region_tv = Utils.findRequiredViewAsType(source, R.id.region_tv, "field 'region_tv'", TextView.class);
    // The nickname layout is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.nickmae_layout, "method 'goEditNicknameActivity'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goEditNicknameActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onLogOutClick'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_layout, "method 'onMoreChangePasswordClick'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreChangePasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // Throws on a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccount = null;
    target.mNickname = null;
    target.mIcon = null;
    target.region_tv = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;

    super.unbind();
  }
}
