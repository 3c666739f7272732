package com.dormelin.weeye;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.utils.CommonUtils;

/**
 * The home screen after login. Its device list, menu and tabs come with the home screen work; for
 * now it shows the user's nickname.
 */
public class MainActivity extends BaseActivity {
    private static MainActivity mInstance;

    public TextView mNicknameText;
    public RecyclerView mMenuRecyclerView;
    public ImageView iv_menu_bg_icon;

    public static MainActivity getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        setContentView(R.layout.activity_main);
        if (mNicknameText != null) {
            mNicknameText.setText(CommonUtils.getUserInfo(this).getNickName());
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    public void onUserClick() {
        start2Activity(AccountActivity.class);
    }

    @Override
    protected void onDestroy() {
        if (mInstance == this) {
            mInstance = null;
        }
        super.onDestroy();
    }
}
