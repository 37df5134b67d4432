/*
 * Checks the session guard's biometric callback and prompt info. A failed attempt is not reported,
 * an error is passed on with its code, and success calls the unlock function once. The prompt
 * allows both device credential and strong biometrics.
 */
package com.weldatra.advodroid.devicesessionguardmanager.biometric

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session guard's biometric unlock; Robolectric's device stands in for the prompt. */
@RunWith(RobolectricTestRunner::class)
class BiometricsPromptHelperTest {

    @Test
    fun unlockSucceedsAndOnlyErrorsReachTheGuard() {
        val errors = mutableListOf<Int>()
        var unlocked = 0
        // The first function collects error codes; the second counts unlocks.
        val callback = BiometricsPromptHelper.getBiometricPromptAuthCallback({ errors += it }, { unlocked++ })

        callback.onAuthenticationFailed()
        // A failed attempt, such as a finger that doesn't match, must not reach the error
        // function.
        assertEquals(emptyList<Int>(), errors)
        callback.onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "locked")
        // A lockout error is passed on with its code unchanged.
        assertEquals(listOf(BiometricPrompt.ERROR_LOCKOUT), errors)
        // The result's constructor is the library's own (package-private), as a real prompt makes it.
        val result = BiometricPrompt.AuthenticationResult::class.java
            .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result)
        // One success gives exactly one unlock.
        assertEquals(1, unlocked)

        val info = BiometricsPromptHelper.buildPromptInfo("App", "Verify")
        // The allowed authenticators are a bit mask of both kinds, combined with or.
        assertEquals(DEVICE_CREDENTIAL or BIOMETRIC_STRONG, info.allowedAuthenticators)
    }
}
