/*
 * Schedules one periodic job that runs AliveJobService under JOB_ID, unless a job with that id is
 * already pending. Each getJobSchedulerInstance call builds a fresh manager, so the system
 * scheduler's pending list is what prevents duplicate jobs.
 */
package com.dormelin.weeye.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.dormelin.weeye.service.AliveJobService;

public class JobSchedulerManager {
    private static final String TAG = "JobSchedulerManager";
    private static final int JOB_ID = 1;
    private static final long INTERVAL = 15 * 60 * 1000L;
    private final Context mContext;
    private final JobScheduler mJobScheduler;

    private JobSchedulerManager(Context context) {
        // The application context is kept when there is one, so the manager does not hold on to an
        // Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        return new JobSchedulerManager(context);
    }

    public void startJobScheduler() {
        if (mJobScheduler == null) {
            return;
        }
        // Called on every screen-off/time tick: keep the job already scheduled
        for (JobInfo job : mJobScheduler.getAllPendingJobs()) {
            if (job.getId() == JOB_ID) {
                return;
            }
        }
        // INTERVAL is 15 × 60 × 1000 ms, fifteen minutes; setPersisted(false) means the job does
        // not survive a reboot.
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class))
                .setPeriodic(INTERVAL)
                .setPersisted(false)
                .build();
        // A failed schedule is only logged; since no job is then pending, the next call tries
        // again.
        if (mJobScheduler.schedule(jobInfo) != JobScheduler.RESULT_SUCCESS) {
            Logger.i(TAG, "keep-alive job was not scheduled");
        }
    }
}
