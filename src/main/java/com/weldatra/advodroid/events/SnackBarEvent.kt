package com.weldatra.advodroid.events

/**
 * Snack bar content given as resource ids, with a duration and an optional action.
 */
class SnackBarEvent (val messageResId: Int,
                     val iconResId: Int?,
                     val titleResId: Int?,
                     val actionTextResId: Int?,
                     val duration: Int,
                     val action: Runnable?)
