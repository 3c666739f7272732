/*
 * Collects an email account and a dialing region, then hands off to registration or password
 * recovery depending on the integer "activityType" extra. onCreate reads the launch extras in
 * initData, then initView sets the title, the policy checkbox and the region row. The region comes
 * from the "regionInfo" extra or, when that is absent, from the device locale looked up in the raw
 * country list. The next button checks the input and, in registration mode, confirms the email
 * through a dialog whose positive button calls goNextActivity. onActivityResult either finishes
 * this screen or replaces mRegionInfo and refreshes the region row.
 */
package com.dormelin.weeye;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.objects.RegionInfo;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.LoginFormatUtils;
import com.dormelin.weeye.utils.TextPinyinUtil;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;

public class InputAccountActivity extends BaseActivity {

    /**
     * Region shown in the region row and forwarded to the next screen; it is null after initData
     * only when the extras carry none, and initRegionView then builds one.
     */
    private RegionInfo mRegionInfo;
    private String mUserAccount;
    /**
     * 0 selects registration; any other value takes the password path, prefills mUserAccount and
     * hides the policy row.
     */
    private int mActivityType;
    /**
     * Maps a locale country code to a phone code, as built by JsonUtil.getPhoneCode from the raw
     * country list.
     */
    private HashMap<String, String> mRegionCodeHashMap;

    @BindView(R.id.account_edit)
    public EditText account_edit;
    @BindView(R.id.region_code_tv)
    public TextView region_code_tv;
    @BindView(R.id.btn_next)
    public TextView btn_next;
    @BindView(R.id.region_tv)
    public TextView region_tv;

    @BindView(R.id.ll_user_policy)
    public View ll_user_policy;
    @BindView(R.id.chb_user_policy)
    public CheckBox chb_user_policy;
    @BindView(R.id.tv_user_policy)
    public TextView tv_user_policy;


    /**
     * Positive button of the email confirmation, so in registration mode the next screen opens
     * only after the user agrees.
     */
    private DialogInterface.OnClickListener mPositiveClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            goNextActivity();
        }
    };

    /**
     * Only dismisses, leaving the user on this screen to edit the account.
     */
    private DialogInterface.OnClickListener mNegativeClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_account);
        // initData must run first, because initView reads the mode, account and region it fills.
        initData();
        initView();
    }

    private void initView() {
        initAccountHint();
        initRegionView();
        if (mActivityType == 0) {
            mCenter.setText(R.string.register);
        } else {
            // Password mode puts the account passed in back into the field.
            account_edit.setText(mUserAccount);
            mCenter.setText(getString(R.string.password_title));
        }

        if (mActivityType == 0) {
            String userRegisterTipsFormat = getString(R.string.user_register_tips_format);
            // The format string takes two arguments placed around the policy link text, here an
            // underlined coloured span rendered by Html.fromHtml.
            tv_user_policy.setText(Html.fromHtml(String.format(userRegisterTipsFormat, "<u><font color='#FF642B'>", "</font></u>")));
            ll_user_policy.setVisibility(View.VISIBLE);
        } else {
            ll_user_policy.setVisibility(View.GONE);
            btn_next.setEnabled(true);
        }

        // Ties btn_next's enabled state to the box, so in registration mode the button works only
        // while the policy is ticked; setChecked(false) below fires this only if the box was
        // checked, which disables the button in either mode.
        chb_user_policy.setOnCheckedChangeListener((buttonView, isChecked) ->
                btn_next.setEnabled(isChecked));
        chb_user_policy.setChecked(false);
    }

    private void initRegionView() {
        // On a JSONException the stack trace is printed and the map is left unassigned.
        String country = CommonUtils.getStringDataByResourceId(this, R.raw.country);
        try {
            mRegionCodeHashMap = JsonUtil.getPhoneCode(new BaseJSONArray(country));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A region is derived from the device locale only when none arrived in the extras, so a
        // caller's choice is kept.
        if (mRegionInfo == null) {
            mRegionInfo = new RegionInfo();
            //判断客户端语言
            mRegionInfo.setPhoneCode(mRegionCodeHashMap.get(Locale.getDefault().getCountry()));

            // No phone code for the locale's country: use the fixed codes set below and take the
            // name from a Locale built from them.
            if (mRegionInfo.getPhoneCode() == null || mRegionInfo.getPhoneCode().isEmpty()) {
                mRegionInfo.setPhoneCode("86");
                mRegionInfo.setCountryCode("CN");
                mRegionInfo.setLanguage("zh");
                Locale tempLocale = new Locale(mRegionInfo.getLanguage(),mRegionInfo.getCountryCode());
                mRegionInfo.setRegionName(tempLocale.getDisplayCountry());

                // For a zh locale the display name is the lowercased pinyin of the region name;
                // otherwise the name itself.
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    String regionName = TextPinyinUtil.getPinYin(mRegionInfo.getRegionName()).toLowerCase();
                    mRegionInfo.setRegionDisplayName(regionName);
                } else {
                    mRegionInfo.setRegionDisplayName(mRegionInfo.getRegionName());
                }

            } else {
                // A phone code was found, so country, language and name all come from the default
                // locale.
                mRegionInfo.setCountryCode(Locale.getDefault().getCountry());
                mRegionInfo.setLanguage(Locale.getDefault().getLanguage());
                mRegionInfo.setRegionName(Locale.getDefault().getDisplayCountry());

                if (Locale.getDefault().getLanguage().equals("zh")) {
                    String regionName = TextPinyinUtil.getPinYin(mRegionInfo.getRegionName()).toLowerCase();
                    mRegionInfo.setRegionDisplayName(regionName);
                } else {
                    mRegionInfo.setRegionDisplayName(mRegionInfo.getRegionName());
                }
            }
        }

        region_tv.setText(mRegionInfo.getRegionName());

        // Shown as the phone code with a "+" prefix, e.g. phone code "1" displays "+1".
        region_code_tv.setText(String.format("%s%s", "+", mRegionInfo.getPhoneCode()));
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // The screen must be started with extras; a missing "activityType" key reads as 0, which
        // selects registration mode.
        mActivityType = bundle.getInt("activityType");
        mRegionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
        mUserAccount = bundle.getString("userAccount");
        isPauseJpush = true;
    }

    /**
     * 初始化登陆方式Hint
     */
    private void initAccountHint() {
        // The hint is the email label in both modes, matching the email-only check in onNextClick.
        account_edit.setHint(getString(R.string.email));
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        // Trimmed, so an entry of only spaces counts as empty.
        String account = account_edit.getText().toString().trim();

        if (account.equals("")) {
            CommonUtils.showToast(R.string.accountIsNull);
            return;
        }

        // Both country branches apply the same rule: only text accepted by
        // LoginFormatUtils.isEmail proceeds, with registration asking for confirmation first and
        // password mode going straight on.
        if (mRegionInfo.getCountryCode().equals("CN")) {
            if (LoginFormatUtils.isEmail(account)) {
                if (mActivityType == 0) {
                    // The confirmation text's placeholder is filled with the trimmed account.
                    String message = String.format(getString(R.string.alert_user_confirm_email), account);
                    CommonUtils.showDlg(this, getString(R.string.tips), message, getString(R.string.ok), mPositiveClick, getString(R.string.cancel), mNegativeClick, false);
                } else {
                    goNextActivity();
                }
            } else {
                CommonUtils.showToast(R.string.account_format_error);
            }
        } else {
            if (LoginFormatUtils.isEmail(account)) {
                if (mActivityType == 0) {
                    String message = String.format(getString(R.string.alert_user_confirm_email), account);
                    CommonUtils.showDlg(this, getString(R.string.tips), message, getString(R.string.ok), mPositiveClick, getString(R.string.cancel), mNegativeClick, false);
                } else {
                    goNextActivity();
                }
            } else {
                CommonUtils.showToast(R.string.account_format_error);
            }
        }

    }

    public void goNextActivity() {
        // Re-read from the field so that, on the dialog path, what is sent is the field's text
        // when OK is pressed.
        String account = account_edit.getText().toString().trim();
        Bundle bundle;
        // Both branches forward mode, current region and account under the same keys this screen
        // reads; only the target screen and request code differ.
        if (mActivityType == 0) {
            bundle = new Bundle();
            bundle.putInt("activityType", mActivityType);
            bundle.putSerializable("regionInfo", mRegionInfo);
            bundle.putString("userAccount", account);
            // ACTIVITY_REGISTER must match the RegisterActivity case in onActivityResult.
            start2ActivityForResult(RegisterActivity.class, bundle, ActivityType.ACTIVITY_REGISTER);
        } else {

            bundle = new Bundle();
            bundle.putInt("activityType", mActivityType);
            bundle.putSerializable("regionInfo", mRegionInfo);
            bundle.putString("userAccount", account);
            // ACTIVITY_PWD must match the ForgotPasswordActivity case in onActivityResult.
            start2ActivityForResult(ForgotPasswordActivity.class, bundle, ActivityType.ACTIVITY_PWD);
        }
    }

    @OnClick(R.id.region_rl)
    public void onRegionClick() {
        Intent intent = new Intent(this, RegionActivity.class);
        // ACTIVITY_REGION must match the region case in onActivityResult.
        startActivityForResult(intent, ActivityType.ACTIVITY_REGION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ActivityType.ACTIVITY_REGISTER:
                // A "type" of 1 passes RESULT_OK to this screen's caller; any other type, or a
                // missing one read as 0, finishes without setting a result, and null data keeps
                // this screen open.
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    int type = data.getIntExtra("type",0);
                    if (type == 1) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            case ActivityType.ACTIVITY_PWD:
                // Any OK result from password recovery finishes this screen with RESULT_OK.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case ActivityType.ACTIVITY_REGION:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    // The picked region replaces mRegionInfo wholesale and is refreshed in the
                    // same "+code" format as initRegionView; a cancelled pick keeps the old
                    // region.
                    mRegionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
                    region_tv.setText(mRegionInfo.getRegionName());
                    region_code_tv.setText(String.format("%s%s", "+", mRegionInfo.getPhoneCode()));
                }
                break;
        }
    }

    @OnClick(R.id.tv_user_policy)
    public void onGoUserPolicy() {
        // Opens the policy screen without extras; the checkbox state is untouched.
        start2Activity(UserPolicyActivity.class);
    }

}
