/*
 * Makes the database passphrase on first use and then keeps returning it. getDbCharKey opens the
 * encrypted preference file through getPreferences, reads the stored key, and only when none is
 * stored makes a new one with newKey and saves it. The passphrase is 32 random bytes written as
 * lowercase hex, and it is handed out as a char array.
 */
package com.weldatra.advodroid.dataprovider.encription;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

/**
 * Keeps the passphrase of the Room database. It is made once from random bytes and kept in an
 * encrypted preference file, so every launch opens the database with the same key.
 */
public class DatabaseKeyManager {

    private static final String PREFS_NAME = "SCDBKEY";

    private static final String PREF_KEY_DB_KEY = "db_key";

    /**
     * Number of random bytes. Hex encoding doubles it, so the stored passphrase is always 64
     * characters long.
     */
    private static final int KEY_LENGTH = 32;

    public char[] getDbCharKey(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String key = preferences.getString(PREF_KEY_DB_KEY, null);
        if (key == null) {
            key = newKey();
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the key returned here is the one later reads will find.
            preferences.edit().putString(PREF_KEY_DB_KEY, key).apply();
        }
        return key.toCharArray();
    }

    private static String newKey() {
        byte[] bytes = new byte[KEY_LENGTH];
        new SecureRandom().nextBytes(bytes);
        StringBuilder builder = new StringBuilder(KEY_LENGTH * 2);
        for (byte b : bytes) {
            // A byte formatted with %x is read as unsigned, so each byte gives exactly two digits:
            // -1 becomes "ff" and 10 becomes "0a".
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    private static SharedPreferences getPreferences(Context context) {
        try {
            return EncryptedSharedPreferences.create(
                    PREFS_NAME,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Both checked failures become one unchecked exception, so getDbCharKey declares none
            // and its caller gets no key at all.
            throw new IllegalStateException("Database key store is not available", e);
        }
    }
}
