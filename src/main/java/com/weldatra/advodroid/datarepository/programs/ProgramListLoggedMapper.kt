/*
 * Wraps the conversion of programs to card models as a function object that always passes true as
 * the logged-in flag.
 */
package com.weldatra.advodroid.datarepository.programs

import com.weldatra.advodroid.login.programlist.cards.MultiTenantProgramDataModelInitializer
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel
import com.weldatra.advodroid.model.Program

private object ProgramListLoggedMapper : (List<Program>) -> List<MultitenantProgramDataModel> {
    override fun invoke(programs: List<Program>): List<MultitenantProgramDataModel> {
        return MultiTenantProgramDataModelInitializer.initialize(programs, true)
    }
}
