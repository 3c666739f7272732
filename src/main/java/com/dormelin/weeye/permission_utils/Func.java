package com.dormelin.weeye.permission_utils;

/**
 * What a permission request runs once the user has answered.
 */
public abstract class Func {
    protected abstract void call();
}
