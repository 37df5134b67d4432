package com.weldatra.advodroid.util

import com.weldatra.advodroid.model.Program
import com.weldatra.advodroid.model.ProgramData

/**
 * uniqueId joins id and slug with no separator, so id 12 and slug "abc" give "12abc". New
 * ProgramData always starts disabled, with the shuffle menu item not hidden.
 */
object ProgramUtil {
    /**
     * Create a program object list from program data list.
     * @param programDataList List of program data
     * @return Program object list
     */
    fun extractPrograms(programDataList: List<ProgramData>): List<Program?> =
        programDataList.map { it.program }

    /**
     * Create a program data list from program object list.
     * @param programList List of program objects
     * @return ProgramData list
     */
    fun toProgramDataList(programList: List<Program>): List<ProgramData> =
        programList.map { toProgramData(it) }

    /**
     * Creates a ProgramData object
     * @param programObject Program object
     * @return ProgramData object
     */
    fun toProgramData(programObject: Program): ProgramData = ProgramData(
        idSlug = "${programObject.id}${programObject.slug}",
        id = programObject.id,
        slug = programObject.slug,
        program = programObject,
        logged = false,
        currentProgram = false,
    )
}
