/*
 * Forwards a click on any dialog button, whatever its index, to the preview fragment's
 * storage-permission handler, then dismisses the dialog.
 */
package com.dormelin.weeye.fragment;

import android.content.DialogInterface;

/**
 * 点击事件监听
 */

class StoragePermissionClickListener implements DialogInterface.OnClickListener {

  final BabyMonitorPreviewFragment fragment;

  StoragePermissionClickListener(BabyMonitorPreviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    fragment.requeestStroagePermissionClick();
    dialog.dismiss();
  }
}
