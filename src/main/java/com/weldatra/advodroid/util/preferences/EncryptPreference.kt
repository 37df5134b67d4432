/*
 * Turns a password into an AES key and uses it to decrypt Base64 text. createKeySpec wraps
 * deriveKey, which hashes the password with SHA-256, and returns null instead of throwing. decrypt
 * then Base64-decodes its input, runs decryptBytes (AES/CBC with PKCS7 padding and the shared iv
 * array) and reads the bytes as UTF-8.
 */
package com.weldatra.advodroid.util.preferences

import android.util.Base64
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptPreference {

    /**
     * decrypt passes this same array as the CBC initialization vector on every call.
     */
    private val iv = byteArrayOf(1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0)

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun decrypt(keySpec: SecretKeySpec, encrypted: String): String {
        try {
            val encryptedBytes = Base64.decode(encrypted, android.util.Base64.NO_WRAP)
            val decryptedBytes = decryptBytes(keySpec, iv, encryptedBytes)
            return String(decryptedBytes, Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            Timber.e("UnsupportedEncodingException")
            throw GeneralSecurityException(e)
        }
    }

    @JvmStatic
    fun createKeySpec(key: String): SecretKeySpec? {
        var keySpec: SecretKeySpec? = null

        // Any failure, such as an unavailable digest, is logged and becomes a null result.
        try {
            keySpec = deriveKey(key)
        } catch (e: Exception) {
            Timber.d("initEncryption: Failed")
        }

        return keySpec
    }

    fun deriveKey(password: String): SecretKeySpec {
        val digest: MessageDigest
        digest = MessageDigest.getInstance("SHA-256")

        val bytes = password.toByteArray(Charset.forName("UTF-8"))
        digest.update(bytes, 0, bytes.size)
        // SHA-256 yields 32 bytes for any password length, so the key is 256-bit AES.
        val key = digest.digest()

        return SecretKeySpec(key, "AES")
    }

    fun decryptBytes(keySpec: SecretKeySpec, iv: ByteArray, encrypted: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))

        // A wrong key or damaged input usually fails the padding check here and throws a
        // GeneralSecurityException subtype.
        return cipher.doFinal(encrypted)
    }
}
