/*
 * Connects a BrowseActivity to its layout. The constructor finds the sticky-header grid, the
 * select-all image and the select-all layout in the given root and stores them on the activity. It
 * also makes the delete button call onDeleteClick through a debounced listener. unbind undoes all
 * of it and may run only once; a second call throws.
 */
package com.dormelin.weeye;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormelin.weeye.sticker.StickyGridHeadersGridView;

public class BrowseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BrowseActivity target;

    /**
     * Holds the delete button only so unbind can remove its listener, because the activity has no
     * field for that button.
     */
    private View view7f090126;

    public BrowseActivity_ViewBinding(BrowseActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BrowseActivity_ViewBinding(final BrowseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.pic_video_gride, "field 'mGridView'", StickyGridHeadersGridView.class);
        target.mSelectImg = Utils.findRequiredViewAsType(source, R.id.select_all_img, "field 'mSelectImg'", ImageView.class);
        target.mSelectLayout = Utils.findRequiredView(source, R.id.select_all_layout, "field 'mSelectLayout'");

        View view7f090126 = Utils.findRequiredView(source,R.id.delete_btn, "method 'onDeleteClick'");
        this.view7f090126 = view7f090126;
        view7f090126.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        BrowseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mGridView = null;
        target.mSelectImg = null;
        target.mSelectLayout = null;

        this.view7f090126.setOnClickListener(null);
        this.view7f090126 = null;

        super.unbind();
    }
}
