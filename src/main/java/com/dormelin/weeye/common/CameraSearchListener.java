package com.dormelin.weeye.common;

import com.dormelin.weeye.objects.SearchInfo;

/**
 * Reports of a device search (MangerCameraScanUtils), on the main thread.
 */
public interface CameraSearchListener {
    void onCameraSearchDetected(SearchInfo searchInfo);

    void onCameraSearchFinished();

    /**
     * The search time left, counting down to 0.
     */
    void onRefreshProgress(int remaining);
}
