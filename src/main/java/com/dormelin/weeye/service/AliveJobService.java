/*
 * A scheduled job that tries to start the bell-call and dialog services each time it runs, logs
 * and swallows a refused start, and reports at once that no work is left.
 */
package com.dormelin.weeye.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.dormelin.weeye.utils.Logger;

public class AliveJobService extends JobService {
    private static final String TAG = "AliveJobService";

    @Override
    public boolean onStartJob(JobParameters params) {
        // Background starts are refused from Android 8.0 on; the job just runs again later
        try {
            startService(new Intent(this, BellCallService.class));
            startService(new Intent(this, CommonDialogService.class));
        } catch (Exception e) {
            Logger.i(TAG, "services not started: " + e.getMessage());
        }
        // false because both starts happen here before returning, so the job has nothing still
        // running.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
