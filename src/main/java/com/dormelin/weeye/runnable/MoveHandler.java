package com.dormelin.weeye.runnable;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * Runs the pan/tilt commands of a drag in order on a thread of their own, off the main thread. A
 * stop drops the moves still waiting: the finger has already lifted.
 */
public class MoveHandler extends Handler {
    private static HandlerThread sThread;

    private MoveHandler(Looper looper) {
        super(looper);
    }

    public static synchronized MoveHandler newMoveHandler() {
        if (sThread == null || !sThread.isAlive()) {
            sThread = new HandlerThread("MoveHandler");
            sThread.start();
        }
        return new MoveHandler(sThread.getLooper());
    }

    public void addRunnable(MoveRunnable runnable) {
        if (!runnable.isMove()) {
            removeCallbacksAndMessages(null);
        }
        post(runnable);
    }
}
