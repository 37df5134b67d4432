package com.weldatra.advodroid.login.programlist.cards

import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel
import com.weldatra.advodroid.model.Program

/**
 * Builds the rows of the multi-tenant program list from programs.
 */
object MultiTenantProgramDataModelInitializer {

    /** One row per program, in the programs' order. */
    @JvmStatic
    fun initialize(programs: List<Program>?, isLoggedIn: Boolean): List<MultitenantProgramDataModel> =
        programs.orEmpty().map { MultitenantProgramDataModel(it, isLoggedIn) }
}
