/*
 * Shows an advert page in a WebView, using the AdvInfo and type taken from the intent extras. For
 * type 0 with a non-null URL, it turns on wide viewport, overview mode and JavaScript, and
 * installs a client that shows a progress dialog while each page loads. The back action steps
 * through the WebView's history before it closes the activity.
 */
package com.dormelin.weeye;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dormelin.weeye.objects.AdvInfo;

public class AdvActivity extends BaseActivity {

	@BindView(R.id.adv_webview)
	public WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adv);

		Bundle bundle = getIntent().getExtras();
		//读取adv信息
		AdvInfo mAdvinfo = (AdvInfo) bundle.getSerializable("AdvInfo");
		// The type defaults to 0, so a missing key takes the configured branch below.
		int type = bundle.getInt("type", 0);

		// For any other type, or a null URL, the settings and client stay at their defaults, but
		// the URL is still loaded below.
		if (mAdvinfo.getOpenUrl() != null && type == 0) {
			mWebView.loadUrl(mAdvinfo.getOpenUrl());
			mWebView.getSettings().setUseWideViewPort(true);
			// 设置加载进来的页面自适应手机屏幕
			mWebView.getSettings().setLoadWithOverviewMode(true);
			mWebView.getSettings().setJavaScriptEnabled(true);
			mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			mWebView.setWebViewClient(new MrWebViewClient());
		}
		mWebView.loadUrl(mAdvinfo.getOpenUrl());
	}

	@Override
	public void onBackClick(View v) {

		// Back returns to the previous page while the WebView has history, and it finishes the
		// activity only when no history is left.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			finish();
		}

	}

	private class MrWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Each page start opens the loading dialog, and onPageFinished closes it.
			startProgressDialog(getString(R.string.loading));
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			stopProgressDialog();
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
		                            String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

}
