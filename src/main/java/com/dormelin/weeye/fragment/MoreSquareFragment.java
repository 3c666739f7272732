/*
 * Builds the "more" screen as a fragment: it inflates the layout, routes most taps to its own
 * `onClick`, and binds a push-sound switch and an account-removal row. Two server calls are made:
 * the sound-flag update with request id 1 and logout with request id 0, the second only after the
 * user confirms a dialog. Both responses come back through `callback`, which switches on that id.
 * The confirmed sound flag is saved locally and copied into a static field of
 * `MyFirebaseMessagingService`. The host can later toggle the update dot through `updateCallback`.
 */
package com.dormelin.weeye.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.json.JSONObject;

import com.dormelin.weeye.AboutActivity;
import com.dormelin.weeye.AccountDeleteActivity;
import com.dormelin.weeye.BrowseActivity;
import com.dormelin.weeye.FeedbackActivity;
import com.dormelin.weeye.LoginActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.common.HomeCallback;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.service.MyFirebaseMessagingService;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.view.SwitchButton;

public class MoreSquareFragment extends BaseFragment {
    private View mFragmentView;
    /**
     * Set only when the host context implements `HomeCallback`; otherwise it stays null.
     */
    private HomeCallback mCallback;
    private SwitchButton mSwitchBtn;

    public MoreSquareFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mFragmentView = inflater.inflate(R.layout.fragment_more, null);
        // Must run after `mFragmentView` is assigned, because `initView` looks up children in it
        // and also hides two views in the host activity's layout.
        initView();
        return mFragmentView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeCallback) {
            mCallback = (HomeCallback) context;
        }
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static MoreSquareFragment newInstance() {
        MoreSquareFragment fragment = new MoreSquareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        getActivity().findViewById(R.id.submitRegisterBtn).setVisibility(View.GONE);
        getActivity().findViewById(R.id.right_text).setVisibility(View.GONE);
        // The fragment itself is the listener, so these taps go to `onClick` below.
        mFragmentView.findViewById(R.id.update_layout).setOnClickListener(this);
        mFragmentView.findViewById(R.id.legal_text).setOnClickListener(this);
        mFragmentView.findViewById(R.id.video_pic_btn).setOnClickListener(this);
        mFragmentView.findViewById(R.id.arminng_text).setOnClickListener(this);
        mFragmentView.findViewById(R.id.about_text).setOnClickListener(this);
        mFragmentView.findViewById(R.id.feed_back_text).setOnClickListener(this);
        mFragmentView.findViewById(R.id.logout_tv).setOnClickListener(this);
        mSwitchBtn = (SwitchButton) mFragmentView.findViewById(R.id.jpush_switchchk);
        // A stored sound flag of "0" shows the switch as on; any other value shows it as off.
        if (CommonUtils.getUserInfo(getActivity()).getSoundFlag().equals("0")) {
            mSwitchBtn.setChecked(true);
        } else {
            mSwitchBtn.setChecked(false);
        }

        // The listener is attached after the initial `setChecked`, so restoring the saved state
        // does not send a request.
        mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same mapping in reverse: on sends 0 and off sends 1.
                if (isChecked)
                    postSoundFlagData(0);
                else
                    postSoundFlagData(1);
            }
        });

        // 版本更新
        if (Preference.getPreference().getmVersionInfo() != null) {
            // The dot appears only when the server's version ID is greater than the installed one,
            // for example 12 against 11; equal or lower leaves it hidden.
            if (Preference.getPreference().getmVersionInfo().getVersionID() > CommonUtils.getVersionCode(getActivity())) {
                mFragmentView.findViewById(R.id.update_dot).setVisibility(View.VISIBLE);
            }
        }

        ((TextView) mFragmentView.findViewById(R.id.version_text)).setText(CommonUtils.getVersion(getActivity()));

        mFragmentView.findViewById(R.id.user_recycle_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(getActivity(), AccountDeleteActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends request id 1, whose reply is handled in `callback` case 1. Without a network
     * connection it shows a toast and sends nothing.
     */
    public void postSoundFlagData(int flag) {
        if (NetUtil.checkNet(getActivity())) {
            startProgressDialog();
            OKHttpRequestParams httpParams = new OKHttpRequestParams();
            httpParams.put("soundFlag", String.valueOf(flag));
            ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/updateSoundFlag.action").headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/updateSoundFlag.action"))).params(httpParams.getParams()).id(1).tag(this)).execute(new StringCallback(this));
        } else {
            CommonUtils.showToast(R.string.network_unavailable);
        }
    }

    /**
     * Runs when the logout confirmation is accepted. It dismisses the dialog, shows progress and
     * posts the logout with request id 0, which `callback` handles in case 0.
     */
    public DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            startProgressDialog(getString(R.string.login_out));
            ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/logOut.action").
                    headers(CommonUtils.getOKHttpHeader(getActivity(), "/ppstrongs/logOut.action"))).
                    params(new OKHttpRequestParams().getParams()).
                    id(0).
                    tag(this)).
                    execute(new StringCallback(MoreSquareFragment.this));
        }
    };
    /**
     * Cancel only closes the dialog; no request is made.
     */
    public DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
        }
    };

    /**
     * Handles four view ids; taps on any other registered view fall through the switch and do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.video_pic_btn:
                startActivity(new Intent(getActivity(), BrowseActivity.class));
                break;
            case R.id.about_text:
                intent = new Intent();
                intent.setClass(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.feed_back_text:
                intent = new Intent();
                intent.setClass(getActivity(), FeedbackActivity.class);
                startActivity(intent);

                break;
            case R.id.logout_tv:
                CommonUtils.showDlg(getActivity(), getString(R.string.tips), getString(R.string.alert_logout_des),
                        getString(R.string.ok), positiveListener, getString(R.string.cancel), negativeListener, true);
                break;
        }
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // Replies that arrive after the fragment is detached or its activity is finishing are
        // dropped before any dialog or view work.
        if ((getActivity() == null) || (getActivity().isFinishing()))
            return;
        // The progress dialog is closed first, so it closes on both the error and the success
        // paths.
        stopProgressDialog();
        super.callback(responseData, id);
        // A failed request only shows the error message; the id-specific handling runs only when
        // the request succeeds.
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
        } else {
            JSONObject jsonObject = null;
            switch (id) {
                case 0:
                    // After a successful logout, saved auto-login data is cleared and the login
                    // screen opens with `token` false and `loginType` 1, then `finish()` is
                    // called.
                    CommonUtils.clearAutoLoginData();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("token", false);
                    bundle.putInt("loginType", 1);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    break;
                case 1:
                    // Uses the flag value the server sends back rather than the one that was
                    // posted; `optString` gives an empty string if the key is absent.
                    jsonObject = responseData.getJsonResult();
                    String mSoundFlag = jsonObject.optString("soundFlag");
                    CommonUtils.saveAutoLoginDataSound(mSoundFlag);
                    setSound(mSoundFlag);
                    break;
            }
        }
    }

    public void setSound(String mSoundFlag) {
        // The value is static, so it takes effect for the messaging service itself, not for one
        // fragment instance.
        MyFirebaseMessagingService.mSoundFlag = mSoundFlag;
    }

    public void updateCallback(boolean isShowUpdate) {
        // Before `onCreateView` has inflated the layout, the call does nothing.
        if (mFragmentView == null)
            return;
        if (isShowUpdate)
            mFragmentView.findViewById(R.id.update_dot).setVisibility(View.VISIBLE);
        else
            mFragmentView.findViewById(R.id.update_dot).setVisibility(View.GONE);
    }
}
