package com.weldatra.advodroid.datarepository.feeds

import com.weldatra.advodroid.DaggerWeldaTraApplication_HiltComponents_SingletonC
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live feed a post's screen follows, over the app's own cache database. */
@RunWith(RobolectricTestRunner::class)
class FeedDataRepositoryTest {

    @Test
    fun theLiveFeedLetsGoOfTheStoredFeedOnceItIsRemoved() {
        val graph = (RuntimeEnvironment.getApplication() as WeldaTraApplication).generatedComponent()
            as DaggerWeldaTraApplication_HiltComponents_SingletonC.SingletonCImpl
        val dao = graph.cacheApplicationDataBaseProvider.get().feedsDao()
        val feed = Feed().apply { primaryKey = "note-1"; feedItemId = "note-1"; attributes = Attributes() }
        // Room refuses the main thread; the app writes feeds from its io threads.
        val io = Executors.newSingleThreadExecutor()
        io.submit { dao.insertVararg(feed) }.get()
        val seen = mutableListOf<Feed?>()
        graph.feedDataRepositoryProvider.get().getFeedLiveData("note-1").observeForever { seen += it }
        SignedIn.waitFor("the stored feed") { seen.isNotEmpty() }

        // The post is removed from the cache, then stored again: the live feed has let go of it
        val stored = dao.getFeedsLiveData("note-1")
        val probe = mutableListOf<Feed?>()
        stored.observeForever { probe += it }
        SignedIn.waitFor("the stored row") { probe.isNotEmpty() }
        io.submit { dao.deleteVararg(feed) }.get()
        SignedIn.waitFor("the removal") { probe.last() == null }
        settle()
        val before = seen.size
        io.submit { dao.insertVararg(feed) }.get()
        SignedIn.waitFor("the stored row again") { probe.last() != null }
        settle()
        assertEquals(before, seen.size)
    }

    /** Runs the main looper for a second, so every source of the live feed has seen the last change. */
    private fun settle() {
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) { SignedIn.idle(); Thread.sleep(20) }
    }
}
