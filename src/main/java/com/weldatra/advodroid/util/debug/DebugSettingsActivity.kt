/*
 * Shows a Compose debug screen that toggles log recording, shares a log file and flips the stored
 * decrypt_database flag. onCreate reads the stored log_recording_enabled flag and passes it to
 * DebugScreen. The logging switch writes that flag back through StateManager and replants Timber
 * trees at once. The database row instead asks for confirmation, stores the inverse of the value
 * it read, and then shuts the whole app down. Sharing sends logs.txt from the cache directory
 * through a chooser, or shows a snackbar if that file is missing.
 */
package com.weldatra.advodroid.util.debug

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.preferences.CheckableSettingItem
import com.weldatra.advodroid.preferences.SettingItem
import com.weldatra.advodroid.ui.common.clickableSingle
import com.weldatra.advodroid.util.CacheUtil
import com.weldatra.advodroid.util.Util
import com.weldatra.advodroid.util.getDoublePadding
import com.weldatra.advodroid.util.getMediumUpperOverPadding
import com.weldatra.advodroid.util.getStandardPadding
import com.weldatra.advodroid.util.ui.SnackBarUtils
import java.io.File
import java.lang.ref.WeakReference
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class DebugSettingsActivity : AppCompatActivity() {

    @Composable
    fun DebugScreen(logRecording: Boolean) {
        // Local state starts from the argument so the switch redraws as soon as it is tapped, and
        // the LaunchedEffect resets it whenever the caller passes a different value.
        val logRecordingStateLocal = remember { mutableStateOf(logRecording) }
        LaunchedEffect(logRecording) { logRecordingStateLocal.value = logRecording }

        // This is read during composition and not held as state, so the label and switch change
        // only when the screen recomposes. The dialog inverts this captured value rather than
        // reading the flag again.
        val decryptRemember = StateManager.getFlag("decrypt_database")
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            CheckableSettingItem(
                title = "Log recording enabled",
                checked = logRecordingStateLocal.value,
                onCheckedChange = {
                    logRecordingStateLocal.value = it
                    StateManager.setFlag("log_recording_enabled", it)
                    setLogRecording(it)
                }
            )

            // Passes null as the second argument and shareLogFile as the click action.
            SettingItem("Share log file", null, { shareLogFile() })

            // The whole row is the tap target. Its Switch has a null onCheckedChange, so the
            // Switch only displays the value and every change goes through the dialog.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(getDoublePadding()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = getMediumUpperOverPadding())
                    .padding(horizontal = getStandardPadding())
                    .clickableSingle(onClick = {
                        val builder = AlertDialog.Builder(this@DebugSettingsActivity)

                        builder.setTitle("Exit Application?")
                        builder.setMessage("To apply changes you need to restart the App")
                            .setCancelable(false).setPositiveButton(
                                "Yes"
                            ) { _, _ ->
                                StateManager.setFlag("decrypt_database", decryptRemember.not())
                                // The flag is written before shutdown starts. It is read again
                                // only after the app is restarted, as the dialog text says.
                                finishCurrentApp()
                            }.setNegativeButton(
                                "No"
                            ) { dialog, _ -> dialog.cancel() }

                        val alert = builder.create();
                        alert.show();
                    })
            ) {

                Column(
                    modifier = Modifier
                        .weight(1f),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(text = "Decrypt database", fontSize = 16.sp)

                    Text(
                        text = if (decryptRemember) "Encrypted" else "Decrypted",
                        fontSize = 14.sp
                    )
                }
                Switch(checked = decryptRemember, onCheckedChange = null)
            }
        }
    }

    // Restarts are applied by closing the app after a short delay
    private fun finishCurrentApp() {
        // This scope is not tied to the activity lifecycle, so the delayed shutdown still runs
        // after the activity finishes.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            moveTaskToBack(true)
            // This finishes this activity and the ones below it in the task that share its
            // affinity, before the process exits with status 0.
            finishAffinity()
            exitProcess(0)
        }
    }

    /**
     * Timber.uprootAll removes every planted tree, not only a FileLogTree. When recording is off,
     * nothing is planted again, so Timber calls anywhere in the app produce no output.
     */
    private fun setLogRecording(logRecording: Boolean) {
        Timber.uprootAll()
        if (logRecording)
            Timber.plant(FileLogTree(CacheUtil.logDirectory(this)))
    }

    private fun shareLogFile() {
        // This path is logs.txt at the cache directory root, which is separate from
        // CacheUtil.logDirectory used when recording is switched on.
        val logDirectoryPath = CacheUtil.cacheDirectory(this) + File.separator + "logs.txt"
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/*"
            putExtra(
                Intent.EXTRA_STREAM,
                Util.getFileUri(File(logDirectoryPath))
            )
            // Gives the receiving app temporary read access to the URI built by Util.getFileUri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The intent is built before this check, but a missing file returns here with a snackbar,
        // so the chooser never opens.
        if (File(logDirectoryPath).exists().not()) {
            SnackBarUtils.show(WeakReference(this), "Share file doesn't exists yet!", false)
            return
        }
        startActivity(
            Intent.createChooser(
                intent,
                "Share log file"
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read once at creation, and DebugScreen keeps its own copy after that.
        val logRecording = StateManager.getFlag("log_recording_enabled")
        setContent {
            DebugScreen(logRecording)
        }
    }
}
