/*
 * Gives services a ServiceInfoManager that is handed in after construction.
 */
package com.weldatra.advodroid.api.base

open class BaseService : IBaseService {
    lateinit var mServiceInfoManager: ServiceInfoManager
    /**
     * Must run before mServiceInfoManager is read, because the lateinit field throws until it is
     * set.
     */
    open fun attachServiceInfoManager(serviceInfoManager: ServiceInfoManager) {
        this.mServiceInfoManager = serviceInfoManager
    }

    companion object
}
