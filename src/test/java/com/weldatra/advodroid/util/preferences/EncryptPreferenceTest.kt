/*
 * Encrypts a value the way the doc comment describes, using the key from
 * EncryptPreference.deriveKey. The tests then check that decrypt returns it with a key spec made
 * from the same unique id, and fails with one made from another id.
 */
package com.weldatra.advodroid.util.preferences

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

@RunWith(RobolectricTestRunner::class)
class EncryptPreferenceTest {

    /** How the earlier app versions stored a secured preference: AES/CBC, key from the unique id. */
    private fun storedValue(plain: String, uniqueId: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // A fixed IV means the same text and unique id always encrypt to the same output.
        val iv = byteArrayOf(1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0)
        cipher.init(Cipher.ENCRYPT_MODE, EncryptPreference.deriveKey(uniqueId), IvParameterSpec(iv))
        // NO_WRAP keeps the Base64 text on one line with no newlines.
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    @Test
    fun decryptsAValueStoredWithTheSameUniqueId() {
        val key = EncryptPreference.createKeySpec("device-123")!!
        // Keys built from the same unique id decrypt the value back to its plain text.
        assertEquals("session-abc", EncryptPreference.decrypt(key, storedValue("session-abc", "device-123")))
    }

    /**
     * Decrypting with another id's key fails with a GeneralSecurityException, the base type of the
     * JCE cipher failures.
     */
    @Test(expected = GeneralSecurityException::class)
    fun anotherUniqueIdCannotReadTheValue() {
        val key = EncryptPreference.createKeySpec("device-999")!!
        EncryptPreference.decrypt(key, storedValue("session-abc", "device-123"))
    }
}
