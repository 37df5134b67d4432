/*
 * Opens the app database through DataModule's own provider and runs a store, read, delete round
 * trip on the upload-job DAO. It works on a single-thread executor and waits for it with get(). An
 * assertion failing inside the task then surfaces as an exception from get() and fails the test.
 */
package com.weldatra.advodroid.dataprovider

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.weldatra.advodroid.dinjection.modules.DataModule
import com.weldatra.advodroid.model.UploadContentJobModel
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room database as DataModule opens it: the upload-job DAO stores, reads back and deletes a row. */
@RunWith(RobolectricTestRunner::class)
class JobsDaoRoundTripTest {

    @Test
    fun aQueuedJobIsStoredReadBackByItsTagAndDeleted() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The database is built exactly as the app's module builds it.
        val db = DataModule().provideApplicationDataBase(context)
        // Room refuses the main thread; the app reaches this DAO from its job threads.
        Executors.newSingleThreadExecutor().submit {
            val dao = db.jobsDao
            // The positional flags and "published" only need to survive storage; the checks look
            // at title and channelIds.
            val model = SubmitContentModel(listOf("channel-1"), SubmitContentType.IMAGE, "Title", "Text",
                arrayListOf("/tmp/a.png"), true, false, true, "published")
            // The job is stored under the tag "job-1", which is the key that getById and
            // deleteById use.
            dao.insertVararg(UploadContentJobModel(model, null, "/tmp/a.png", "job-1", "image"))

            val read = dao.getById("job-1")
            assertEquals("Title", read.submitContentModel.title)
            // Checks that the list of channel ids survives the round trip intact.
            assertEquals(listOf("channel-1"), read.submitContentModel.channelIds)

            dao.deleteById("job-1")
            // After the delete, the same lookup must give null rather than a stale row.
            assertNull(dao.getById("job-1"))
        }.get()
        // Reached only once the task has run to its end.
        db.close()
    }
}
