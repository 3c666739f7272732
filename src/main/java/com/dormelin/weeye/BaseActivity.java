/*
 * The exit receiver is registered in onCreate and unregistered in onDestroy, so a subclass must
 * call both super methods. The progress dialog is made once and reused. postPath tags each request
 * with its callback, so onDestroy can cancel this screen's pending requests by tag. Replies come
 * to callback, and server errors to serverError.
 */
package com.dormelin.weeye;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.receiver.ExitAppReceiver;
import com.dormelin.weeye.utils.CommonUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: binds the views with ButterKnife, shows the progress dialog and
 * toasts, starts other screens and finishes on the app's exit broadcast.
 */
public class BaseActivity extends AppCompatActivity implements HttpRequestCallback {

    public TextView mCenter;
    public ImageView mBackBtn;
    public ImageView mRightBtn;
    public TextView mBackText;
    public TextView mRightText;
    public RelativeLayout action_bar_rl;
    public ImageView iv_share;

    protected final String TAG = getClass().getSimpleName();
    public boolean isPauseJpush;

    private ProgressDialog mProgressDialog;
    /**
     * Finishes this screen on the com.dormelin.weeye.exit_app broadcast.
     */
    private ExitAppReceiver mExitAppReceiver = new ExitAppReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerExitAppReceiver();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding follows setting the layout, so the public view fields are filled only once a
        // layout is set through these overrides.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    public void registerExitAppReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dormelin.weeye.exit_app");
        registerReceiver(mExitAppReceiver, filter);
    }

    public void unRegisterTokenReceiver() {
        unregisterReceiver(mExitAppReceiver);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Looks the title bar's views up again, for screens whose layout was set without binding.
     */
    public void getTopTitleView() {
        // Only the title, back image and cancel text are looked up here; the other bar fields are
        // left as they were.
        mCenter = findViewById(R.id.title);
        mBackBtn = findViewById(R.id.back_img);
        mBackText = findViewById(R.id.cancel_btn);
    }

    public void setTitle(String title) {
        if (mCenter != null) {
            mCenter.setText(title);
        }
    }

    public void start2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void start2Activity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void start2ActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startProgressDialog() {
        startProgressDialog(getString(R.string.loading));
    }

    public void startProgressDialog(String message) {
        // Nothing is shown on a finishing screen.
        if (isFinishing()) {
            return;
        }
        // The dialog is made once, cannot be closed by touching outside, and only its message
        // changes on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        // Calling this while the dialog is up only changes the message.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public ProgressDialog getProgressDialog() {
        return mProgressDialog;
    }

    public void showToast(String message) {
        CommonUtils.showToast(message);
    }

    /**
     * Posts the params to a path of the user's server; the reply comes to callback with this id.
     */
    public void postPath(String path, OKHttpRequestParams params, int id) {
        postPath(this, this, path, params, id);
    }

    /**
     * The same for any screen: the request is tagged with the callback, which gets the reply.
     */
    public static void postPath(Context context, HttpRequestCallback callback, String path, OKHttpRequestParams params, int id) {
        // The URL is the default base URL plus the path, and the headers are built for that path
        // on each call.
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + path)
                .headers(CommonUtils.getOKHttpHeader(context, path))
                .params(params.getParams())
                .id(id).tag(callback)
                .execute(new StringCallback(callback));
    }

    /**
     * Screens that post requests override this; the default ignores replies.
     */
    @Override
    public void callback(ResponseData responseData, int id) {
    }

    @Override
    public void serverError(int id) {
        // Closes any progress dialog before the toast, so the screen is not left blocked.
        stopProgressDialog();
        showToast(getString(R.string.network_servet_unavailable));
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed and this screen's tagged requests cancelled before the receiver is
        // removed, so no reply reaches a destroyed screen.
        stopProgressDialog();
        OkGo.getInstance().cancelTag(this);
        unRegisterTokenReceiver();
        super.onDestroy();
    }
}
