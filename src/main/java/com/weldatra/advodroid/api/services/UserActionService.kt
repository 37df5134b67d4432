/*
 * Holds no members of its own; building one binds the given ServiceInfoManager through the base
 * class.
 */
package com.weldatra.advodroid.api.services

import com.weldatra.advodroid.api.base.BaseService
import com.weldatra.advodroid.api.base.ServiceInfoManager

/**
 * Holds the server lookup for the user-action calls (likes, bookmarks, shares, profiles).
 */
class UserActionService(
    serviceInfoManager: ServiceInfoManager,
) : BaseService() {

    init {
        attachServiceInfoManager(serviceInfoManager)
    }
}
