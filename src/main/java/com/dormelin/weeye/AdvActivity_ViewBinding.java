/*
 * Binds AdvActivity's mWebView field to the adv_webview view and clears it in unbind.
 * findRequiredViewAsType throws if the view is missing or is not a WebView.
 */
package com.dormelin.weeye;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

public class AdvActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AdvActivity target;

	public AdvActivity_ViewBinding(AdvActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AdvActivity_ViewBinding(AdvActivity target, View source) {
		super(target, source);

		this.target = target;

		target.mWebView = Utils.findRequiredViewAsType(source, R.id.adv_webview, "field 'mWebView'", WebView.class);
	}

	@Override
	public void unbind() {
		// The local copy lets this.target be cleared first while the field on the activity is
		// still nulled, and a second call throws.
		AdvActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;

		super.unbind();
	}
}
