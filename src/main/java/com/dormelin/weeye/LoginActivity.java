/*
 * Runs the sign-in screen. It restores earlier accounts from a preferences string, pre-fills the
 * account and region fields, and before sending any credentials it resolves a per-country API
 * server. onLoginBtnClick calls postServerUrlData, which either reuses a cached server URL and
 * calls gotoLogin at once, or sends a redirect GET with id 1. callback answers id 1 by caching the
 * server and calling onLoginMain, and answers the id 0 login POST by saving auto-login data,
 * rewriting the account list and opening MainActivity. mRegionInfo feeds the region views, the
 * redirect request and the register and recovery screens.
 */
package com.dormelin.weeye;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.weeye.adapter.AccountAdapter;
import com.dormelin.weeye.application.MeariApplication;
import com.dormelin.weeye.common.ActivityType;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.common.Preference;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.OkGo;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.http.StringCallback;
import com.dormelin.weeye.http.request.GetRequest;
import com.dormelin.weeye.http.request.PostRequest;
import com.dormelin.weeye.http.utils.DesUtils;
import com.dormelin.weeye.objects.RegionInfo;
import com.dormelin.weeye.objects.UserInfo;
import com.dormelin.weeye.receiver.ExitAppReceiver;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.DisplayUtil;
import com.dormelin.weeye.utils.JsonUtil;
import com.dormelin.weeye.utils.Md5;
import com.dormelin.weeye.utils.NetUtil;
import com.dormelin.weeye.utils.TagAliasOperatorHelper;
import com.dormelin.weeye.utils.TextPinyinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * 1、登录界面
 * 2、保存用户的账号，自动填充和显示
 * 3、保存用户的账号密码
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.account_edit)
    public EditText account_edit;

    @BindView(R.id.password_edit)
    public EditText password_edit;

    @BindView(R.id.password_text)
    public TextView mPasswordText;

    @BindView(R.id.register_text)
    public TextView register_text;

    @BindView(R.id.login_btn)
    public TextView login_btn;

    /**
     * Its tag holds the popup state: 0 means closed and 1 means open; onArrowClick reads it and
     * showAccount writes it.
     */
    @BindView(R.id.account_arrow)
    public ImageView mArrowImage;

    @BindView(R.id.region_code_tv)
    public TextView region_code_tv;

    @BindView(R.id.region_tv)
    public TextView region_tv;

    /**
     * Opened on the "pps_account" file; the "account" key holds every remembered account as one
     * ';'-joined string.
     */
    private SharedPreferences mAccountPreferences;

    /**
     * Kept in stored order, and saveAccountData always writes the latest login first, so index 0
     * is the most recent account.
     */
    private ArrayList<UserInfo> mAccountList;

    private AccountAdapter mAdapter;

    private PopupWindow mPopupWindow;

    /**
     * Set by the first back press and cleared two seconds later by mHandler; a second press while
     * it is set exits the app.
     */
    private boolean isExit;

    /**
     * Maps a country code to its phone code, taken from the raw country resource; it stays null if
     * that JSON fails to parse.
     */
    private HashMap<String, String> mRegionCodeHashMap;

    /**
     * Filled from the last saved account, the system locale or RegionActivity, and passed to the
     * redirect request and child screens.
     */
    private RegionInfo mRegionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountList = new ArrayList<>();
        // The preferences must be open before initData, because initAccountList reads them through
        // getAccountPreferences.
        mAccountPreferences = getSharedPreferences("pps_account", Context.MODE_MULTI_PROCESS);
        Bundle mBundle = getIntent().getExtras();
        setContentView(R.layout.activity_login);

        isPauseJpush = true;

        // initData must run before initView, which reads both mAccountList and mRegionCodeHashMap.
        initData();
        // A launch without extras is treated as type 0; type 1 also plays the title animation.
        if (mBundle == null) {
            initView(0);
        } else {
            initView(mBundle.getInt("activityType", 0));
        }
        //删除推送别名
        deletePushAlias();
        // 清空updateMarkArray
        if (Preference.getPreference().getUpdateMarkArray() != null) {
            Preference.getPreference().getUpdateMarkArray().clear();
        }
    }

    private void initData() {
        //获取国家选择器中的区号
        String countryInfoJson = CommonUtils.getStringDataByResourceId(this, R.raw.country);
        try {
            //将区号封装成key-value对象。key:国家代码,value:区号
            mRegionCodeHashMap = JsonUtil.getPhoneCode(new BaseJSONArray(countryInfoJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //初始化已经登录过的账号列表
        initAccountList();
    }

    //初始化系统默认的区域信息
    private void initRegion() {
        // A default is built only when initView has not already set a region from the last saved
        // account; the two region labels are refreshed in every case.
        if (mRegionInfo == null) {
            mRegionInfo = new RegionInfo();
            //设置系统国家的区号
            mRegionInfo.setPhoneCode(mRegionCodeHashMap.get(Locale.getDefault().getCountry()));
            // A missing or empty phone code for the system country falls back to CN, +86 and zh.
            // For example, a locale with an empty country gives a null lookup, so the screen shows
            // China and +86.
            if (null == mRegionInfo.getPhoneCode() || mRegionInfo.getPhoneCode().isEmpty()) {
                mRegionInfo.setPhoneCode("86");
                mRegionInfo.setCountryCode("CN");
                mRegionInfo.setLanguage("zh");
                Locale tempLocale = new Locale(mRegionInfo.getLanguage(),
                        mRegionInfo.getCountryCode());
                mRegionInfo.setRegionName(tempLocale.getDisplayCountry());
                // With a Chinese system language the display name is the region name's lowercased
                // pinyin; otherwise it is the region name itself.
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    String pinyin = TextPinyinUtil.getPinYin(mRegionInfo.getRegionName())
                            .toLowerCase();
                    mRegionInfo.setRegionDisplayName(pinyin);
                } else {
                    mRegionInfo.setRegionDisplayName(mRegionInfo.getRegionName());
                }
            } else {
                // The system country has a known phone code, so country, language and name all
                // come from the default locale.
                mRegionInfo.setCountryCode(Locale.getDefault().getCountry());
                mRegionInfo.setLanguage(Locale.getDefault().getLanguage());
                mRegionInfo.setRegionName(Locale.getDefault().getDisplayCountry());
                if (Locale.getDefault().getLanguage().equals("zh")) {
                    String pinyin = TextPinyinUtil.getPinYin(mRegionInfo.getRegionName())
                            .toLowerCase();
                    mRegionInfo.setRegionDisplayName(pinyin);
                } else {
                    mRegionInfo.setRegionDisplayName(mRegionInfo.getRegionName());
                }
            }
        }
        region_tv.setText(mRegionInfo.getRegionName());
        StringBuilder mStringBuffer = new StringBuilder();
        // Produces the label text, for example "+86" for phone code 86.
        mStringBuffer.append("+").append(mRegionInfo.getPhoneCode());
        region_code_tv.setText(mStringBuffer.toString());
    }

    private void deletePushAlias() {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Sends action 3 with a null alias as an alias action; the static sequence counter is
        // bumped first, so each request carries a new sequence number.
        tagAliasBean.action = 3;
        TagAliasOperatorHelper.sequence++;
        String pushAlias = null;
        tagAliasBean.alias = pushAlias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(),
                TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    private void initAccountList() {

        // Parses entries of the form account:country:phone, for example "alice:CN:+86" gives
        // account alice, country CN and phone code 86 with the '+' removed. An empty preference
        // splits to one empty string and adds nothing, and any entry that does not split into
        // exactly three parts is skipped.
        String mAccount = getAccountPreferences().getString("account", "");
        String[] mA = mAccount.split(";");
        for (String aM : mA) {
            if (!aM.isEmpty()) {
                UserInfo info = new UserInfo();
                String[] mData = aM.split(":");
                if (mData != null && mData.length == 3) {
                    info.setUserAccount(mData[0]);
                    info.setCountryCode(mData[1]);
                    String phoneCode = mData[2].replace("+", "");
                    info.setPhoneCode(phoneCode);
                    mAccountList.add(info);
                }
            }
        }
    }

    /**
     * The parameter name hides the ActivityType class inside this method; it carries the launch
     * type, where 1 triggers showAnimation.
     */
    private void initView(int ActivityType) {
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(R.mipmap.ic_app);
        findViewById(R.id.iv_name).setVisibility(View.GONE);
        ViewCompat.setTransitionName(findViewById(R.id.logo_lv), "image");
        mArrowImage.setTag(0);
        // With saved accounts, the newest one is pre-filled and focus goes to the password field
        // with the keyboard shown.
        if (mAccountList != null && mAccountList.size() > 0) {
            password_edit.requestFocus();
            password_edit.setFocusable(true);
            CommonUtils.showKeyBoard(this, password_edit);
            mArrowImage.setVisibility(View.VISIBLE);
            account_edit.setText(mAccountList.get(0).getUserAccount());
            // The region comes from the saved account only when its country code is known to the
            // map. The saved phone code is used, not the map's, and otherwise initRegion falls
            // back to the system locale.
            if (mRegionCodeHashMap.get(mAccountList.get(0).getCountryCode()) != null
                    && !mRegionCodeHashMap.get(mAccountList.get(0).getCountryCode()).isEmpty()) {

                mRegionInfo = new RegionInfo();
                mRegionInfo.setPhoneCode(mAccountList.get(0).getPhoneCode());
                mRegionInfo.setCountryCode(mAccountList.get(0).getCountryCode());
                // The country name is rendered in the current system language, not the saved
                // country's own language.
                Locale locale = new Locale(Locale.getDefault().getLanguage(), mRegionInfo.getCountryCode());
                mRegionInfo.setLanguage(Locale.getDefault().getLanguage());
                mRegionInfo.setRegionName(locale.getDisplayCountry());
                if (Locale.getDefault().getLanguage().equals("zh")) {//系统语言为中文
                    String pinyin = TextPinyinUtil.getPinYin(mRegionInfo.getRegionName()).toLowerCase();
                    mRegionInfo.setRegionDisplayName(pinyin);
                } else {
                    mRegionInfo.setRegionDisplayName(mRegionInfo.getRegionName());
                }
            }

            // The adapter is created only here, so mAdapter stays null when no accounts are saved;
            // the arrow is then hidden, and callback handles the null case.
            mAdapter = new AccountAdapter(this);
            mAdapter.setNewData(mAccountList);
            // Picking an entry fills only the account field; the region shown stays as it was.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                account_edit.setText(mAdapter.getItem(position).getUserAccount());
                showAccount(false);
                mPopupWindow.dismiss();
            });
        } else {
            mArrowImage.setVisibility(View.GONE);
        }

        CheckBox mCheckBox = (CheckBox) findViewById(R.id.laogin_lookpwdbtn);
        mCheckBox.setChecked(false);
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Toggling the input type between password and visible password leaves the cursor
            // where it may not be wanted, so each branch moves it back to the end of the text.
            if (!isChecked) {//未选中，隐藏密码
                password_edit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable etable = password_edit.getText();
                Selection.setSelection(etable, etable.length());
            } else {
                password_edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable etable = password_edit.getText();
                Selection.setSelection(etable, etable.length());
            }
        });
        initPopView();

        password_edit.setOnEditorActionListener((v, actionId, event) -> {
            // A null event comes from a soft-keyboard action and ACTION_DOWN from a hardware key,
            // so a single key press does not log in twice through its ACTION_UP.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                onLoginBtnClick();
            }
            return false;
        });

        if (ActivityType == 1) {
            showAnimation();
        }
        // Runs last so it sees any region already set from the saved account above.
        initRegion();
    }

    private void showAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_bottom_top);
        // Fill-after keeps the title at the animation's end position.
        anim.setFillAfter(true);
        View view = findViewById(R.id.top_title);
        view.startAnimation(anim);
    }

    //弹出账户选项
    private void initPopView() {
        View mView = LayoutInflater.from(this).inflate(R.layout.pop_account, null);
        // UNSPECIFIED specs let the list measure itself at its natural size before the popup is
        // built.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        RecyclerView mRecyclerView = (RecyclerView) mView.findViewById(R.id.account_recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        //测量账户列表
        mRecyclerView.measure(width, height);
        // The popup is 96 dp narrower than Constant.width and as tall as its content.
        mPopupWindow = new PopupWindow(mView, (Constant.width - DisplayUtil.dip2px(this, 96)), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        // Any dismissal, including an outside touch, resets the arrow image and its tag through
        // showAccount(false).
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                showAccount(false);
            }
        });
    }

    //用户注册
    @OnClick(R.id.register_text)
    public void onRegisterBtnClick() {
        // Opens InputAccountActivity in register mode (type 0), passing the region and the typed
        // account; the result comes back in onActivityResult under ACTIVITY_REGISTER.
        Intent mIntent = new Intent(this, InputAccountActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("activityType", 0);
        mBundle.putSerializable("regionInfo", mRegionInfo);
        mBundle.putString("userAccount", account_edit.getText().toString());
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, ActivityType.ACTIVITY_REGISTER);
    }

    /**
     * Cancelling the progress dialog cancels every OkGo request, not only the ones tagged with
     * this activity.
     */
    private DialogInterface.OnCancelListener mCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            OkGo.getInstance().cancelAll();
        }
    };

    //密码恢复
    @OnClick(R.id.password_text)
    public void onGetPasswordBtnClick() {
        // Same screen in password-recovery mode (type 1); the result comes back under
        // ACTIVITY_PWD.
        Intent mIntent = new Intent(this, InputAccountActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("activityType", 1);
        mBundle.putSerializable("regionInfo", mRegionInfo);
        mBundle.putString("userAccount", account_edit.getText().toString());
        mIntent.putExtras(mBundle);
        startActivityForResult(mIntent, ActivityType.ACTIVITY_PWD);
    }

    //用户登录,先获取国家对应的服务器
    @OnClick(R.id.login_btn)
    public void onLoginBtnClick() {
        // Connectivity is checked before the fields are validated or the keyboard is hidden.
        if (!NetUtil.isNetworkAvailable()) {
            CommonUtils.showToast(getString(R.string.network_unavailable));
            return;
        }
        CommonUtils.hideKeyBoard(this);
        // Values are trimmed, so an input made only of spaces counts as empty.
        String account = account_edit.getText().toString().trim();
        String password = password_edit.getText().toString().trim();

        if (account == null || account.isEmpty()) {
            CommonUtils.showToast(getString(R.string.accountIsNull));
        } else if (password == null || password.isEmpty()) {
            CommonUtils.showToast(getString(R.string.passIsNull));
        } else {
            // The dialog opened here stays up through the redirect request and the login that
            // follows; callback closes it.
            startProgressDialog();
            if (getProgressDialog() != null) {
                getProgressDialog().setOnCancelListener(mCancelListener);
            }
            postServerUrlData(account, password);
        }
    }

    //获取到账号对应的服务器地址后登录
    public void onLoginMain() {
        // The fields are read again instead of reusing the values from the click, so any edit made
        // during the redirect request is the one sent.
        String account = account_edit.getText().toString().trim();
        String password = password_edit.getText().toString().trim();

        if (account == null || account.isEmpty()) {
            CommonUtils.showToast(getString(R.string.accountIsNull));
        } else if (password == null || password.isEmpty()) {
            CommonUtils.showToast(getString(R.string.passIsNull));
        } else {
            // The login is sent only while Preference reports a server connection.
            if (Preference.getPreference().isConnectServer()) {
                gotoLogin(account, password);
            }
        }
    }

    public void gotoLogin(String account, String passwoed) {
        // Starts the progress dialog again, because the cached-URL path in postServerUrlData
        // arrives here directly.
        startProgressDialog();
        if (getProgressDialog() != null) {
            getProgressDialog().setOnCancelListener(mCancelListener);
        }

        OKHttpRequestParams mOkRequestParams = new OKHttpRequestParams();
        mOkRequestParams.put("userAccount", account);
        String b;
        try {
            // The password is sent only in DesUtils-encoded form; if encoding throws, no request
            // is made.
            b = DesUtils.encode(passwoed);
        } catch (Exception e) {
            return;
        }
        mOkRequestParams.put("password", b);
        // The POST goes to the current BASE_URL_DEFAULT with id 0. It is tagged with this activity
        // so postServerUrlData's cancelTag can drop it, and the StringCallback delivers the reply
        // to callback.
        mOkRequestParams.put("equipmentNo", " ");
        ((PostRequest) ((PostRequest) OkGo.post(Preference.BASE_URL_DEFAULT + "/ppstrongs/app/user/login2")
                .params(mOkRequestParams.getParams()))
                .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/app/user/login2"))
                .id(0).tag(this))
                .execute(new StringCallback(this));
    }

    @Override
    public void callback(ResponseData responseData, int reqCode) {
        // Id 0 is the login POST, whose dialog is closed before any other handling.
        if (reqCode == 0) {
            stopProgressDialog();
        }
        super.callback(responseData, reqCode);
        if (responseData.isErrorCaught()) {
            //出现错误时
            stopProgressDialog();
            // Code 1048 carries gwCode and lastRegDate in the result; the message shows that date
            // and the country's name in the user's language.
            if (responseData.getResultCode() == 1048) {
                BaseJSONObject JSONObject = responseData.getJsonResult().optBaseJSONObject("result");
                String gwCode = JSONObject.optString("gwCode");
                String lastRegDate = JSONObject.optString("lastRegDate");
                Locale locale = new Locale(Locale.getDefault().getLanguage(),
                        gwCode);

                String mMessage = String.format(getString(R.string.net_status_1048), lastRegDate, locale.getDisplayCountry());
                showToast(mMessage);
            } else {
                showToast(responseData.getErrorMessage());
            }
        } else {
            switch (reqCode) {
                case 0:
                    // Login reply: the result object becomes a UserInfo whose login time comes
                    // from "t" (default "0") and whose API server is the current base URL.
                    if (responseData.getJsonResult().has("result")) {
                        BaseJSONObject JSONObject = responseData.getJsonResult().optBaseJSONObject("result");
                        UserInfo mUser = JsonUtil.getUserInfo(JSONObject);
                        mUser.setLoginTime(responseData.getJsonResult().optString("t", "0"));
                        mUser.setApiServer(Preference.BASE_URL_DEFAULT);
                        // The password field is read untrimmed here. The account list, MQTT data
                        // and navigation are handled only if saveAutoLoginData returns true.
                        if (CommonUtils.saveAutoLoginData(mUser,
                                password_edit.getText().toString())) {

                            // mAdapter is null when no accounts were saved, so a fresh empty list
                            // is used to start the stored string.
                            if (mAdapter != null) {
                                saveAccountData(mAdapter.getData(), mUser);
                            } else {
                                saveAccountData(new ArrayList<>(), mUser);
                            }

                            // Any running MainActivity is finished so a new one starts for the new
                            // session.
                            if (MainActivity.getInstance() != null) {
                                MainActivity.getInstance().finish();
                            }

                            if (JSONObject.has("mqtt")) {
                                BaseJSONObject sjson = JSONObject.optBaseJSONObject("mqtt");
                                CommonUtils.saveMqttData(JsonUtil.getMqttInfo(sjson));
                            }
                            // Navigation happens only when the reply carried a non-empty user
                            // token.
                            if (!TextUtils.isEmpty(mUser.getUserToken())) {//用户已经登录
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                LoginActivity.this.finish();
                            }
                        }
                    }
                    break;
                // Redirect reply from postServerUrlData giving the API server for this country and
                // account.
                case 1:
                    if (responseData.getJsonResult().has("result")) {
                        BaseJSONObject JSONObject = responseData.getJsonResult().optBaseJSONObject("result");
                        String apiServer = JSONObject.optString("apiServer");
                        String countryCode = JSONObject.optString("countryCode");
                        String userAccount = JSONObject.optString("userAccount");
                        String inputAccount = account_edit.getText().toString().trim();
                        // The server is cached under the current region and the returned account
                        // before the check below, so a later attempt can skip the redirect.
                        Preference.addUserServerUrl(mRegionInfo.getCountryCode(),
                                userAccount, apiServer);
                        // Continues only when the returned country and account match, ignoring
                        // case, the current region and the account field, so an edit made during
                        // the request stops the login and just closes the dialog.
                        if (mRegionInfo.getCountryCode().equalsIgnoreCase(countryCode)
                                && inputAccount.equalsIgnoreCase(userAccount)) {
                            Preference.setBaseUrlDefault(apiServer);
                            onLoginMain();
                        } else {
                            stopProgressDialog();
                        }
                    } else {
                        showToast(responseData.getErrorMessage());
                        stopProgressDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //点击下拉箭头
    @OnClick(R.id.account_arrow)
    public void onArrowClick(View v) {
        // Tag 0 means the list is closed, so the click opens it; otherwise it closes it.
        if ((int) v.getTag() == 0) {
            showAccount(true);
        } else {
            showAccount(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // After a successful registration or password recovery, the same steps run: any
            // MainActivity is replaced by a fresh one and this screen closes.
            case ActivityType.ACTIVITY_REGISTER://注册成功
                if (resultCode == RESULT_OK) {
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().finish();
                    }
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    LoginActivity.this.finish();
                }
                break;
            case ActivityType.ACTIVITY_PWD:
                if (resultCode == RESULT_OK) {
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().finish();
                    }
                    startActivity(new Intent(this, MainActivity.class));
                    LoginActivity.this.finish();
                }
                break;
            // RegionActivity returns the chosen RegionInfo in its extras; both region labels are
            // refreshed in the same "+code" form as initRegion.
            case ActivityType.ACTIVITY_REGION:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        mRegionInfo = (RegionInfo) data.getExtras().getSerializable(
                                "regionInfo");
                        region_tv.setText(mRegionInfo.getRegionName());
                        StringBuilder mStringBuffer = new StringBuilder();
                        mStringBuffer.append("+").append(mRegionInfo.getPhoneCode());
                        region_code_tv.setText(mStringBuffer.toString());
                    }
                }
                break;
            default:
                break;
        }
    }


    //监听返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exit() and super is not called for it, so back alone never closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // The first press shows a hint and posts a message that clears the flag in 2000 ms; a
        // press inside that window finishes MainActivity and calls exitApp(0).
        if (!isExit) {
            isExit = true;
            CommonUtils.showToast(getString(R.string.exit_app));
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            if (MainActivity.getInstance() != null) {
                MainActivity.getInstance().finish();
            }
            MeariApplication.getInstance().exitApp(0);
        }
    }


    /**
     * Built at field initialisation on the UI thread; it only resets isExit when the delayed
     * message arrives.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message arg0) {
            isExit = false;
            return false;
        }
    });

    @OnClick(R.id.region_tv)
    public void onRegionClick() {
        // The chosen region comes back through onActivityResult under ACTIVITY_REGION.
        startActivityForResult(new Intent(this, RegionActivity.class), ActivityType.ACTIVITY_REGION);
    }


    //显示或隐藏账户下拉列表
    private void showAccount(boolean flag) {
        // Opening hides the keyboard and drops the list below the first input row, shifted 24 dp
        // right; closing restores the down arrow and tag 0.
        if (flag) {
            mArrowImage.setImageResource(R.mipmap.ic_arrow_up);
            mArrowImage.setTag(1);
            CommonUtils.hideKeyBoard(this);
            int xoff = DisplayUtil.dip2px(this, 24);
            mPopupWindow.showAsDropDown(findViewById(R.id.loginFirstInputId), xoff, 0);
        } else {
            mArrowImage.setTag(0);
            mArrowImage.setImageResource(R.mipmap.ic_arrow_down_n);
            mPopupWindow.dismiss();
        }
    }

    public SharedPreferences getAccountPreferences() {
        return mAccountPreferences;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both collections are cleared and released once the activity is torn down.
        mAccountList.clear();
        mAccountList = null;
        mRegionCodeHashMap.clear();
        mRegionCodeHashMap = null;
    }

    public void saveAccountData(List<UserInfo> updataData, UserInfo info) {

        // Entries whose account equals the new login are removed from the given list, which is
        // changed in place, and the new login goes to index 0. For example, [bob, alice] with
        // alice logging in becomes [alice, bob].
        for (int i = 0; i < updataData.size(); i++) {
            if (updataData.get(i).getUserAccount().equals(info.getUserAccount())) {
                updataData.remove(i);
            }
        }
        updataData.add(0, info);
        // The format must give the account:country:phone shape that initAccountList splits on ':',
        // and entries are joined with ';'.
        String userInfo = getString(R.string.android_save_account_format);
        StringBuilder mStringBuffer = new StringBuilder();
        for (int i = 0; i < updataData.size(); i++) {
            if (i == 0) {
                mStringBuffer.append(String.format(userInfo, updataData.get(i).getUserAccount(),
                        updataData.get(i).getCountryCode(), updataData.get(i).getPhoneCode()));
            } else {
                mStringBuffer.append(";");
                mStringBuffer.append(String.format(userInfo, updataData.get(i).getUserAccount(),
                        updataData.get(i).getCountryCode(), updataData.get(i).getPhoneCode()));
            }
        }
        SharedPreferences.Editor mEditor = mAccountPreferences.edit();
        mEditor.putString("account", mStringBuffer.toString());
        mEditor.commit();
    }

    public void showHideStatus() {
        // Hides the dropdown arrow and closes the popup.
        findViewById(R.id.account_arrow).setVisibility(View.GONE);
        mPopupWindow.dismiss();
    }

    public void saveAccountData(List<UserInfo> updataData) {
        SharedPreferences.Editor mEditor = mAccountPreferences.edit();
        // Null wipes every key in the account file, while an empty list stores an empty string;
        // commit writes synchronously.
        if (updataData == null) {
            mEditor.clear();
            mEditor.commit();
            return;
        }
        String userInfo = getString(R.string.android_save_account_format);
        StringBuilder mStringBuffer = new StringBuilder();
        for (int i = 0; i < updataData.size(); i++) {
            if (i == 0) {
                mStringBuffer.append(String.format(userInfo, updataData.get(i).getUserAccount(),
                        updataData.get(i).getCountryCode(), updataData.get(i).getPhoneCode()));
            } else {
                mStringBuffer.append(";");
                mStringBuffer.append(String.format(userInfo, updataData.get(i).getUserAccount(),
                        updataData.get(i).getCountryCode(), updataData.get(i).getPhoneCode()));
            }
        }
        mEditor.putString("account", mStringBuffer.toString());
        mEditor.commit();
    }


    @Override
    public void registerExitAppReceiver() {
        IntentFilter mIntentFilter = new IntentFilter();
        // Listens for the app-wide exit action on the receiver below; unRegisterTokenReceiver
        // removes it.
        mIntentFilter.addAction("com.dormelin.weeye.exit_app");
        registerReceiver(mExitReceiver, mIntentFilter);
    }

    private ExitAppReceiver mExitReceiver = new ExitAppReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // With an intent, the receiving Activity context is finished only when msgId is 0 (a
            // missing extra counts as 1); a null intent finishes this screen.
            if (context == null) {
                return;
            }
            if (!(context instanceof Activity)) {
                return;
            }
            if (intent != null) {
                int index = intent.getIntExtra("msgId", 1);
                if (index == 0) {
                    ((Activity) context).finish();
                }
            } else {
                LoginActivity.this.finish();
            }
        }
    };

    @Override
    public void unRegisterTokenReceiver() {
        unregisterReceiver(mExitReceiver);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //向服务器请求绑定该国家代码的服务器信息
    public void postServerUrlData(String account, String password) {
        // Requests still pending under this activity's tag are dropped, so repeated taps do not
        // pile up redirect or login calls.
        OkGo.getInstance().cancelTag(this);
        // Looks up a server URL already cached for this country and account by an earlier redirect
        // reply.
        String url = Preference.getPreference().getServerUrl(mRegionInfo.getCountryCode(), account);
        if (url == null || url.isEmpty()) {
            OKHttpRequestParams mRequestParams = new OKHttpRequestParams();
            // partnerId is an integer read from the "SOUCEAPP" metadata entry.
            mRequestParams.put("partnerId", CommonUtils.getIntMateData("SOUCEAPP", MeariApplication.getInstance()));
            // The millisecond timestamp is sent both as "t" and inside the signed string.
            String time = String.valueOf(System.currentTimeMillis());
            mRequestParams.put("t", time);
            mRequestParams.put("countryCode", mRegionInfo.getCountryCode());
            mRequestParams.put("userAccount", account);
            mRequestParams.put("phoneCode", mRegionInfo.getPhoneCode());
            // The sign is the 32-character Md5 of the format resource filled with method GET, the
            // redirect path, the timestamp and the host, so any change to the request path must
            // change it here as well.
            String mStringBuilder = getString(R.string.android_sign_format);

            mRequestParams.put("sign", Md5.getInstance().md5_32(String.format(mStringBuilder, "GET",
                    "/ppstrongs/redirect", time, "apis.vendor.example")));
            ((GetRequest) ((GetRequest) OkGo.get("https://apis.vendor.example" + "/ppstrongs/redirect")
                    .headers(CommonUtils.getOKHttpHeader(this, "/ppstrongs/redirect")))
                    .params(mRequestParams.getParams())
                    .id(1).tag(this))
                    .execute(new StringCallback(this));
        } else {
            // With a cached URL, the redirect is skipped: the global base URL is set and the login
            // is sent at once.
            Preference.BASE_URL_DEFAULT = url;
            gotoLogin(account, password);
        }
    }
}
