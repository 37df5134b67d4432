/*
 * Checks that UIUtil.getOutputFile places a name in the external files folder, or in the internal
 * files folder when there is none, whether or not the name starts with a slash.
 */
package com.weldatra.advodroid.util.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UIUtilTest {

    @Test
    fun getOutputFileKeepsAPlainNameInsideTheFilesFolder() {
        val context = RuntimeEnvironment.getApplication()
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        assertEquals(File(dir, "clip_compressed.mp4"), UIUtil.getOutputFile(context, "clip_compressed.mp4"))
        // A leading slash still resolves inside the folder, not at the filesystem root.
        assertEquals(File(dir, "clip_compressed.mp4"), UIUtil.getOutputFile(context, "/clip_compressed.mp4"))
    }
}
