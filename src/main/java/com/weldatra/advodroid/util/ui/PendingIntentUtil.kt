/*
 * Gives the PendingIntent immutability flag on newer Android versions; callers must handle the
 * null returned on older ones, for example by falling back to 0.
 */
package com.weldatra.advodroid.util.ui

import android.app.PendingIntent
import com.weldatra.advodroid.util.Util

class PendingIntentUtil {
    companion object {
        /**
         * Returns [PendingIntent.FLAG_IMMUTABLE] when [Util.isAndroid12OrAbove] holds, otherwise null.
         */
        fun getImmutableFlag(): Int? =
            if (Util.isAndroid12OrAbove())
                PendingIntent.FLAG_IMMUTABLE
            else null
    }
}
