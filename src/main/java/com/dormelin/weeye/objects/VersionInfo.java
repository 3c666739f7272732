package com.dormelin.weeye.objects;

/**
 * The newest app version the cloud offers; the More tab shows its update dot when it is newer
 * than the installed one.
 */
public class VersionInfo {
    private int versionID;

    public int getVersionID() {
        return versionID;
    }
}
