/*
 * Binds the nickname ClearEditText into mNicknameEdit and makes btn_save call onPostNicknameData
 * through a debounced listener. unbind nulls the field, detaches the listener and then releases
 * the parent binding. A second call throws because target is already null.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.view.ClearEditText;

public class EditNicknameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditNicknameActivity target;

  /**
   * btn_save has no field in the activity, so this is the only reference unbind can use to remove
   * its listener.
   */
  private View saveButtonView;

  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mNicknameEdit = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameEdit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onPostNicknameData'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostNicknameData();
      }
    });
  }

  @Override
  public void unbind() {
    EditNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNicknameEdit = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
