package com.dormelin.weeye;

/**
 * Picks a friend to share a camera with; the list comes with the sharing work.
 */
public class FriendActivity extends BaseActivity {
}
