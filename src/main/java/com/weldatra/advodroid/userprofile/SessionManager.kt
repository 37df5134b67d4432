/*
 * Answers session and membership questions from the values StateManager holds, plus one check
 * against the web cookie store. The membership checks compare programMembershipStatus with fixed
 * strings through StringUtils.equals, which accepts nulls. A null status therefore makes isActive,
 * isGuest and isRegistering all false.
 */
package com.weldatra.advodroid.userprofile

import android.content.Context
import android.webkit.CookieManager
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import org.apache.commons.lang3.StringUtils

object SessionManager {

    @JvmStatic
    fun isActive(context: Context): Boolean {
        return StringUtils.equals(StateManager.programMembershipStatus, "active")
    }

    @JvmStatic
    fun isGuest(context: Context): Boolean {
        return StringUtils.equals(StateManager.programMembershipStatus, "guest")
    }

    @JvmStatic
    fun isRegistering(context: Context): Boolean {
        return StringUtils.equals(StateManager.programMembershipStatus, "registering")
    }

    @JvmStatic
    fun isSessionSet(context: Context): Boolean {
        // A null, empty or whitespace-only session id counts as no session.
        return StringUtils.isNotBlank(StateManager.sessionId)
    }

    /**
     * A signed-in member: a session is set and the membership is not a guest's.
     */
    @JvmStatic
    fun isLoggedIn(context: Context?): Boolean {
        // A set session with a null membership status still counts as logged in, because a null
        // status never equals "guest".
        return StringUtils.isNotBlank(StateManager.sessionId) &&
            !StringUtils.equals(StateManager.programMembershipStatus, "guest")
    }

    /** Whether the web cookie store holds the session cookie for the current program's root URL. */
    @JvmStatic
    fun hasCookieSession(context: Context): Boolean {
        // getCookie returns null when the store holds no cookies for that URL, and that case is
        // read as no session.
        val cookies = CookieManager.getInstance().getCookie(CacheManager.instance.programDataCacheManager.rootUrl) ?: return false
        // The cookie header joins name=value pairs with "; ". Any pair that starts with the
        // session cookie name string counts as a match.
        return cookies.split("; ").any { it.startsWith(context.getString(R.string.cookie_session_id)) }
    }
}
