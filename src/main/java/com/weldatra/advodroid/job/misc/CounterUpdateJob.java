package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.job.Priority;

/**
 * Placeholder job that does nothing and is tagged "counter_update_action".
 */
public class CounterUpdateJob extends Job {

    public CounterUpdateJob() {
        super(new Params(Priority.HIGH_PRIORITY).k().j().m("counter_update_action"));
    }

    @Override
    public void n() {

    }

    @Override
    public void p() {

    }

    @Override
    public RetryConstraint u(Throwable throwable, int runCount, int maxRunCount) {
        // Returns a fixed constraint from RetryConstraint for every failure regardless of run
        // count.
        return RetryConstraint.f;
    }

    @Override
    public void o(int cancelReason, Throwable throwable) {

    }
}
