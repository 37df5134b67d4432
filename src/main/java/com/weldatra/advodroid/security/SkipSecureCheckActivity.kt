package com.weldatra.advodroid.security

/**
 * Marks an activity that is left out of the root check run when an activity resumes, because it
 * runs the check itself or shows before the user has signed in.
 */
interface SkipSecureCheckActivity
