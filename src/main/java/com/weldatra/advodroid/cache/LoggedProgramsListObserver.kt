/*
 * Forwards each non-null program-data list it receives to the manager's logged-program store and
 * ignores null; the manager field must be set before the first call.
 */
package com.weldatra.advodroid.cache

import com.weldatra.advodroid.model.ProgramData

class LoggedProgramsListObserver() : Function1<List<ProgramData>?, Unit> {
    lateinit var manager: ProgramDataCacheManager

    fun applyLoggedPrograms(list: List<ProgramData>?) {
        list?.let { this.manager.setLoggedPrograms(it) }
    }

    override fun invoke(list: List<ProgramData>?) {
       applyLoggedPrograms(list)
    }
}
