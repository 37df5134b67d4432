/*
 * Base job for the app's queue jobs: it gives no-op add, run and cancel hooks for subclasses to
 * override, plus a shared sendNotification helper that posts a push notification while the app is
 * not resumed.
 */
package com.weldatra.advodroid.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.pushnotification.PushPayload;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

public class BaseJob extends Job {

    public BaseJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws FileNotFoundException, InterruptedException, ExecutionException {

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Returns null rather than a RetryConstraint; subclasses that need their own retry
        // decision override this.
        return null;
    }

    /*
     * Common Method for showing Push Notification in Job
     */
    public void sendNotification(String message) {
        // Nothing is posted while the application reports itself resumed, so the notification only
        // appears when the app is not in front.
        if (!WeldaTraApplication.getInstance().resumed) {
            PushPayload pushPayload = new PushPayload();
            pushPayload.setType(2);
            pushPayload.setAlert(message);
            // Tapping the notification routes to the link built by RouteHelper.buildSubmitLink().
            pushPayload.setUrl(RouteHelper.buildSubmitLink());
            PushNotificationManager pushNotificationManager = new PushNotificationManager(WeldaTraApplication.getInstance(),
                    pushPayload);
            pushNotificationManager.dispatchNotification();
        }
    }
}
