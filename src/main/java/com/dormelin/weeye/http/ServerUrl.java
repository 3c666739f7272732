package com.dormelin.weeye.http;

/**
 * Marks a class that talks to the app's cloud server.
 */
public interface ServerUrl {
}
