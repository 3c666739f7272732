package com.dormelin.weeye.service;

/**
 * Push settings: whether pushed messages play a sound ("0" = on), as the More tab sets it.
 */
public class MyFirebaseMessagingService {
    public static String mSoundFlag = "0";
}
