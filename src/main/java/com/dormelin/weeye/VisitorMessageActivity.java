/*
 * Loads a doorbell's visitor entries from the cloud, shows them in a list and lets the adapter
 * play or delete them. All three requests go through postPath with ids ID_LIST, ID_READ and
 * ID_DELETE and come back to callback, which acts only on list and delete replies. mMessages is
 * shared with VisitorAdapter, so each change to it is followed by markTimes and a notify call.
 * mPlaying and mPlayer hold the one entry being played; stopPlaying clears both and runs before a
 * new play, when that entry is deleted, and in onDestroy.
 */
package com.dormelin.weeye;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.adapter.VisitorAdapter;
import com.dormelin.weeye.http.OKHttpRequestParams;
import com.dormelin.weeye.http.ResponseData;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.objects.VisitorMessage;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;

import butterknife.BindView;

/**
 * A doorbell's visitor log (extra "cameraInfo"): missed and answered calls and voice messages,
 * oldest first, a time shown where more than TIME_GAP passed. Tapping a voice message plays it and
 * marks it played; a long press offers to delete an entry.
 */
public class VisitorMessageActivity extends BaseActivity {
    /**
     * 300000 ms, compared directly with differences of createDate.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;
    private static final String LIST_PATH = "/ppstrongs/doorbell/visitor/list";
    private static final String READ_PATH = "/ppstrongs/doorbell/visitor/read";
    private static final String DELETE_PATH = "/ppstrongs/doorbell/visitor/delete";
    private static final int ID_LIST = 0;
    private static final int ID_READ = 1;
    private static final int ID_DELETE = 2;

    @BindView(R.id.rv_visitor)
    RecyclerView rv_visitor;
    @BindView(R.id.tv_visitor_empty)
    TextView tv_visitor_empty;

    private CameraInfo mCameraInfo;
    /**
     * Handed to the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private final ArrayList<VisitorMessage> mMessages = new ArrayList<>();
    private VisitorAdapter mAdapter;
    /**
     * The entry whose delete is pending; callback removes this object rather than a position that
     * may have changed.
     */
    private VisitorMessage mDeleting;
    private VisitorMessage mPlaying;
    private MediaPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_message);
        mCenter.setText(R.string.visitor_messages);
        mCameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        mAdapter = new VisitorAdapter(mMessages, this);
        rv_visitor.setLayoutManager(new LinearLayoutManager(this));
        rv_visitor.setAdapter(mAdapter);
        startProgressDialog();
        post(LIST_PATH, "deviceID", mCameraInfo.getDeviceID(), ID_LIST);
    }

    public CameraInfo getCameraInfo() {
        return mCameraInfo;
    }

    /**
     * Sends one name/value pair; the reply reaches callback with the given id.
     */
    private void post(String path, String name, String value, int id) {
        OKHttpRequestParams params = new OKHttpRequestParams();
        params.put(name, value);
        postPath(path, params, id);
    }

    /** Plays a voice message (stopping one that plays) and tells the cloud it was played. */
    public void playVisitorMessage(int position) {
        // Stopping first releases any earlier player and clears its animation, so at most one
        // entry animates.
        stopPlaying();
        mPlaying = mMessages.get(position);
        mPlaying.setPlayAnimation(true);
        mAdapter.notifyItemChanged(position);
        // Sent before playback starts; callback only shows an error from it, so an entry whose
        // play then fails is still marked played.
        post(READ_PATH, "msgID", mPlaying.getMsgID(), ID_READ);
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
        // prepareAsync loads the URL without blocking the main thread; playback starts only once
        // this listener fires.
        mPlayer.setOnPreparedListener(MediaPlayer::start);
        mPlayer.setOnCompletionListener(mp -> stopPlaying());
        // Returning true marks the error handled, so the completion listener is not also called.
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            stopPlaying();
            CommonUtils.showToast(R.string.word_play_failed);
            return true;
        });
        try {
            mPlayer.setDataSource(mPlaying.getVoiceUrl());
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stopPlaying();
            CommonUtils.showToast(R.string.word_play_failed);
        }
    }

    private void stopPlaying() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlaying != null) {
            mPlaying.setPlayAnimation(false);
            // Looked up again rather than stored, since deletes and reloads move rows; a missing
            // entry gives -1 and no row is refreshed.
            int position = mMessages.indexOf(mPlaying);
            if (position >= 0) {
                mAdapter.notifyItemChanged(position);
            }
            mPlaying = null;
        }
    }

    public void deleteMsg(int position) {
        mDeleting = mMessages.get(position);
        startProgressDialog();
        post(DELETE_PATH, "msgID", mDeleting.getMsgID(), ID_DELETE);
    }

    @Override
    public void callback(ResponseData responseData, int id) {
        // After the base handling every reply closes the dialog, and any error, including one from
        // a read mark, becomes a toast.
        super.callback(responseData, id);
        stopProgressDialog();
        if (responseData.isErrorCaught()) {
            showToast(responseData.getErrorMessage());
            return;
        }
        if (id == ID_LIST) {
            showMessages(responseData.getJsonResult().optBaseJSONArray("result"));
        } else if (id == ID_DELETE && mDeleting != null) {
            // The playing entry is stopped first so its player is released rather than left
            // playing a removed entry.
            if (mDeleting == mPlaying) {
                stopPlaying();
            }
            mMessages.remove(mDeleting);
            mDeleting = null;
            // Removal changes which neighbours are compared, so time labels are recomputed before
            // the redraw.
            markTimes();
            mAdapter.notifyDataSetChanged();
            tv_visitor_empty.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
            CommonUtils.showToast(R.string.toast_operation_success);
        }
    }

    private void showMessages(BaseJSONArray list) {
        mMessages.clear();
        // A null array leaves an empty list and shows the empty text.
        for (int i = 0; list != null && i < list.length(); i++) {
            BaseJSONObject json = list.optBaseJSONObject(i);
            VisitorMessage message = new VisitorMessage();
            message.setMsgID(json.optString("msgID"));
            message.setMsgType(json.optString("msgType"));
            message.setCreateDate(json.optLong("createDate"));
            message.setVoiceDuration(json.optInt("voiceDuration"));
            message.setVoiceUrl(json.optString("voiceUrl"));
            mMessages.add(message);
        }
        markTimes();
        mAdapter.notifyDataSetChanged();
        tv_visitor_empty.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The first entry, and each that came more than TIME_GAP after the one before, shows its time. */
    private void markTimes() {
        for (int i = 0; i < mMessages.size(); i++) {
            // Entries at 0, 200000 and 600000 ms show times on the first and third only: 200000 is
            // not over 300000, 400000 is.
            mMessages.get(i).setShowTime(i == 0 || mMessages.get(i).getCreateDate() - mMessages.get(i - 1).getCreateDate() > TIME_GAP);
        }
    }

    @Override
    protected void onDestroy() {
        stopPlaying();
        super.onDestroy();
    }
}
