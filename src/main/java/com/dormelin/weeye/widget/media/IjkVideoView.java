package com.dormelin.weeye.widget.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The cloud video's surface and its MediaPlayer (android's), which plays one media URL at a time.
 */
public class IjkVideoView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * What the player tells the playback screen.
     */
    public interface MediaCallback {
        void mediaPlayingCallback();

        void mediaPauseCallback();

        /** Milliseconds of the playlist played so far. */
        void upDataProgress(long progress);

        void mediaPlayFailedCallback();

        /** The playlist has played to its end. */
        void playNex();

        /** The player ended a recording itself (its playlist ended or changed); the file is saved. */
        void stopRecordVideo();
    }

    private MediaPlayer mMediaPlayer;
    private SurfaceHolder mSurfaceHolder;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;

    public IjkVideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /** The player, or null before the first video. */
    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    public boolean isPlaying() {
        try {
            return mMediaPlayer != null && mMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /** Opens a media URL; the prepared listener is told when it can start. */
    public void setVideoPath(String url) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        try {
            mMediaPlayer.setDataSource(url);
            if (mSurfaceHolder != null) {
                mMediaPlayer.setDisplay(mSurfaceHolder);
            }
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.setDisplay(null);
            } catch (IllegalStateException e) {
                // released with its screen
            }
        }
    }
}
