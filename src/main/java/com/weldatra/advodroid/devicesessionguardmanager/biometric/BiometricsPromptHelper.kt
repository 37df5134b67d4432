/*
 * Builds BiometricPrompt objects for an activity or a fragment, each paired with the PromptInfo to
 * use when authenticating. Both factory methods follow the same path: the app name becomes the
 * title, getBiometricPromptAuthCallback wraps the caller's lambdas, and buildPromptInfo picks the
 * allowed authenticators from device capability. Callbacks run on the main executor, so the
 * lambdas may touch views directly.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.Util

object BiometricsPromptHelper {
    /**
     * Holds the prompt together with its PromptInfo, the two values BiometricPrompt.authenticate
     * needs.
     */
    class Biometrics(
        val biometricsPrompt: BiometricPrompt,
        val biometricsInfo: BiometricPrompt.PromptInfo
    )

    /**
     * The subtitle defaults to the use_biometrics_to_verify string, so callers need only pass the
     * two lambdas.
     */
    fun createForActivity(
        activity: AppCompatActivity,
        onAuthError: (code: Int) -> Unit,
        onAuthSuccess: () -> Unit,
        subtitle: String = activity.resources.getString(R.string.use_biometrics_to_verify)
    ): Biometrics {
        val title = activity.resources.getString(R.string.app_name)
        val callback = getBiometricPromptAuthCallback(onAuthError, onAuthSuccess)
        return Biometrics(
            BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback),
            buildPromptInfo(title, subtitle)
        )
    }

    fun createForFragment(
        fragment: Fragment,
        onAuthError: (code: Int) -> Unit,
        onAuthSuccess: () -> Unit,
        context: Context,
        subtitle: String
    ): Biometrics {
        val title = fragment.resources.getString(R.string.app_name)
        val callback = getBiometricPromptAuthCallback(onAuthError, onAuthSuccess)
        // The executor comes from the separate context argument, while the fragment hosts the
        // prompt.
        return Biometrics(
            BiometricPrompt(fragment, ContextCompat.getMainExecutor(context), callback),
            buildPromptInfo(title, subtitle)
        )
    }

    fun buildPromptInfo(title: String, subtitle: String): BiometricPrompt.PromptInfo {
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
        // Device credential (PIN, pattern or password) is allowed in both branches, and only the
        // biometric class changes: strong when supported, otherwise weak. Because a credential
        // fallback is allowed, no negative button is set.
        if (Util.supportsStrongBiometrics()) {
            promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL or BiometricManager.Authenticators.BIOMETRIC_STRONG)
        } else {
            promptInfoBuilder.setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL or BiometricManager.Authenticators.BIOMETRIC_WEAK)
        }
        return promptInfoBuilder.build()
    }

    fun getBiometricPromptAuthCallback(
        onAuthError: (code: Int) -> Unit,
        onAuthSuccess: () -> Unit
    ): BiometricPrompt.AuthenticationCallback {
        return object : BiometricPrompt.AuthenticationCallback() {
            /**
             * Only the error code reaches the caller, and the message text is dropped.
             */
            override fun onAuthenticationError(code: Int, errString: CharSequence) {
                super.onAuthenticationError(code, errString)
                onAuthError(code)
            }

            /**
             * A rejected attempt is not forwarded, so the prompt stays open and the caller hears
             * nothing until success or an error.
             */
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onAuthSuccess()
            }
        }
    }
}
