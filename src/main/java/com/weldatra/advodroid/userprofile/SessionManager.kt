package com.weldatra.advodroid.userprofile

import android.content.Context
import com.weldatra.advodroid.StateManager
import org.apache.commons.lang3.StringUtils

/**
 * The membership checks differ only in the status name passed with StateManager's program
 * membership status; isSessionSet reads the session id instead.
 */
object SessionManager {

    @JvmStatic
    fun isActive(context: Context): Boolean {
        return StringUtils.equals(StateManager.getProgramMembershipStatus(), "active")
    }

    @JvmStatic
    fun isGuest(context: Context): Boolean {
        return StringUtils.equals(StateManager.getProgramMembershipStatus(), "guest")
    }

    @JvmStatic
    fun isRegistering(context: Context): Boolean {
        return StringUtils.equals(StateManager.getProgramMembershipStatus(), "registering")
    }

    @JvmStatic
    fun isSessionSet(context: Context): Boolean {
        return StringUtils.isNotBlank(StateManager.getSessionId())
    }
}
