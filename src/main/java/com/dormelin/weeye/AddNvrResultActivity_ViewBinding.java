/*
 * Wires two views of an AddNvrResultActivity to its goBackHome and onRefreshClick handlers, on top
 * of the base activity binding, and undoes this in unbind. Each view is looked up by id and given
 * a debouncing listener that calls the target method. unbind clears this binding's listeners and
 * view fields and then the base binding's, and may run only once.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddNvrResultActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AddNvrResultActivity target;

	private View rightTextView;
	private View backHomeView;

	public AddNvrResultActivity_ViewBinding(AddNvrResultActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddNvrResultActivity_ViewBinding(final AddNvrResultActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView throws when the id is not in source, so the layout must contain both
		// pps_back_home and right_text.
		view = Utils.findRequiredView(source, R.id.pps_back_home, "method 'goBackHome'");
		backHomeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.goBackHome();
			}
		});
		view = Utils.findRequiredView(source, R.id.right_text, "method 'onRefreshClick'");
		rightTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onRefreshClick();
			}
		});
	}

	@Override
	public void unbind() {
		// A null target means unbind has already run, so a second call fails here instead of
		// touching views that were already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		backHomeView.setOnClickListener(null);
		backHomeView = null;
		rightTextView.setOnClickListener(null);
		rightTextView = null;

		super.unbind();
	}
}
