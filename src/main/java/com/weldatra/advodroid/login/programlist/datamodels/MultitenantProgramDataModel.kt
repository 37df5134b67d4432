package com.weldatra.advodroid.login.programlist.datamodels

import com.weldatra.advodroid.model.Program

/**
 * A program as one row of the multi-tenant program list; [isLoggedIn] tells a program the user
 * is already signed in to from one they can join.
 */
data class MultitenantProgramDataModel(
    val program: Program,
    val isLoggedIn: Boolean,
) {
    val programName: String
        get() = program.name ?: ""

    val description: String
        get() = program.description?.toString() ?: ""

    val imageUrl: String?
        get() = program.iconImageUrl ?: program.logoImageUrl
}
