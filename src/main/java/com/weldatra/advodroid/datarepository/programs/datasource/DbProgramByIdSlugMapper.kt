/*
 * Returns the program inside a nullable ProgramData, or null when the data itself is null; the
 * companion holds one shared instance for callers to reuse.
 */
package com.weldatra.advodroid.datarepository.programs.datasource

import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData

internal class DbProgramByIdSlugMapper : (ProgramData?) -> Program? {
    override fun invoke(data: ProgramData?): Program? {
        return data?.program
    }

    companion object {
        val instance = DbProgramByIdSlugMapper()
    }
}
