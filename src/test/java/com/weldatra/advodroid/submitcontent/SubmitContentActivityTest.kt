/*
 * Robolectric tests for the submit screen, signed in against the test backend. Each test opens
 * SubmitContentActivity for one content type, or by a share intent the manifest resolves, then
 * fills the preview. Next it walks through the screens the activity starts for a result (picker,
 * crop, trim, preview, channel list) using runChild, which builds each child, lets the test act on
 * it and feeds its result back. After Post, the tests poll the backend's store for the stored post
 * and check its JSON fields, and for media they also check the uploaded bytes. pngInCache and
 * videoInCache write the input files to the cache directory; videoInCache also registers its file
 * with Robolectric's media extractor and player shadows so the trim screen can read it.
 */
package com.weldatra.advodroid.submitcontent

import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaFormat
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.mediaPicker.internal.ui.SelectedPreviewActivity
import com.weldatra.advodroid.submitcontent.SubmitScreen.open
import com.weldatra.advodroid.submitcontent.channelselection.ChannelsSelectionActivity
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity
import com.weldatra.advodroid.submitcontent.handler.ImageSubmissionHandler
import com.weldatra.advodroid.submitcontent.handler.VideoSubmissionHandler
import com.weldatra.advodroid.ui.common.UrlEntryDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/**
 * Submitting a post of each kind, editing it, and content shared in from another app, on the
 * submit screen, signed in as alex (a publisher of program 1) against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class SubmitContentActivityTest {

    /**
     * The rule's store is where storedPost and uploaded read, and its url is the prefix uploaded
     * strips from media links.
     */
    @get:Rule val backend = Backend()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every test runs signed in before its body starts.
     */
    @Before fun signIn() { SignedIn.asUser() }

    // ---- a new post of each kind ----

    @Test
    fun aNoteIsPostedToTheChosenChannel() {
        val screen = open(SubmitContentType.NOTE)
        screen.get().binding.submitPreview.description.setText("Vans 3 and 7 are back on the road")

        post(screen, "Engineering")

        // The post is found by the text typed here, since the store also holds the seed's posts.
        val stored = storedPost { Json(it).str("description") == "Vans 3 and 7 are back on the road" }
        assertEquals("note", Json(stored).str("content_type"))
        // Ticking Engineering stores the post under channel id "12".
        assertEquals(listOf("12"), Json(stored).strings("channel_ids"))
        assertEquals("published", Json(stored).str("state"))
        // the seed's three and this one count in my stats
        assertEquals(4, SubmitScreen.publishedInMyStats())
        // the Post tab lists it as posted now
        val tab = postTab()
        ComposeTree.waitFor("the note on the Post tab") { ComposeTree.findNear(tab, "Engineering \u2022 Just now", "Vans 3 and 7 are back on the road") }
    }

    @Test
    fun aNoteWithoutTextCannotBePosted() {
        val screen = open(SubmitContentType.NOTE)
        // Text made only of spaces counts as no text; idle lets the button's enabled state update
        // before the check.
        screen.get().binding.submitPreview.description.setText("   ")
        SignedIn.idle()

        assertFalse(screen.get().binding.contentPost.isEnabled)
    }

    @Test
    fun aLinkIsPostedWithItsPreview() {
        val screen = open(SubmitContentType.LINK)
        // The URL dialog lives in a DialogFragment under UrlEntryDialogFragment.TAG; the wait ends
        // once that fragment's dialog exists as an AlertDialog.
        val dialog = SignedIn.waitFor("link dialog") {
            (screen.get().supportFragmentManager.findFragmentByTag(UrlEntryDialogFragment.TAG) as DialogFragment?)?.dialog as AlertDialog?
        }
        dialog.findViewById<EditText>(R.id.url_entry)!!.setText("https://example.com/harbour-safety-week")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends when the content model holds a title, which the link preview fills in.
        SignedIn.waitFor("link preview") { screen.get().submissionHandler!!.contentModel.title }

        post(screen, "Engineering")

        val stored = storedPost { Json(it).str("link_url") == "https://example.com/harbour-safety-week" }
        assertEquals("link", Json(stored).str("content_type"))
        // The stored title is the one the preview supplied; the test never types it.
        assertEquals("Harbour safety week", Json(stored).str("title"))
        assertEquals(listOf("12"), Json(stored).strings("channel_ids"))
        assertEquals(4, SubmitScreen.publishedInMyStats())
    }

    @Test
    fun severalPickedImagesAreUploadedAndPostedTogether() {
        // Two colours give the two files different bytes, so the final check also proves their
        // order.
        val blue = pngInCache("berth.png", Color.BLUE)
        val red = pngInCache("crane.png", Color.RED)
        val screen = open(SubmitContentType.IMAGE)

        // read before posting: a finished upload job deletes the picked files
        val picked = listOf(blue.readBytes().toList(), red.readBytes().toList())
        chooseExisting(screen, blue, red)
        throughPreview(screen)
        screen.get().binding.submitPreview.description.setText("The new berth from the water")
        post(screen, "Engineering")

        val stored = storedPost { Json(it).str("description") == "The new berth from the water" }
        assertEquals("image", Json(stored).str("content_type"))
        // Each stored image URL is mapped to the bytes the backend received under it (null if
        // none). Equality with the picked bytes shows both files arrived whole and in picking
        // order.
        val images = Json(stored).strings("images").map { uploaded(it)?.toList() }
        assertEquals(picked, images)
    }

    @Test
    fun aPickedVideoIsTrimmedUploadedAndPosted() {
        val video = videoInCache("welcome.mp4")
        val screen = open(SubmitContentType.VIDEO)

        chooseExisting(screen, video)
        throughTrim(screen)
        screen.get().binding.submitPreview.title.setText("Welcome to the yard")
        post(screen, "Engineering")

        val stored = storedPost { Json(it).str("title") == "Welcome to the yard" }
        assertEquals("video", Json(stored).str("content_type"))
        // The uploaded byte count equals the picked file's length, matching the trim step that
        // keeps the whole video.
        assertEquals(video.length(), uploaded(Json(stored).str("video_url")!!)!!.size.toLong())
        assertEquals(4, SubmitScreen.publishedInMyStats())
    }

    @Test
    fun anArticleIsPostedWithItsTitleAndBody() {
        val screen = open(SubmitContentType.ARTICLE)
        // Tapping the rich text view starts ActivityEditArticle for a result; runChild types the
        // body there and taps the done menu item.
        screen.get().binding.submitPreview.richTextView.performClick()
        runChild(screen, ActivityEditArticle::class.java) { editor ->
            editor.get().binding.editor.text!!.append("Work starts on Monday and takes two weeks.")
            shadowOf(editor.get()).clickMenuItem(R.id.crop_done_menu_item)
        }
        screen.get().binding.submitPreview.title.setText("Dredging at berth 4")

        post(screen, "Engineering")

        val stored = storedPost { Json(it).str("title") == "Dredging at berth 4" }
        assertEquals("article", Json(stored).str("content_type"))
        // Only the typed sentence must appear somewhere in the stored body; the check doesn't
        // require the body to equal it.
        assertTrue(Json(stored).str("body")!!.contains("Work starts on Monday and takes two weeks."))
    }

    /** A channel found by a search shows its own tick, not that of the channel shown there before. */
    @Test
    fun aSearchShowsEachFoundChannelWithItsOwnTick() {
        val screen = open(SubmitContentType.NOTE)
        screen.get().binding.submitPreview.description.setText("Lunch run on Friday")
        SignedIn.waitFor("post button enabled") { screen.get().binding.contentPost.isEnabled }
        SignedIn.waitFor("channels") { screen.get().submissionHandler!!.channelManager.channels.isNotEmpty() }
        // No channel is chosen yet, so Post opens the channel list.
        screen.get().binding.contentPost.performClick()
        runChild(screen, ChannelsSelectionActivity::class.java) { channels ->
            clickText(channels.get(), "Engineering")
            // Engineering is ticked before the search, so a tick carried over to the row would
            // show on Social Club.
            ComposeTree.waitFor("Engineering ticked") { ticked(channels.get(), "Engineering") }
            // the search shows Social Club alone, in the row where Engineering stood
            ComposeTree.nodes(channels.get().window.decorView).first { it.config.contains(SemanticsActions.SetText) }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("social"))
            // Engineering's absence confirms the list now shows the search result alone.
            ComposeTree.waitFor("the search's result") { ComposeTree.texts(channels.get()).let { "Social Club" in it && "Engineering" !in it } }
            // ticked returns Boolean?, so comparing with false also fails when no tick box is
            // found (null).
            assertEquals(false, ticked(channels.get(), "Social Club"))
            clickText(channels.get(), app.getString(R.string.done))
        }
    }

    /** Turning the device while the post's settings sheet shows keeps the screen; the sheet closes. */
    @Test
    fun turningTheDeviceClosesThePostSettingsSheet() {
        val screen = open(SubmitContentType.NOTE)
        // The sheet is looked up by tag on each call, because recreating the activity replaces the
        // fragments.
        fun sheet() = screen.get().supportFragmentManager.findFragmentByTag("SubmitPreferenceBottomSheet") as DialogFragment?
        screen.get().binding.publishSettings.performClick()
        SignedIn.waitFor("settings sheet") { sheet()?.dialog?.isShowing }

        // recreate() rebuilds the activity, as a device rotation does; afterwards the tag must
        // find no sheet.
        screen.recreate()
        SignedIn.idle()
        assertEquals(null, sheet())
        // it opens again from the recreated screen
        screen.get().binding.publishSettings.performClick()
        SignedIn.waitFor("settings sheet again") { sheet()?.dialog?.isShowing }
    }

    // ---- an edit of a post ----

    @Test
    fun anEditOfMyLinkIsStored() {
        // My published posts, as the submit tab lists them; Edit in a post's menu opens the editor
        val main = open(SubmitContentType.NOTE)
        val model = SubmitScreen.model(main.get())
        // The second lambda turns any error it receives into a test failure.
        model.fetchSummaryList({}) { throw AssertionError(it) }
        // Waits until post 1004 appears among the published summaries the model holds.
        val link = SignedIn.waitFor("my link post") { SubmitScreen.published(model)?.firstOrNull { it.id == "1004" } }
        SubmitContentActivity.startEdit(main.get(), link)
        // startEdit launches the editor; the intent it started, taken from main, is built into a
        // real SubmitContentActivity here.
        val screen = Robolectric.buildActivity(SubmitContentActivity::class.java, SignedIn.nextStarted(main.get(), SubmitContentActivity::class.java)).setup()
        SignedIn.idle()
        // The editor opens pre-filled with the post's stored title.
        assertEquals("Safety handbook 2025", screen.get().binding.submitPreview.title.text.toString())

        screen.get().binding.submitPreview.title.setText("Safety handbook 2025, second edition")
        SignedIn.waitFor("post button enabled") { screen.get().binding.contentPost.isEnabled }
        // The pause clears the post button's 200 ms repeat-tap guard noted in post below.
        Thread.sleep(250)
        screen.get().binding.contentPost.performClick()
        SignedIn.waitFor("editor to close") { screen.get().isFinishing }

        SignedIn.waitFor("the edit in the backend") {
            // Polls the store until post 1004 carries the new title.
            Json(backend.store().post("1004")).str("title") == "Safety handbook 2025, second edition"
        }
    }

    // ---- the submit tab ----

    @Test
    fun theSubmitTabShowsMyCountTheTypesAndMyListsUncovered() {
        val root = postTab()
        // Waits until some node in the tab's tree shows the text, then returns the first such
        // node.
        fun node(text: String) = ComposeTree.waitFor(text) { ComposeTree.nodes(root).first { ComposeTree.shows(it, text) } }
        // my published count stands whole on its badge, over the header's edge, its label under it
        fun whole(text: String) = node(text).let { it.boundsInWindow.height == it.size.height.toFloat() }
        // A node clipped by an ancestor has a window-bounds height below its own size's height, so
        // equal heights mean the badge and label are shown uncut.
        assertTrue(whole("3") && whole("PUBLISHED POSTS"))
        // the type buttons' labels stand above the collapsed sheet of my lists
        val sheet = generateSequence(node("YOUR POSTS")) { it.parent }.first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }
        // The sheet is the nearest ancestor of YOUR POSTS with a vertical scroll range; the IMAGE
        // label's bottom must not pass the sheet's top.
        assertTrue(node("IMAGE").boundsInWindow.bottom <= sheet.boundsInWindow.top)
        // SEE ALL stands at the end of its list's title
        assertTrue(node("SEE ALL").boundsInWindow.left > node("YOUR POSTS").boundsInWindow.right)
    }

    // ---- content shared in from another app ----

    @Test
    fun sharedTextOpensALinkPostWithItsPreview() {
        // Only the text holds the link, with words before it.
        val screen = share(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Worth a read: https://example.com/harbour-safety-week"))

        val handler = screen.get().submissionHandler!!
        SignedIn.waitFor("link preview") { handler.contentModel.title }
        assertEquals(SubmitContentType.LINK, handler.contentModel.contentType)
        // The URL is picked out of the surrounding shared text.
        assertEquals("https://example.com/harbour-safety-week", handler.contentModel.getLinkUriString())
        assertEquals("Harbour safety week", handler.contentModel.title)
        assertTrue(screen.get().binding.contentPost.isEnabled)
    }

    @Test
    fun aSharedImageOpensAnImagePostHoldingIt() {
        val image = pngInCache("shared.png", Color.RED)
        val screen = share(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image)))

        // A shared image goes through the crop screen and then the selection preview before the
        // post is ready.
        throughCropAndPreview(screen)

        val handler = screen.get().submissionHandler as ImageSubmissionHandler
        assertEquals(1, handler.contentModel.selectedItems.size)
        // The selected item's path must point to a file on disk.
        assertTrue(File(handler.contentModel.selectedItems[0].path).exists())
        assertTrue(screen.get().binding.contentPost.isEnabled)
    }

    @Test
    fun aSharedVideoOpensAVideoPostHoldingIt() {
        val video = videoInCache("tour.mp4")
        val screen = share(Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(video)))

        throughTrim(screen)

        val handler = screen.get().submissionHandler as VideoSubmissionHandler
        assertEquals(1, handler.contentModel.selectedItems.size)
        // The selected video's recorded size equals the shared file's length.
        assertEquals(video.length(), handler.contentModel.selectedItems[0].size)
        assertTrue(screen.get().binding.contentPost.isEnabled)
    }

    // ---- the steps a user takes ----

    /** The screen as another app's share reaches it: the activity the manifest names for the intent. */
    /** The main screen's Post tab, as the app opens it on that tab; its window. */
    private fun postTab() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra("selected_tab", "create_article")).setup().get().window.decorView

    /**
     * resolveActivity finds the activity the manifest declares for this intent; the !! fails if
     * none does, and the assert requires it to be SubmitContentActivity. The intent is then
     * pointed at that class and handed to the built activity, as a share from another app would
     * arrive.
     */
    private fun share(intent: Intent): ActivityController<SubmitContentActivity> {
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SubmitContentActivity::class.java.name, target.name)
        val screen = Robolectric.buildActivity(SubmitContentActivity::class.java, intent.setClassName(app, target.name)).setup()
        SignedIn.idle()
        return screen
    }

    /** Taps "choose existing" in the picker dialog and returns the file from the system's picker. */
    private fun chooseExisting(screen: ActivityController<SubmitContentActivity>, vararg files: File) {
        // takeIf(isShowing) skips a dialog that is no longer shown.
        val dialog = SignedIn.waitFor("picker dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // List position 1 is the item this helper's doc calls "choose existing".
        dialog.listView.performItemClick(null, 1, 1)
        SignedIn.idle()
        // The picker intent the screen started for a result, used below to route the answer back.
        val pick = shadowOf(screen.get()).nextStartedActivityForResult
        val result = Intent().setData(Uri.fromFile(files[0]))
        // With one file only the data URI is set. With more, the first file goes in both the data
        // and the clip data, and the rest are added to the clip.
        if (files.size > 1) {
            result.clipData = ClipData.newRawUri(null, Uri.fromFile(files[0])).apply {
                files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) }
            }
        }
        // The result goes back under the picker's intent, so the screen handles it as the answer
        // to that request.
        shadowOf(screen.get()).receiveResult(pick.intent, Activity.RESULT_OK, result)
        SignedIn.idle()
    }

    /** Runs the screen the submit screen started for a result, and brings its result back. */
    private fun <T : Activity> runChild(
        screen: ActivityController<SubmitContentActivity>,
        type: Class<T>,
        act: (ActivityController<T>) -> Unit
    ) {
        // Polls until the next intent started for a result names the given class.
        val started = SignedIn.waitFor("start of ${type.simpleName}") {
            shadowOf(screen.get()).nextStartedActivityForResult?.takeIf { it.intent.component?.className == type.name }
        }
        // The lifecycle order follows a real hand-off. The parent pauses before the child is
        // created. It stops once the child is finishing, receives the result while stopped, and
        // restarts and resumes before the child is torn down.
        screen.pause()
        val child = Robolectric.buildActivity(type, started.intent).setup()
        SignedIn.idle()
        act(child)
        SignedIn.waitFor("${type.simpleName} to finish") { child.get().isFinishing }
        screen.stop()
        // The result code and intent are whatever the child set before finishing.
        shadowOf(screen.get()).receiveResult(started.intent, shadowOf(child.get()).resultCode, shadowOf(child.get()).resultIntent)
        screen.start().resume()
        child.pause().stop().destroy()
        SignedIn.idle()
    }

    /** Taps Done on the crop screen, then Apply on the preview of the selection. */
    private fun throughCropAndPreview(screen: ActivityController<SubmitContentActivity>) {
        runChild(screen, CropFragmentActivity::class.java) { crop ->
            SignedIn.waitFor("image in the crop screen") { shadowOf(crop.get()).optionsMenu?.findItem(R.id.crop_done_menu_item)?.isEnabled }
            shadowOf(crop.get()).clickMenuItem(R.id.crop_done_menu_item)
        }
        throughPreview(screen)
    }

    /** Taps Apply on the preview of the selection. */
    private fun throughPreview(screen: ActivityController<SubmitContentActivity>) {
        runChild(screen, SelectedPreviewActivity::class.java) { preview ->
            preview.get().findViewById<View>(R.id.preview_apply)!!.performClick()
        }
    }

    /** Keeps the whole video on the trim screen and taps OK. */
    private fun throughTrim(screen: ActivityController<SubmitContentActivity>) {
        // Trimming also runs in CropFragmentActivity, the same class as cropping.
        runChild(screen, CropFragmentActivity::class.java) { trim ->
            val views = SignedIn.views(trim.get().window.decorView)
            // The video view plays the file and reports it prepared, with its length.
            val uri = Uri.parse(shadowOf(views.filterIsInstance<VideoView>().first()).videoURIString)
            // A player on the same URI gets the media info videoInCache registered for it, so
            // prepare succeeds under the player shadow.
            val player = MediaPlayer().apply { setDataSource(app, uri); prepare() }
            // The test fires the video view's prepared listener itself, with that prepared player.
            shadowOf(views.filterIsInstance<VideoView>().first()).onPreparedListener.onPrepared(player)
            SignedIn.idle()
            SignedIn.press(trim.get().window.decorView, app.getString(android.R.string.ok))
        }
    }

    /** Taps Post; with no channel chosen yet the app opens the channel list, where one is ticked. */
    private fun post(screen: ActivityController<SubmitContentActivity>, channel: String) {
        SignedIn.waitFor("post button enabled") { screen.get().binding.contentPost.isEnabled }
        SignedIn.waitFor("channels") { screen.get().submissionHandler!!.channelManager.channels.isNotEmpty() }
        screen.get().binding.contentPost.performClick()
        runChild(screen, ChannelsSelectionActivity::class.java) { channels ->
            clickText(channels.get(), channel)
            clickText(channels.get(), app.getString(R.string.done))
        }
        // Waits until the model holds the channel, so the next tap posts rather than reopening the
        // list.
        SignedIn.waitFor("channel chosen") { screen.get().submissionHandler!!.contentModel.hasChannels() }
        Thread.sleep(250) // the post button ignores a second tap within 200 ms
        screen.get().binding.contentPost.performClick()
        SignedIn.waitFor("submit screen to close") { screen.get().isFinishing }
    }

    /**
     * click throws while the text isn't in the tree yet; runCatching turns that into false, so the
     * wait retries.
     */
    private fun clickText(activity: Activity, text: String) =
        SignedIn.waitFor("\"$text\"") { runCatching { ComposeTree.click(activity.window.decorView, text) }.isSuccess }

    /** Whether the tick box in the channel list's row that shows [name] is ticked. */
    private fun ticked(activity: Activity, name: String): Boolean? {
        // Starts at the first node showing the name and walks up through its parents. At each
        // level it checks the children for a toggleable state and returns whether the first one
        // found is On. If no ancestor has such a child, it returns null.
        var node = ComposeTree.nodes(activity.window.decorView).firstOrNull { ComposeTree.shows(it, name) }
        while (node != null) {
            node.children.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }?.let { return it == ToggleableState.On }
            node = node.parent
        }
        return null
    }

    // ---- files and the backend ----

    private fun pngInCache(name: String, color: Int): File {
        val file = File(app.cacheDir, name)
        // A 40 by 30 bitmap filled with one colour, written as PNG.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** A small video file, with the video track the device's media framework reads from it. */
    private fun videoInCache(name: String): File {
        val file = File(app.cacheDir, name)
        // The 2048 bytes are each index's low byte; the file is not a real video, so the shadows
        // below describe it.
        val samples = ByteArray(2048) { it.toByte() }
        file.writeBytes(samples)
        val uri = Uri.fromFile(file)
        // Registers one video/avc track of 64 by 48 with these samples for the file's data source,
        // so the media extractor can read it.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(app, uri, null), MediaFormat.createVideoFormat("video/avc", 64, 48), samples)
        // MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri, null), ShadowMediaPlayer.MediaInfo(3000, 0))
        return file
    }

    private fun storedPost(test: (JsonObject) -> Boolean): JsonObject =
        SignedIn.waitFor("the post in the backend") {
            // The posts table is read while holding the store's monitor, and the wait repeats
            // until a row passes the test.
            backend.store().let { synchronized(it) { it.table("posts").firstOrNull(test) } }
        }

    private fun uploaded(url: String): ByteArray? =
        backend.store().uploads[url.substringAfter(backend.url + "/uploads/")]

    private class Json(val o: JsonObject) {
        /**
         * A missing key and a JSON null both give null.
         */
        fun str(key: String): String? = o.get(key)?.takeUnless { it.isJsonNull }?.asString
        /**
         * A missing array gives an empty list.
         */
        fun strings(key: String): List<String> = o.getAsJsonArray(key)?.map { it.asString }.orEmpty()
    }
}
