/*
 * Loads the friend list on open (request id 0) and lets the user tap an entry or add a friend by
 * account (request id 1); both paths end in pick, which returns the chosen FriendInfo and
 * finishes. Both replies come to callback, where any error only shows a toast. An add reply is
 * parsed as one friend from the "result" object and returned at once. A list reply replaces the
 * adapter's data from the "result" array and shows or hides the empty view.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.adapter.FriendAdapter;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.FriendInfo;
import com.dormelin.weeye.utils.JsonUtil;

/**
 * Picks a friend from the user's friend list, or adds one by account; either way the friend is
 * returned as RESULT_OK with "friendInfo" (ShareDeviceFragment request 43, the Friends tab).
 */
public class FriendActivity extends BaseActivity {
    // No friend paths are named in the app's code: these are the project's own.
    private static final String LIST_PATH = "/ppstrongs/friend/list";
    private static final String ADD_PATH = "/ppstrongs/friend/add";

    private EditText mAccountEdit;
    private FriendAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        mCenter.setText(R.string.friend_pick_title);
        mAccountEdit = findViewById(R.id.friend_account_edit);
        findViewById(R.id.friend_add_btn).setOnClickListener(v -> postAddFriend());

        // Starts with no data; the list reply fills it through setNewData.
        mAdapter = new FriendAdapter(0, null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> pick(mAdapter.getItem(position)));
        RecyclerView list = findViewById(R.id.friend_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        // The list request opens no progress dialog, yet callback closes the dialog for every
        // reply.
        postPath(LIST_PATH, new OKHttpRequestParams(), 0);
    }

    private void postAddFriend() {
        String account = mAccountEdit.getText().toString().trim();
        // The account is trimmed before this check, so blank input sends nothing.
        if (TextUtils.isEmpty(account)) {
            showToast(getString(R.string.friend_account_empty));
            return;
        }
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("userAccount", account);
        postPath(ADD_PATH, params, 1);
    }

    private void pick(FriendInfo info) {
        setResult(RESULT_OK, new Intent().putExtra("friendInfo", info));
        finish();
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        if (id == 1) {
            pick(JsonUtil.getFriendInfo(responseData.getJsonResult().optBaseJSONObject("result")));
            return;
        }
        // Any id other than 1 is read as the list reply.
        mAdapter.setNewData(JsonUtil.getFriendInfos(responseData.getJsonResult().optBaseJSONArray("result")));
        // The empty view shows only when the parsed list has no items.
        findViewById(R.id.friend_empty).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
