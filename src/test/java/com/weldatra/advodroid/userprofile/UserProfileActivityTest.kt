/*
 * Drives the user profile screen under Robolectric, with a Backend rule serving the data and
 * SignedIn signing a user in before each test. Most checks go through open, which builds the
 * profile activity for a user id and polls until its UserProfileFragment is attached. They then
 * poll the fragment's adapter and views, because the profile's data arrives after setup returns.
 * The other tests work on single pieces without opening a screen: the avatar loader's fallback to
 * initials, the short list's move listener and the row image binder.
 */
package com.weldatra.advodroid.userprofile

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.feed.Attributes
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard
import com.weldatra.advodroid.customviews.SCImageViewer
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.TextDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.net.URL

/** A signed-in user views their own profile and a co-worker's, with following and recent activity. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    /**
     * The rule serves the data that the screens load, and the main test reads a user's stored
     * avatar address from its store.
     */
    @get:Rule val backend = Backend()

    /**
     * Runs before each test, so every profile opened below belongs to a signed-in session.
     */
    @Before
    fun signIn() {
        SignedIn.asUser()
    }

    /**
     * Returns the fragment rather than the activity, and callers reach the activity through
     * requireActivity; the tests pass null for the signed-in user's own profile.
     */
    private fun open(userId: String?): UserProfileFragment {
        // setup() takes the activity through create, start and resume, which lets its fragment be
        // attached.
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java,
            UserProfileActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), userId)).setup().get()
        // The block yields null until a UserProfileFragment is in the fragment manager, so the
        // wait covers a fragment that is added after setup.
        return SignedIn.waitFor("profile fragment") {
            activity.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().firstOrNull()
        }
    }

    /**
     * Native graphics make decoded bitmaps carry real pixels, which the centre-pixel comparisons
     * below depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun showsOwnAndOthersProfileWithFollowingAndRecentActivity() {
        val own = open(null)
        val ownName = own.requireView().findViewById<TextView>(R.id.name_text)!!
        // Waits for any text first, because the name fills in only after the profile loads; the
        // exact value is asserted afterwards.
        SignedIn.waitFor("own name") { ownName.text?.toString() }
        assertEquals("Alex Rivera", ownName.text.toString())
        // Recent activity: Alex's three posts; following: the carousel's card of the channel Alex follows.
        val recent = SignedIn.waitFor("recent activity") { own.mUserProfileAdapter.getRecentActivityCard()?.items }
        assertEquals(3, recent.size)
        // The following card is the first carousel card model among the adapter's rows; only its
        // promoted channel cards are compared, by title.
        val following = SignedIn.waitFor("the following card") {
            own.mUserProfileAdapter.items?.filterIsInstance<UserProfileCarouselCardModel>()?.firstOrNull()?.items
        }
        assertEquals(listOf("Company News"), following.filterIsInstance<CarouselPromotedChannelCard>().map { it.title })
        // the cards are rows of the profile's list, below its header
        ComposeTree.waitFor("the profile's rows") { SignedIn.inWindow(own.requireView().findViewById<RecyclerView>(R.id.userdata)!!.getChildAt(0)) }
        // the About group is headed so, and opened shows its fields
        val shown = { text: String -> SignedIn.views(own.requireView()).firstOrNull { it is TextView && it.text.toString() == text && it.isShown } }
        // The match requires isShown, so a hidden copy of the text can't satisfy it; clicking the
        // heading opens the group, and only then is the e-mail shown.
        SignedIn.waitFor("the About heading") { shown("About") }.performClick()
        SignedIn.waitFor("the e-mail in About") { shown("alex@northwind.test") }
        // The toolbar on top, the labelled edit button and no join button, the followed channel's card in sight.
        val page = own.requireView()
        // A top of 0 puts the toolbar at the very top of the window.
        assertEquals(0, SignedIn.bounds(page.findViewById(R.id.toolbar_profile)).top)
        assertEquals(listOf("Edit profile"), shownButtons(page))
        // Scrolls to the adapter's last position so that the channel card's row is laid out and
        // reaches the window.
        page.findViewById<RecyclerView>(R.id.userdata)!!.run { scrollToPosition(adapter!!.itemCount - 1) }
        ComposeTree.waitFor("the channel's card") { SignedIn.inWindow(SignedIn.views(page).first { it.id == R.id.channel_name }) }
        // Alex's photo, as the server serves it, shows in place of her initials; tapped, it opens in the image viewer
        val photo = URL(backend.store().user("101").get("avatar").asString).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val avatar = own.requireView().findViewById<ImageView>(R.id.avatar_image)!!
        // Compares only the centre pixels, with centre unwrapping a cross-fade to its last layer,
        // so a transition still in progress compares its final image.
        SignedIn.waitFor("Alex's photo") { centre(avatar.drawable) == centre(BitmapDrawable(avatar.resources, photo)) }
        avatar.performClick()
        // Robolectric records the started intent but does not launch it, so the viewer is built by
        // hand from the intent that the avatar click started.
        val viewer = Robolectric.buildActivity(SCImageViewer::class.java, SignedIn.nextStarted(own.requireActivity(), SCImageViewer::class.java)).setup().get()
        SignedIn.waitFor("the photo in the viewer") { centre(viewer.binding!!.photoView.drawable) == centre(avatar.drawable) }
        assertFalse(viewer.isFinishing)

        // A second profile is opened by id while the first activity still exists.
        val other = open("102")
        val otherName = other.requireView().findViewById<TextView>(R.id.name_text)!!
        SignedIn.waitFor("other name") { otherName.text?.toString() }
        assertEquals("Sam Okafor", otherName.text.toString())
        // Passes once neither the join button nor the action button is shown.
        ComposeTree.waitFor("no edit button on another's profile") { shownButtons(other.requireView()).isEmpty() }
    }

    @Test
    fun anAvatarAddressThatIsNoWebAddressFallsBackToTheInitials() {
        // The assertion expects initials exactly when an address does not start with http: the
        // first address loads as an image, and the other two fall back to a TextDrawable.
        for (url in listOf("http://localhost:8280/images/avatar-101.png", "not an address", "mailto:alex@northwind.test")) {
            val view = ImageView(org.robolectric.RuntimeEnvironment.getApplication())
            UserUtils.loadAvatar(view, AvatarInfo(url, "#196E79", "SO"), null)
            assertEquals(url, !url.startsWith("http"), view.drawable is TextDrawable)
        }
    }

    /** The centre pixel of the image [drawable] shows (after its cross-fade, if it has one). */
    private fun centre(drawable: Drawable?): Int? = when (drawable) {
        is TransitionDrawable -> centre(drawable.getDrawable(drawable.numberOfLayers - 1))
        else -> (drawable as? BitmapDrawable)?.bitmap?.run { getPixel(width / 2, height / 2) }
    }

    /**
     * Returns the texts of the shown buttons, join first; the !! requires both ids to exist in the
     * page.
     */
    private fun shownButtons(page: View) = listOf(R.id.join_button, R.id.action_button).mapNotNull {
        page.findViewById<Button>(it)!!.takeIf { b -> b.isShown }?.text?.toString()
    }

    @Test
    fun aBlankUserIdClosesTheScreenWithoutACrash() {
        // A blank id, unlike null, is expected to finish the activity during setup.
        assertTrue(open(" ").requireActivity().isFinishing)
    }

    /** Two rows moved together to an earlier place in a short list keep their order there. */
    @Test
    fun twoRowsMovedUpTogetherKeepTheirOrder() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val target = LinearLayout(app)
        (0..6).forEach { target.addView(TextView(app).apply { text = "$it" }) }
        // Moves two rows from position 5 to position 1 in rows 0..6; the moved block lands between
        // 0 and 1 in its own order, giving 0,5,6,1,2,3,4, and the empty list shows that only the
        // target's children are rearranged.
        ShortListCardModel.EntryChangeListener(target, R.layout.short_list_row, null)
            .onItemRangeMoved(ObservableArrayList<Any>(), 5, 1, 2)
        assertEquals(listOf("0", "5", "6", "1", "2", "3", "4"), (0 until target.childCount).map { (target.getChildAt(it) as TextView).text.toString() })
    }

    /** A row's image that showed a message card, bound to a post without an image, drops the message's colour and icon scaling. */
    @Test
    fun aRowBoundAfterAMessageCardDropsTheMessagesColourAndScaling() {
        val image = ImageView(org.robolectric.RuntimeEnvironment.getApplication())
        // Both cards share the border colour and differ only in type, so any colour or scaling
        // left on the image comes from the first bind.
        fun card(type: String) = ShortListCardDataModel().apply {
            feedItem = Feed().apply { this.type = type; attributes = Attributes().apply { borderColor = "#196E79" } }
        }
        ShortListCardDataModel.setAvatarImage(image, card("content_message"))
        // Rebinding the same view as an article has to clear the background and set the scale type
        // back to FIT_CENTER.
        ShortListCardDataModel.setAvatarImage(image, card("content_article"))
        assertEquals(null, image.background)
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.scaleType)
    }
}
