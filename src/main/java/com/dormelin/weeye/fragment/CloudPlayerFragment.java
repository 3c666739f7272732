/*
 * Plays a cloud recording as a chain of HLS segments on a player view it creates. It first reads
 * the playlist into a segment list with absolute start times, then feeds segments one by one:
 * onCompletion moves to the next segment and reports the end to the caller. The play/pause wish,
 * mute and seek offset are stored and applied in onPrepared, because the player can only act once
 * a segment is prepared. A recording stores the index of the first recorded segment; when it ends,
 * the segments from there to the current one are downloaded on a background thread and joined into
 * one file.
 */
package com.dormelin.weeye.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;

import com.dormelin.weeye.R;
import com.dormelin.weeye.common.Constant;
import com.dormelin.weeye.objects.CameraInfo;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays one cloud playlist (an m3u8 file whose segments carry their times,
 * #EXT-X-PROGRAM-DATE-TIME) on an IjkVideoView it puts in the video container: segment after
 * segment, from a seek time if given. Pause, mute, snapshot (the picture on the view) and
 * recording (the segments played meanwhile, saved to a file). Not a real fragment: the cloud
 * playback tabs own it.
 */
public class CloudPlayerFragment implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * One HTTP client, shared by every recording download.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * One playlist entry: the segment URL, its start in epoch milliseconds and its length in
     * milliseconds.
     */
    private static final class Segment {
        final String url;
        final long start;
        final long duration;

        Segment(String url, long start, long duration) {
            this.url = url;
            this.start = start;
            this.duration = duration;
        }
    }

    private final Activity mActivity;
    private final IjkVideoView mVideoView;
    private final IjkVideoView.MediaCallback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by readPlaylist. mIndex points into this list at the segment now loaded.
     */
    private final List<Segment> mSegments = new ArrayList<>();
    private int mIndex;
    /**
     * Milliseconds into the first segment to seek to once it is prepared; it is then reset to 0,
     * so later segments start at their beginning.
     */
    private int mStartOffset;
    private boolean mPrepared;
    /**
     * Whether a segment should start on its own once prepared; pause and onStop clear it.
     */
    private boolean mPlayWhenReady = true;
    private boolean mMute;
    /**
     * Not null only while a recording is running.
     */
    private String mRecordPath;
    /**
     * Index of the segment that was playing when the recording started.
     */
    private int mRecordFrom;

    /**
     * Once a second while playing, reports the time played since the playlist start: the position
     * in the current segment plus the lengths of all earlier segments. For example, at mIndex 2
     * with 6000 ms segments and position 1500, it reports 13500. It stops rescheduling itself when
     * the view isn't playing.
     */
    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mVideoView.isPlaying()) {
                return;
            }
            long played = mVideoView.getMediaPlayer().getCurrentPosition();
            for (int i = 0; i < mIndex; i++) {
                played += mSegments.get(i).duration;
            }
            mCallback.upDataProgress(played);
            mHandler.postDelayed(this, 1000);
        }
    };

    public CloudPlayerFragment(Activity activity, String time, CameraInfo cameraInfo, View videoViewContainer,
                               IjkVideoView.MediaCallback callback) {
        mActivity = activity;
        mCallback = callback;
        mVideoView = new IjkVideoView(activity);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        ((ViewGroup) videoViewContainer).addView(mVideoView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public IjkVideoView getVideoView() {
        return mVideoView;
    }

    /**
     * Plays a playlist file from its start, or from a time ("yyyyMMddHHmmss") in it.
     */
    public void play(String m3u8Path, String seek) {
        // A recording still running from the previous playlist is saved silently (no toast) before
        // the segment list is replaced.
        if (mRecordPath != null) {
            saveRecording(false);
            mCallback.stopRecordVideo();
        }
        readPlaylist(m3u8Path);
        if (mSegments.isEmpty()) {
            mCallback.mediaPlayFailedCallback();
            return;
        }
        mIndex = 0;
        mStartOffset = 0;
        long at = seek == null ? -1 : time(seek, "yyyyMMddHHmmss");
        // Finds the first segment that ends after the seek time. With segments of 6000 ms starting
        // at T, seeking to T+8000 skips segment 0 (it ends at T+6000) and picks segment 1 with
        // offset 2000. A missing or unparsable seek (-1) keeps segment 0 at offset 0, and so does
        // a seek past the last segment.
        for (int i = 0; at >= 0 && i < mSegments.size(); i++) {
            Segment segment = mSegments.get(i);
            if (at < segment.start + segment.duration) {
                mIndex = i;
                mStartOffset = (int) Math.max(0, at - segment.start);
                break;
            }
        }
        mPlayWhenReady = true;
        playSegment();
    }

    /**
     * Reads a local m3u8 file. The start time and duration are carried forward, so a URL line
     * takes the latest #EXT-X-PROGRAM-DATE-TIME and #EXTINF seen before it. Without a new date
     * tag, each segment starts where the previous one ended.
     */
    private void readPlaylist(String path) {
        mSegments.clear();
        long start = 0;
        long duration = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME:")) {
                    // Keeps only the first 19 characters of the date value, the
                    // yyyy-MM-ddTHH:mm:ss part, so fractions and zone suffixes are dropped and the
                    // time is parsed in the device's default zone.
                    start = time(line.substring("#EXT-X-PROGRAM-DATE-TIME:".length(), "#EXT-X-PROGRAM-DATE-TIME:".length() + 19), "yyyy-MM-dd'T'HH:mm:ss");
                } else if (line.startsWith("#EXTINF:")) {
                    String seconds = line.substring("#EXTINF:".length());
                    // Turns the seconds before the comma into milliseconds; "#EXTINF:6.006," gives
                    // 6006.
                    duration = (long) (Double.parseDouble(seconds.substring(0, seconds.indexOf(','))) * 1000);
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    mSegments.add(new Segment(line, start, duration));
                    start += duration;
                }
            }
        } catch (IOException | RuntimeException e) {
            // A read error, or a malformed tag that makes substring or parseDouble throw, empties
            // the list, so play reports failure instead of playing part of the playlist.
            mSegments.clear();
        }
    }

    private static long time(String text, String pattern) {
        try {
            // Returns epoch milliseconds, or -1 when the text doesn't match the pattern.
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private void playSegment() {
        // Until onPrepared runs, pause and mute only store their state, and the progress ticks
        // stop.
        mPrepared = false;
        mHandler.removeCallbacks(mProgressRunnable);
        mVideoView.setVideoPath(mSegments.get(mIndex).url);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPrepared = true;
        // Applies the mute state chosen before or during preparation.
        mp.setVolume(mMute ? 0 : 1, mMute ? 0 : 1);
        if (mStartOffset > 0) {
            mp.seekTo(mStartOffset);
            mStartOffset = 0;
        }
        // The segment only starts if nothing paused or stopped playback while it was preparing.
        if (mPlayWhenReady) {
            start();
        }
    }

    private void start() {
        mVideoView.getMediaPlayer().start();
        // Removing before posting keeps a single progress loop running.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.post(mProgressRunnable);
        mCallback.mediaPlayingCallback();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Moves on to the next segment until the last one has finished.
        if (mIndex + 1 < mSegments.size()) {
            mIndex++;
            playSegment();
            return;
        }
        mHandler.removeCallbacks(mProgressRunnable);
        // At the end of the playlist, a running recording is saved silently and the caller is told
        // to stop its record UI, before it is asked to play the next item.
        if (mRecordPath != null) {
            saveRecording(false);
            mCallback.stopRecordVideo();
        }
        mCallback.playNex();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mPrepared = false;
        mHandler.removeCallbacks(mProgressRunnable);
        mCallback.mediaPlayFailedCallback();
        // Returns true to mark the error as handled after stopping progress and telling the
        // caller.
        return true;
    }

    /** Plays (true) or pauses (false). */
    public void onPauseClick(boolean play) {
        mPlayWhenReady = play;
        // Before preparation, only the wish is kept; onPrepared starts or holds playback from it.
        if (!mPrepared) {
            return;
        }
        if (play) {
            start();
        } else {
            mVideoView.getMediaPlayer().pause();
            mHandler.removeCallbacks(mProgressRunnable);
            mCallback.mediaPauseCallback();
        }
    }

    /** Sound on (true) or off. */
    public void onVoiceClick(boolean on) {
        mMute = !on;
        if (mPrepared) {
            mVideoView.getMediaPlayer().setVolume(on ? 1 : 0, on ? 1 : 0);
        }
    }

    /**
     * Saves the picture on the view as a JPEG in the user's folder and says where.
     */
    public void onCameraOnClick() {
        // PixelCopy needs API 24 (N), and a view that hasn't been laid out has no pixels to copy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || mVideoView.getWidth() == 0 || mVideoView.getHeight() == 0) {
            CommonUtils.showToast(R.string.fail);
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(mVideoView.getWidth(), mVideoView.getHeight(), Bitmap.Config.ARGB_8888);
        final String path = userFile(".jpg");
        try {
            // The copy runs asynchronously. Its result arrives on mHandler, on the main thread,
            // where the JPEG is written and the toast is shown.
            PixelCopy.request(mVideoView, bitmap, result -> {
                if (result == PixelCopy.SUCCESS && writeJpeg(bitmap, path)) {
                    CommonUtils.showToast(mActivity.getString(R.string.photo_save) + path);
                } else {
                    CommonUtils.showToast(R.string.fail);
                }
            }, mHandler);
        } catch (IllegalArgumentException e) {
            CommonUtils.showToast(R.string.fail);
        }
    }

    private static boolean writeJpeg(Bitmap bitmap, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            // JPEG quality 90. Returns whether compress reports success.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private String userFile(String extension) {
        // The folder is named after the user account under the app's document root; mkdirs creates
        // it if it is missing.
        File folder = new File(Constant.DOCUMENT_ROOT_PATH + CommonUtils.getUserAccount(mActivity));
        folder.mkdirs();
        // The file name is "pp_" plus the current time to the second plus the extension.
        return folder.getPath() + "/pp_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + extension;
    }

    /**
     * Starts recording what plays into a file at path; only while playing.
     */
    public boolean onRecordClick(String path) {
        // Refuses to start unless the player is playing; the caller gets false.
        if (!mVideoView.isPlaying()) {
            return false;
        }
        mRecordPath = path;
        // The whole current segment is recorded, including the part played before the tap.
        mRecordFrom = mIndex;
        return true;
    }

    /** Ends the recording and saves it. */
    public void onStopRecordClick() {
        if (mRecordPath != null) {
            saveRecording(true);
        }
    }

    /**
     * Writes the segments played since the recording started into its file, one after another;
     * says where when asked to.
     */
    private void saveRecording(final boolean tell) {
        final String path = mRecordPath;
        final List<String> urls = new ArrayList<>();
        // Takes the segments from mRecordFrom to mIndex inclusive, capped at the list size. A
        // recording started in segment 3 and stopped in segment 5 joins segments 3, 4 and 5 in
        // full.
        for (int i = mRecordFrom; i <= mIndex && i < mSegments.size(); i++) {
            urls.add(mSegments.get(i).url);
        }
        // Cleared before the download starts, so a new recording can begin while this one is still
        // saving.
        mRecordPath = null;
        new Thread(() -> {
            boolean saved = true;
            try (OutputStream out = new FileOutputStream(path)) {
                for (String url : urls) {
                    // Each segment is fetched in order, and its body is appended to the file as
                    // is.
                    try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("segment " + response.code());
                        }
                        out.write(response.body().bytes());
                    }
                }
            } catch (IOException e) {
                saved = false;
                // On any failure, the partly written file is deleted.
                new File(path).delete();
            }
            final boolean done = saved;
            if (tell) {
                // The toast is posted to the main thread, since this code runs on the download
                // thread.
                mHandler.post(() -> CommonUtils.showToast(done
                        ? mActivity.getString(R.string.record_save) + path : mActivity.getString(R.string.record_fail)));
            }
        }).start();
    }

    /** Stops playing (the screen is going away). */
    public void onStop() {
        // Clearing the wish keeps a segment that finishes preparing later from starting.
        mPlayWhenReady = false;
        mHandler.removeCallbacks(mProgressRunnable);
        if (mVideoView.isPlaying()) {
            mVideoView.getMediaPlayer().pause();
        }
    }
}
