/*
 * Probes the Room file and converts it in place between plain and keyed form. encrypt and decrypt
 * attach a second database to an open one, copy everything across with sqlcipher_export into a
 * temporary file in the cache directory, restore the schema version, and then swap that file in
 * through replace. Every entry point first calls loadLibrary, which keeps one process-wide flag.
 * toBytes turns a char[] passphrase, such as the one getDbCharKey returns, into the byte[] that
 * encrypt and decrypt take.
 */
package com.weldatra.advodroid.dataprovider.encription;

import android.content.Context;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteStatement;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Tells whether the Room file is encrypted and moves it between plain SQLite and SQLCipher. Every
 * operation needs SQLCipher's native library; when it cannot be loaded, the operation throws an
 * IOException, so the caller keeps the file plain.
 */
public class SQLCipherUtils {

    public enum State {
        DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED
    }

    /**
     * Set only after a successful load and only touched inside the synchronized loadLibrary. A
     * failed load leaves it false, so the next call tries again.
     */
    private static boolean libraryLoaded;

    /**
     * A missing file is DOES_NOT_EXIST; a file that opens without a key is UNENCRYPTED, any other
     * file is ENCRYPTED.
     */
    public static State getDatabaseState(Context context, File dbPath) {
        if (!dbPath.exists()) {
            return State.DOES_NOT_EXIST;
        }
        try {
            loadLibrary();
        } catch (IOException e) {
            // Without SQLCipher only plain files can have been written.
            return State.UNENCRYPTED;
        }
        SQLiteDatabase db = null;
        try {
            // The empty key opens the file without a key, so only a plain file gets past the next
            // line.
            db = SQLiteDatabase.openDatabase(dbPath.getAbsolutePath(), "", null,
                    SQLiteDatabase.OPEN_READONLY, null, null);
            // Reading the version reads the file itself, so this is the step that fails for a file
            // that needs a key. The value is not used.
            db.getVersion();
            return State.UNENCRYPTED;
        } catch (Exception e) {
            // Any failure counts as encrypted, including a file that cannot be read as a database
            // at all.
            return State.ENCRYPTED;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Replaces a plain file by an encrypted copy under the passphrase, keeping its schema version.
     * A missing file is left missing, so Room creates it encrypted.
     */
    public static void encrypt(Context context, File originalFile, byte[] passphrase) throws IOException {
        // The library is loaded before the existence check, so a missing library throws even when
        // there is no file to convert.
        loadLibrary();
        if (!originalFile.exists()) {
            return;
        }
        // The copy is built in the cache directory and only moves onto the original path in
        // replace.
        File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), "", null,
                SQLiteDatabase.OPEN_READWRITE, null, null);
        // The version is read from the plain file before the copy and set on the keyed file after
        // it, so Room finds the same schema version.
        int version = db.getVersion();
        db.close();

        // The new, empty temporary file is opened with the passphrase, so it becomes the keyed
        // main database.
        db = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), passphrase, null,
                SQLiteDatabase.OPEN_READWRITE, null, null);
        // The plain original is attached with an empty key, that is unencrypted. Its path is bound
        // as a parameter rather than pasted into the SQL.
        SQLiteStatement statement = db.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''");
        statement.bindString(1, originalFile.getAbsolutePath());
        statement.execute();
        // Copies the schema and data from main into plaintext.
        db.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')");
        db.rawExecSQL("DETACH DATABASE plaintext");
        db.setVersion(version);
        statement.close();
        db.close();

        replace(originalFile, newFile);
    }

    /**
     * Replaces an encrypted file by a plain copy, keeping its schema version.
     */
    public static void decrypt(Context context, File originalFile, byte[] passphrase) throws IOException {
        loadLibrary();
        if (!originalFile.exists()) {
            return;
        }
        File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(originalFile.getAbsolutePath(), passphrase, null,
                SQLiteDatabase.OPEN_READWRITE, null, null);
        // Here the roles are swapped: the keyed original is main, and the empty temporary file is
        // attached with an empty key as the plain target.
        SQLiteStatement statement = db.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''");
        statement.bindString(1, newFile.getAbsolutePath());
        statement.execute();
        // The single-argument form copies main into the named database.
        db.rawExecSQL("SELECT sqlcipher_export('plaintext')");
        db.rawExecSQL("DETACH DATABASE plaintext");
        // The version comes from the keyed source. The plain copy is reopened without a key below
        // just to set it.
        int version = db.getVersion();
        statement.close();
        db.close();

        db = SQLiteDatabase.openDatabase(newFile.getAbsolutePath(), "", null,
                SQLiteDatabase.OPEN_READWRITE, null, null);
        db.setVersion(version);
        db.close();

        replace(originalFile, newFile);
    }

    /**
     * UTF-8 bytes of the passphrase; the intermediate buffer is cleared.
     */
    public static byte[] toBytes(char[] data) {
        CharBuffer charBuffer = CharBuffer.wrap(data);
        ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(charBuffer);
        // The encoder's buffer can be larger than its content, so only position to limit is
        // copied. For example, the chars of "abc" give exactly 3 bytes.
        byte[] result = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
        // Clears the encoder's whole buffer. The char[] passed in is left as it is, and clearing
        // it is the caller's job.
        Arrays.fill(byteBuffer.array(), (byte) 0);
        return result;
    }

    /**
     * Synchronized so that two threads calling at once cannot both load the library or race on the
     * flag.
     */
    private static synchronized void loadLibrary() throws IOException {
        if (libraryLoaded) {
            return;
        }
        try {
            System.loadLibrary("sqlcipher");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            throw new IOException("SQLCipher native library is not available", e);
        }
    }

    private static void replace(File originalFile, File newFile) throws IOException {
        // Because of the short-circuit, a failed delete skips the rename and leaves the temporary
        // file in the cache directory. Either failure ends in the same IOException.
        if (!originalFile.delete() || !newFile.renameTo(originalFile)) {
            throw new IOException("Could not replace " + originalFile.getAbsolutePath());
        }
    }
}
