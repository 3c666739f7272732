/*
 * Lets the user change their nickname. The edit box starts with the stored name, and either the
 * save button or the Enter key runs onPostNicknameData. That method rejects empty or unchanged
 * input with a toast and a shake; otherwise it shows a progress dialog and posts the name with
 * request id 0. callback closes the dialog and reports errors. On success it stores the trimmed
 * text as the auto-login nickname and finishes with RESULT_OK.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.view.ClearEditText;

public class EditNicknameActivity extends BaseActivity {

    @BindView(R.id.nickname_text)
    ClearEditText mNicknameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        getTopTitleView();
        mCenter.setText(R.string.edit_nickname_title);
        initView();
    }


    private void initView() {
        mNicknameEdit.setText(CommonUtils.getUserInfo(this).getNickName());
        mNicknameEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Reacts only on key down, so one Enter press posts once instead of once for the
                // down event and once for the up event.
                if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    onPostNicknameData();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btn_save)
    public void onPostNicknameData() {
        // Because of the trim, a name made only of spaces counts as empty, and only the trimmed
        // value is compared and sent.
        String nicknameData = mNicknameEdit.getText().toString().trim();
        if (nicknameData == null || nicknameData.length() == 0) {
            CommonUtils.showToast(R.string.nicknameIsNull);
            mNicknameEdit.clearFocus();
            mNicknameEdit.setShakeAnimation();
            return;
        } else {
            // equals is case-sensitive, so changing only the letter case still counts as a change.
            if (nicknameData.equals(CommonUtils.getUserInfo(this).getNickName())) {
                CommonUtils.showToast(R.string.niname_unchanged);
                mNicknameEdit.clearFocus();
                mNicknameEdit.setShakeAnimation();
                return;
            }

        }
        startProgressDialog();
        OKHttpRequestParams param = new OKHttpRequestParams();
        param.put("nickName", nicknameData);
        // Request id 0 is the value callback switches on to recognise this reply.
        OkGo.<String>post(Preference.BASE_URL_DEFAULT + "/ppstrongs/updateNickName.action")
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/updateNickName.action"))
                .params(param.getParams())
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/updateNickName.action"))
                .id(0)
                .tag(this)
                .execute(new StringCallback(this));
    }


    @Override
    public void callback(ResponseData response, int id) {
        stopProgressDialog();
        super.callback(response, id);
        // Result code 1006 shows the nickname format message. Any other failure shows the server's
        // error text. In both cases the screen stays open.
        if (response.isErrorCaught()) {
            if (response.isErrorCaught()) {
                if (response.getResultCode() == 1006) {
                    showToast(getString(R.string.name_format_error));
                } else {
                    showToast(response.getErrorMessage());
                }
            }
            return;
        }
        switch (id) {
            case 0:
                // Reads the edit box again instead of using a stored copy, so this relies on the
                // text not changing while the request is running.
                CommonUtils.changeAutoLoginNicknameData(mNicknameEdit.getText().toString().trim());
                showToast(getString(R.string.edit_success));
                setResult(RESULT_OK);
                finish();
                break;
        }
    }


}
