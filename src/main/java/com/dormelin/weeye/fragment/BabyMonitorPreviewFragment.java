package com.dormelin.weeye.fragment;

import android.Manifest;

/**
 * The baby monitor's live view tab; here only what its storage permission dialog calls: the OK
 * button (StoragePermissionClickListener) asks for the permission to save snapshots and
 * recordings.
 */
public class BabyMonitorPreviewFragment extends VideoFragment {
    private static final int REQUEST_STORAGE = 41;

    public void requeestStroagePermissionClick() {
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }
}
