package com.dormelin.weeye.receiver;

import android.content.BroadcastReceiver;

/**
 * Receiver of the app's exit broadcast "com.dormelin.weeye.exit_app"; screens subclass it.
 */
public abstract class ExitAppReceiver extends BroadcastReceiver {
}
