// Stand-in for the vendor's audio SDK, which can't be had here: it hands speaker routing on to
// Android's AudioManager.
package com.mw.audio.api;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

public class MwAudioSdk {
    private static AudioManager sAudioManager;

    public static void sdkInit(Application application) {
        sAudioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Routes call audio to the loudspeaker (true) or back to the earpiece (false). */
    public static void setSpeakerOn(Context context, boolean on) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(on);
    }
}
