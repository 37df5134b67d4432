package com.weldatra.advodroid.util.release

import com.datadog.android.log.Logger
import timber.log.Timber

/**
 * Class for handling logs for Datadog
 * Adding send_to_datadog as a tag will allow to send the logs to Datadog
 * */
class TimberDatadogReleaseTree(
        private val logger: Logger,
) : Timber.Tree() {

    init {
        logger.addTag("android:timber")
    }

    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only entries tagged exactly "send_to_datadog" reach the Datadog logger; this tree drops
        // everything else.
        if (tag == "send_to_datadog") {
            logger.log(priority, message, t)
        }
    }
}
