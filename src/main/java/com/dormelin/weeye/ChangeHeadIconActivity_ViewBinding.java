/*
 * Finds ChangeHeadIconActivity's title text, back image and camera and gallery buttons in a root
 * view with ButterKnife's Utils, and stores them in the activity's fields. Clicks on the last
 * three are sent to imgBackClick, goOpenCamera and goOpenAlbum. The parent binding runs first, so
 * the base class's views are bound before these. unbind undoes the bindings and may run only once
 * per binding.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeHeadIconActivity_ViewBinding extends BaseUpIconActivity_ViewBinding {
  private ChangeHeadIconActivity target;

  private View view7f090094;

  private View view7f0900de;

  private View view7f090187;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public ChangeHeadIconActivity_ViewBinding(ChangeHeadIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHeadIconActivity_ViewBinding(final ChangeHeadIconActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mCenter = Utils.findRequiredViewAsType(source, R.id.title, "field 'mCenter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackBtn' and method 'imgBackClick'");
    target.mBackBtn = Utils.castView(view, R.id.back_img, "field 'mBackBtn'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's fields are cleared.
    view7f090094 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call
    // imgBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'btnCamera' and method 'goOpenCamera'");
    target.btnCamera = Utils.castView(view, R.id.camera, "field 'btnCamera'", Button.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOpenCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery, "field 'btnGallery' and method 'goOpenAlbum'");
    target.btnGallery = Utils.castView(view, R.id.gallery, "field 'btnGallery'", Button.class);
    view7f090187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOpenAlbum();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeHeadIconActivity target = this.target;
    // A second call finds target null, because the next line clears it, and fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenter = null;
    target.mBackBtn = null;
    target.btnCamera = null;
    target.btnGallery = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable.
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f090187.setOnClickListener(null);
    view7f090187 = null;

    super.unbind();
  }
}
