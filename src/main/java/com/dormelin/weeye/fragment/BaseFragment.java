/*
 * Base class for the app's fragments. It keeps a single reusable progress dialog, shows toasts,
 * lays out lists, and sends server requests with the fragment as the callback. By default, request
 * replies are ignored and server errors only close the dialog, so subclasses override callback and
 * serverError and call super. When the view is torn down, the dialog is closed and requests tagged
 * with this fragment are cancelled.
 */
package com.dormelin.weeye.fragment;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.BaseActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.utils.CommonUtils;

/**
 * Base of the app's fragments: progress dialog, toasts and request results.
 */
public class BaseFragment extends Fragment implements HttpRequestCallback, View.OnClickListener {
    /**
     * Created on first use and then reused, so at most one loading dialog belongs to a fragment.
     */
    private ProgressDialog mProgressDialog;

    public void startProgressDialog() {
        // Uses the app's generic loading text.
        startProgressDialog(getString(R.string.loading));
    }

    public void startProgressDialog(String message) {
        // A dialog needs a live activity window, so nothing is shown while the fragment is
        // detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            // The dialog can't be closed by tapping outside it, only by stopProgressDialog.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
        // A second call while the dialog is showing only replaces its message.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        CommonUtils.showToast(message);
    }

    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Shows the adapter's rows in the list, top to bottom.
     */
    public void showList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    /**
     * Posts the params to a path of the user's server; the reply comes to callback with this id.
     */
    public void postPath(String path, OKHttpRequestParams params, int id) {
        // This fragment is passed as the HttpRequestCallback, so the reply arrives in callback or
        // serverError with the same id.
        BaseActivity.postPath(getActivity(), this, path, params, id);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
    }

    @Override
    public void serverError(int id) {
        stopProgressDialog();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroyView() {
        stopProgressDialog();
        // Cancels OkGo requests tagged with this fragment before the view goes away.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
