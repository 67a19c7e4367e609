/* Stand-in for firebase-jobdispatcher's JobParameters (com.firebase.jobdispatcher): the job's tag. */
package com.firebase.jobdispatcher;

public interface JobParameters {

    String getTag();
}
