/*
 * Builds a new SessionGuardModel, copies the hidden flag and job manager into it, and returns it;
 * @JvmStatic lets Java callers call createModel as a static method.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodelInitializers

import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel
import com.weldatra.advodroid.job.ApiJobManager

object SessionGuardInitializer {
    @JvmStatic
    fun createModel(isHidden: Boolean, jobManager: ApiJobManager): SessionGuardModel {
        val model = SessionGuardModel()
        model.isHidden = isHidden
        model.jobManager = jobManager
        return model
    }
}
