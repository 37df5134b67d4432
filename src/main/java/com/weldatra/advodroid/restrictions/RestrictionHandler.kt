/*
 * Reads the app's managed restrictions through RestrictionsManager and reacts when they change.
 * registerRestrictionsReceiver keeps a receiver that calls onRestrictionsChanged on each
 * restrictions-changed broadcast. That method checks any configured validation token against the
 * bootstrap host and stores the copy-paste flag through RestrictionSettings. The receiver field is
 * shared with unregisterRestrictionsReceiver, which needs that same instance to detach it. The
 * companion methods read the token directly and can be called without an instance.
 */
package com.weldatra.advodroid.restrictions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.RestrictionsManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.statemanagers.AppStateManager
import com.weldatra.advodroid.util.AccountUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

class RestrictionHandler {

    /**
     * Kept so unregisterRestrictionsReceiver can pass back the exact instance it registered; null
     * when nothing is registered.
     */
    private var receiver : BroadcastReceiver? = null

    fun getEmail(context: Context): String {
        val restrictionsManager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val appRestrictions = restrictionsManager.applicationRestrictions
        // The two-argument getString gives "" when the key is missing or mapped to null, so the
        // result is never null.
        return appRestrictions.getString("email", "")
    }

    fun getPassword(context: Context): String {
        val restrictionsManager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val appRestrictions = restrictionsManager.applicationRestrictions
        return appRestrictions.getString("password", "")
    }

    fun registerRestrictionsReceiver(context: Context) {

        this.receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onRestrictionsChanged(context)
            }
        }

        try {
            // If registration throws, the exception is only logged at debug level and the field
            // still holds the new receiver.
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED))
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    fun onRestrictionsChanged(context: Context) {
        val restrictionsManager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        val appRestrictions = restrictionsManager.applicationRestrictions

        // Starts as false, so a restrictions change that drops the key turns copy-paste back on.
        var copyPasteRestricted = false

        if (appRestrictions.containsKey("isCopyPasteDisabled")) {
            copyPasteRestricted = appRestrictions.getBoolean("isCopyPasteDisabled")
        }

        if (appRestrictions.containsKey("validationToken")) {
            // Passes the token explicitly. On a mismatch with a non-blank host,
            // checkAuthentication shows a snackbar and logs out before the flag below is saved.
            checkAuthentication(context, appRestrictions.getString("validationToken"), AppStateManager.getBootstrapHost())
        }

        // Runs whatever the token check decided, so the stored flag always matches the latest
        // restrictions.
        RestrictionSettings.setCopyPasteDisabled(context, copyPasteRestricted)
    }

    fun unregisterRestrictionsReceiver(context: Context) {
        receiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (ex: Exception) {
                Timber.d(ex)
            }
            // Cleared even when unregisterReceiver threw, so a second call does nothing.
            receiver = null
        }
    }

    companion object {

        fun validateToken(context: Context) {
            checkAuthentication(context)
        }

        //check validation against the hosted domain name. Compare in lower-case.
        fun checkAuthentication(
            context: Context,
            token: String? = getValidationToken(context),
            hostedDomain: String? = AppStateManager.getBootstrapHost()
        ) {
            // With host "A.test" and token "a.test" nothing happens. With host "a.test" and token
            // "" the user is logged out. A null or blank host skips the check whatever the token
            // is.
            if (hostedDomain.isNullOrBlank().not() && hostedDomain.equals(token, ignoreCase = true).not()) {
                SnackBarUtils.showSnackBar(R.string.authentication_fail)
                AccountUtils.logoutOrSwitchProgram(context)
            }
        }

        private fun getValidationToken(context: Context): String {
            val restrictionsManager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
            val appRestrictions = restrictionsManager.applicationRestrictions
            return appRestrictions.getString("validationToken", "")
        }

        // A domain passes when no validation token is configured, or when it names the same
        // domain as the token (compared in lower-case).
        fun isDomainRestricted(context: Context, domain: String?): Boolean {
            val token = getValidationToken(context)
            // With no token, any domain, including null, returns true. With token "a.test",
            // "A.TEST" returns true and "b.test" returns false.
            return token.isBlank() || token.equals(domain, ignoreCase = true)
        }

        fun matchesValidationToken(context: Context, token: String?): Boolean {
            // Unlike the checks above, this comparison is case-sensitive. A null token gives
            // false, because the stored value is never null.
            return StringUtils.equals(getValidationToken(context), token)
        }
    }
}
