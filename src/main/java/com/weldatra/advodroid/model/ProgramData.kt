/*
 * Room entity keyed by idSlug that stores a Program with logged and currentProgram flags, both
 * false by default.
 */
package com.weldatra.advodroid.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ProgramData(
    @PrimaryKey
    val idSlug: String,
    val id: String,
    val slug: String,
    var program: Program,
    var logged: Boolean = false,
    var currentProgram: Boolean = false

)
