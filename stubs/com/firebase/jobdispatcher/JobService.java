/*
 * Stand-in for firebase-jobdispatcher's JobService (com.firebase.jobdispatcher), a retired library no registry here
 * serves: a Service whose jobs are started and stopped through the two methods the app overrides.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /** A start of the service runs its job, tagged by the intent's "tag" extra. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tag = intent != null ? intent.getStringExtra("tag") : null;
        if (!onStartJob(() -> tag)) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
