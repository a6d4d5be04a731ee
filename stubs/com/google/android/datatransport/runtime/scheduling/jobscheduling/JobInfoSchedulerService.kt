// Stand-in for datatransport's JobInfoSchedulerService (not on the class path), which
// app.dispatch.DispatchRunnable kind 14 (reached by no screen) tells that a job finished.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobService

/**
 * Abstract here, unlike datatransport's job-running service.
 */
abstract class JobInfoSchedulerService : JobService()
