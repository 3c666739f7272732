/*
 * Binds QRCodeActivity's QR image and refresh button into its fields and connects four clickable
 * views (refresh, next, right text, help) to the activity's handlers through debounced listeners.
 * unbind clears the fields and listeners in one pass and throws if it is called again.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QRCodeActivity target;

  /**
   * Each click source is kept so unbind can detach its listener.
   */
  private View mBtnRefreshView;

  private View mNextView;

  private View mRightTextView;

  private View mHelpView;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Searches ids under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mQrImage = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'mQrImage'", ImageView.class);
    View view;
    // One view serves both as the btn_refresh field and as the click source for onBtnRefresh; the
    // description string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onBtnRefresh'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", ImageView.class);
    mBtnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRefresh();
      }
    });
    // Next, right text and help have handlers but no field in the activity, so only the listener
    // is set.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNextClick'");
    mNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onRightClick'");
    mRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onHelpActivity'");
    mHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpActivity();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call hits the check above.
    this.target = null;

    target.mQrImage = null;
    target.btn_refresh = null;

    mBtnRefreshView.setOnClickListener(null);
    mBtnRefreshView = null;
    mNextView.setOnClickListener(null);
    mNextView = null;
    mRightTextView.setOnClickListener(null);
    mRightTextView = null;
    mHelpView.setOnClickListener(null);
    mHelpView = null;

    // The base binding clears its own bindings last.
    super.unbind();
  }
}
