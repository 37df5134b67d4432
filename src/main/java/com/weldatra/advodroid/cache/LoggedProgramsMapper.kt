/*
 * Keeps only the logged entries of a program-data list and maps each to its program, returning
 * null for a null list.
 */
package com.weldatra.advodroid.cache

import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData

object LoggedProgramsMapper : Function1<List<ProgramData>?, List<Program?>?> {
    override fun invoke(list: List<ProgramData>?): List<Program?>? {
        return list?.filter { it.logged }?.map { it.program }
    }
}
