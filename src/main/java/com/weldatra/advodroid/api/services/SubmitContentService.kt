/*
 * Supplies the API version and path segment constants used to assemble content submission URLs. It
 * registers the given ServiceInfoManager with BaseService at construction.
 */
package com.weldatra.advodroid.api.services

import androidx.compose.runtime.internal.StabilityInferred

import com.weldatra.advodroid.api.base.BaseService
import com.weldatra.advodroid.api.base.ServiceInfoManager

@StabilityInferred(parameters = 0)
class SubmitContentService(
    serviceInfoManager: ServiceInfoManager,
) : BaseService() {

    companion object {
        const val CURRENT_API_VERSION = "v3"
        const val SUBMISSIONS = "submissions"
        const val PROGRAMS = "programs"
        const val CONTENTS = "contents"
    }

    /**
     * Runs when the object is built, so the manager is attached before any method inherited from
     * BaseService is called.
     */
    init {
        attachServiceInfoManager(serviceInfoManager)
    }

}
