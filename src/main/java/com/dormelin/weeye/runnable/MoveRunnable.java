package com.dormelin.weeye.runnable;

/**
 * A pan/tilt command for MoveHandler's queue: a move, or the stop that ends one.
 */
public abstract class MoveRunnable implements Runnable {
    public abstract boolean isMove();
}
