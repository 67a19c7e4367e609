/*
 * Job service for scheduled work; starting a job only logs a debug message.
 */
package com.belrolor.erasebackground.fcm;

import android.util.Log;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class MyJobService extends JobService {
    private static final String TAG = "MyJobService";

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        Log.d(TAG, "Performing long running task in scheduled job");

        // Returning false reports the work as already finished; the false from onStopJob asks that
        // a stopped job not be rescheduled.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
