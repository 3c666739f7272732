package com.dormelin.weeye.fragment;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dormelin.weeye.R;
import com.dormelin.weeye.http.HttpRequestCallback;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.utils.CommonUtils;

/**
 * Base of the app's fragments: progress dialog, toasts and request results.
 */
public class BaseFragment extends Fragment implements HttpRequestCallback, View.OnClickListener {
    private ProgressDialog mProgressDialog;

    public void startProgressDialog() {
        startProgressDialog(getString(R.string.loading));
    }

    public void startProgressDialog(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(message);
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
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
