/*
 * Binds AddQr4GDeviceActivity's btn_qr_add and btn_wifi_add views to onQRAddClick and
 * onQRWiFiClick through debouncing listeners, on top of the base activity binding. unbind detaches
 * both listeners, drops the view fields and then unbinds the base, and it throws if it is called a
 * second time.
 */
package com.dormelin.weeye;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddQr4GDeviceActivity_ViewBinding extends BaseActivity_ViewBinding {
	private AddQr4GDeviceActivity target;

	private View wifiAddView;
	private View qrAddView;

	public AddQr4GDeviceActivity_ViewBinding(AddQr4GDeviceActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AddQr4GDeviceActivity_ViewBinding(final AddQr4GDeviceActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// findRequiredView throws if the id is absent, so both buttons must exist in the inflated
		// layout before this binding is built.
		view = Utils.findRequiredView(source, R.id.btn_qr_add, "method 'onQRAddClick'");
		qrAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onQRAddClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_wifi_add, "method 'onQRWiFiClick'");
		wifiAddView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onQRWiFiClick();
			}
		});
	}

	@Override
	public void unbind() {
		// Setting target to null marks the binding as cleared, which makes any later unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		qrAddView.setOnClickListener(null);
		qrAddView = null;
		wifiAddView.setOnClickListener(null);
		wifiAddView = null;

		super.unbind();
	}
}
