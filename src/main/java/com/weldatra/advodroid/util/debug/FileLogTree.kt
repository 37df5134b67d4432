/*
 * Writes each Timber log call as one timestamped line to logs.txt in the given directory. log
 * hands the message to a single-thread executor, whose task appends the line and then calls
 * trimLogFile. lineCount is shared state between these steps: it is read from the file once at
 * construction, raised by one per append, and set back to 1000 after a trim. When it passes 2500,
 * the last 1000 lines are written to temp_logs.txt, copied back over logs.txt, and the temp file
 * is deleted.
 */
package com.weldatra.advodroid.util.debug

import android.util.Log
import com.weldatra.advodroid.util.FileUtil
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ScheduledThreadPoolExecutor
import timber.log.Timber

class FileLogTree(directory: File) : Timber.DebugTree() {
    /**
     * With one worker thread, appendLog and trimLogFile never overlap, so updates to lineCount and
     * the file do not interleave.
     */
    private val executor = ScheduledThreadPoolExecutor(1)
    private val logFile = File(directory, "logs.txt")
    private val tempFile = File(directory, "temp_logs.txt")
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss.SSS", Locale.getDefault())
    /**
     * The whole file is read once on the constructing thread; after that the count is only kept in
     * memory.
     */
    private var lineCount: Int = if (logFile.exists()) logFile.readLines().size else 0

    companion object

    protected override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Writes are done one at a time on a background thread
        executor.submit(Runnable { appendLog(priority, tag, message) })
    }

    /**
     * Builds lines such as "<timestamp> [W] TAG[Net] timeout" for Log.WARN, tag "Net" and message
     * "timeout"; a null tag prints as TAG[null].
     */
    private fun appendLog(priority: Int, tag: String?, message: String) {
        if (!logFile.exists()) {
            logFile.createNewFile()
        }

        val timestamp = formatTimestamp()
        val level = priorityToLabel(priority)
        val logLine = "$timestamp [$level] TAG[$tag] $message\n"
        var writer: FileWriter? = null
        try {
            // The second argument opens the file in append mode, so earlier lines are kept.
            writer = FileWriter(logFile, true)
            writer.use { it.append(logLine) }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            FileUtil.closeQuietly(writer)
        }
        // Runs even when the write threw, so lineCount still rises by one.
        trimLogFile()
    }

    private fun trimLogFile() {
        lineCount += 1
        // The last 1000 lines are kept in tempFile, then copied back over logFile.
        if (lineCount > 2500) {
            Log.println(Log.INFO, "FileLogTree", "Cleaning log file")
            if (!tempFile.exists()) {
                tempFile.createNewFile()
            }

            var writer: FileWriter? = null
            try {
                // Without the append flag this truncates tempFile, so it ends up holding only the
                // kept lines.
                writer = FileWriter(tempFile)
                writer.use {
                    // Only the last 1000 lines are kept
                    logFile.readLines().takeLast(1000)
                        .forEach(it::appendLine)
                }
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                FileUtil.closeQuietly(writer)
            }
            // Overwrites logFile with the trimmed copy, after which the temp file is no longer
            // needed.
            FileUtil.copyFile(tempFile, logFile)
            // Reset to 1000, the most lines kept, so the next trim happens after about
            // 1501 more lines.
            lineCount = 1000
            tempFile.delete()
        }
    }

    private fun formatTimestamp(): String {
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    private fun priorityToLabel(priority: Int): String {
        return when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "/"
        }
    }
}
