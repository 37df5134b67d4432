/*
 * Sends notification center actions from a background job. onRun injects the repository and, only
 * for the OPEN action, calls performAction with the action ids and blocks until it returns.
 */
package com.weldatra.advodroid.job.useractions

import androidx.compose.runtime.internal.StabilityInferred
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.RetryConstraint
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository
import com.weldatra.advodroid.notificationcenter.ui.EditActionType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@StabilityInferred(parameters = 0)
class NotificationCenterApiJob protected constructor() : Job(null) {

    var actionType: EditActionType? = null
    var actionIds: List<String>? = null

    @Transient
    @Inject
    lateinit var notificationsCenterRepository: NotificationCenterRepository

    public override fun onRun() {
        WeldaTraApplication.getInjectionComponent().injectNotificationCenterApiJob(this)

        // A null actionType or any action other than OPEN does nothing.
        when (actionType) {
            EditActionType.OPEN -> {
                try {
                    // runBlocking waits on the IO dispatcher. A null actionIds list is sent as
                    // empty, and any error is printed and swallowed, so the job still completes.
                    runBlocking(Dispatchers.IO) {
                        notificationsCenterRepository.performAction(
                            EditActionType.OPEN.value,
                            actionIds.orEmpty()
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            else -> Unit
        }
    }

    public override fun onCancel(cancelReason: Int, throwable: Throwable?) {
    }

    override fun shouldReRunOnThrowable(
        throwable: Throwable,
        runCount: Int,
        maxRunCount: Int
    ): RetryConstraint? {
        // A null retry constraint leaves the decision to the job queue's default handling.
        return null
    }

    override fun onAdded() {
    }

    companion object
}
