/*
 * Persisted, network-requiring job whose add, run and cancel hooks do nothing. Because of
 * singleInstanceBy("counter_update_action"), the queue keeps at most one such job waiting, and any
 * throwable cancels the job instead of retrying it.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.job.Priority;

public class CounterUpdateJob extends Job {

    public CounterUpdateJob() {
        super(new Params(Priority.HIGH_PRIORITY).requireNetwork().persist().singleInstanceBy("counter_update_action"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Never retries: every throwable ends the job.
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }
}
