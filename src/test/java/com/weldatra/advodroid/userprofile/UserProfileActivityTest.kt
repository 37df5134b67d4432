package com.weldatra.advodroid.userprofile

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard
import com.weldatra.advodroid.explore.ComposeTree
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J27: a signed-in user views their own profile and a co-worker's, with following and recent activity. */
@RunWith(RobolectricTestRunner::class)
class UserProfileActivityTest {

    @get:Rule val backend = Backend()

    @Before
    fun signIn() {
        SignedIn.asUser()
    }

    private fun open(userId: String?): UserProfileFragment {
        val activity = Robolectric.buildActivity(UserProfileActivity::class.java,
            UserProfileActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication(), userId)).setup().get()
        return SignedIn.waitFor("profile fragment") {
            activity.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().firstOrNull()
        }
    }

    @Test
    fun showsOwnAndOthersProfileWithFollowingAndRecentActivity() {
        val own = open(null)
        val ownName = own.requireView().findViewById<TextView>(R.id.name_text)!!
        SignedIn.waitFor("own name") { ownName.text?.toString() }
        assertEquals("Alex Rivera", ownName.text.toString())
        // Recent activity: Alex's three posts; following: the carousel's card of the channel Alex follows.
        val recent = SignedIn.waitFor("recent activity") { own.mUserProfileAdapter.getRecentActivityCard()?.items }
        assertEquals(3, recent.size)
        val following = SignedIn.waitFor("the following card") {
            own.mUserProfileAdapter.items?.filterIsInstance<UserProfileCarouselCardModel>()?.firstOrNull()?.items
        }
        assertEquals(listOf("Company News"), following.filterIsInstance<CarouselPromotedChannelCard>().map { it.title })
        // the cards are rows of the profile's list, below its header
        ComposeTree.waitFor("the profile's rows") { SignedIn.inWindow(own.requireView().findViewById<RecyclerView>(R.id.userdata)!!.getChildAt(0)) }
        // the About group is headed so, and opened shows its fields
        val shown = { text: String -> SignedIn.views(own.requireView()).firstOrNull { it is TextView && it.text.toString() == text && it.isShown } }
        SignedIn.waitFor("the About heading") { shown("About") }.performClick()
        SignedIn.waitFor("the e-mail in About") { shown("alex@northwind.test") }
        // The toolbar on top, the labelled edit button and no join button, the followed channel's card in sight.
        val page = own.requireView()
        assertEquals(0, SignedIn.bounds(page.findViewById(R.id.toolbar_profile)).top)
        assertEquals(listOf("Edit profile"), shownButtons(page))
        page.findViewById<RecyclerView>(R.id.userdata)!!.run { scrollToPosition(adapter!!.itemCount - 1) }
        ComposeTree.waitFor("the channel's card") { SignedIn.inWindow(SignedIn.views(page).first { it.id == R.id.channel_name }) }

        val other = open("102")
        val otherName = other.requireView().findViewById<TextView>(R.id.name_text)!!
        SignedIn.waitFor("other name") { otherName.text?.toString() }
        assertEquals("Sam Okafor", otherName.text.toString())
        ComposeTree.waitFor("no edit button on another's profile") { shownButtons(other.requireView()).isEmpty() }
    }

    private fun shownButtons(page: View) = listOf(R.id.join_button, R.id.action_button).mapNotNull {
        page.findViewById<Button>(it)!!.takeIf { b -> b.isShown }?.text?.toString()
    }
}
