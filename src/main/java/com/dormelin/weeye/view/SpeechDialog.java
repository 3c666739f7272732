package com.dormelin.weeye.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.dormelin.weeye.R;

/**
 * Shown while the user talks to a camera: a microphone and the level the microphone picks up
 * (0-100).
 */
public class SpeechDialog extends Dialog {
    private final ProgressBar mVolume;

    public SpeechDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_speech);
        mVolume = findViewById(R.id.speech_volume);
    }

    public void setVolume(int volume) {
        mVolume.setProgress(volume);
    }
}
