// Stand-in for the event-upload library's job service (obfuscated member).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchTask;

public class JobInfoSchedulerService extends JobService {
  /** The upload backend is not part of this app: the work ends at once and the job is finished. */
  @Override
  public boolean onStartJob(JobParameters params) {
    new Handler(Looper.getMainLooper()).post(new DispatchTask(12, this, params));
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    return true;
  }
}
