/*
 * Collects a feedback text and posts it as the "content" parameter to PATH through the base
 * activity's postPath with request id 0, and the reply comes back through callback. The progress
 * dialog opened before the post is closed in callback whatever the outcome. Only a reply without a
 * caught error shows the success toast and closes the screen.
 */
package com.dormelin.weeye;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;

/**
 * Sends the user's feedback text to the cloud (More tab → feedback).
 */
public class FeedbackActivity extends BaseActivity {
    // No path for feedback is named in the app's code: this one is the project's own.
    private static final String PATH = "/ppstrongs/feedback.action";

    private EditText mContentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        mCenter.setText(R.string.feedback_title);
        mContentEdit = findViewById(R.id.feedback_et);
        findViewById(R.id.btn_send).setOnClickListener(v -> sendFeedback());
    }

    private void sendFeedback() {
        // Trimmed first, so a text of only spaces counts as empty and no request is sent.
        String content = mContentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.feedback_empty));
            return;
        }
        startProgressDialog();
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put("content", content);
        postPath(PATH, params, 0);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        showToast(getString(R.string.feedback_success));
        finish();
    }
}
