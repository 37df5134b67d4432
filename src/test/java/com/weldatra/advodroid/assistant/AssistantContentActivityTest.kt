/*
 * Robolectric tests for the assistant's lists, run against a local Backend rule and signed in as a
 * user before each test. Most tests open a deep link through SignedIn.openLink, wait until the
 * list or views show what the backend serves, then act through the user-actions handler or clicks.
 * Several then read back what the backend's store recorded. The last three tests build one piece
 * directly (MessageProcessor, SwipeLayout binding, HeaderFooterAdapter) and do not use the
 * backend's data.
 */
package com.weldatra.advodroid.assistant

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.activity.MainActivity
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.iaction.Request
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters
import com.weldatra.advodroid.assistantredux.adapter.HeaderFooterAdapter
import com.weldatra.advodroid.assistantredux.models.Dismissable
import com.weldatra.advodroid.customviews.SwipeLayout
import com.weldatra.advodroid.databinding.AssistantDetailsFragmentViewModel
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux
import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel
import com.weldatra.advodroid.assistantredux.models.TodoPollCardModel
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment
import com.weldatra.advodroid.assistantredux.search.AssistantSearchViewModel
import com.weldatra.advodroid.assistantredux.search.MessageProcessor
import com.weldatra.advodroid.explore.ComposeTree
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The assistant's lists (to-dos, polls, notifications, services), signed in against the backend. */
@RunWith(RobolectricTestRunner::class)
class AssistantContentActivityTest {

    @get:Rule val backend = Backend()

    /**
     * Runs before every test, so each opened link finds a signed-in user.
     */
    @Before fun signIn() { SignedIn.asUser() }

    /** Opens an assistant deep link the way the app does, through the deep-link handler. */
    private fun open(link: String) = SignedIn.openLink(link, AssistantContentActivity::class.java)

    /** The cards the open list shows, once it has [count] of them and lays out its first row inside the window. */
    private fun cards(activity: AssistantContentActivity, count: Int): List<BaseAssistantCardModel<*>> =
        ComposeTree.waitFor("$count cards") {
            // Each step tolerates null, so before the fragment, its view or its adapter exists,
            // the lambda yields null instead of throwing.
            val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AssistantDetailsFragment>().firstOrNull()
            // The list is returned only when it holds exactly count non-null items and its first
            // row is inside the window; a partly loaded list or one still off screen gives null.
            val list = fragment?.view?.findViewById<RecyclerView>(R.id.content_list)
            (list?.adapter as AssistantPagedListAddapter?)?.currentList?.filterNotNull()?.takeIf { it.size == count && SignedIn.inWindow(list!!.getChildAt(0)) }
        }

    /**
     * The handler gets no second argument and the list's type string, for example "POLL".
     */
    private fun handler(activity: AssistantContentActivity, type: String) = AssistantUserActionsHandler(activity, null, type)

    /** The views of [activity] with the id [id]. */
    private fun withId(activity: AssistantContentActivity, id: Int) = SignedIn.views(activity.window.decorView).filter { it.id == id }

    /** To-dos now live in the notification center: a to-do link opens the main screen on that tab (the command-center tab). */
    @Test
    fun toDoLinkOpensTheNotificationCenterTab() {
        // The controller for the to-do route, whose activity is expected to start MainActivity.
        val from = SignedIn.route("sc://todos")
        // Not shown in a window (see MainActivityTest): the main screen's views lay out without end there.
        val main = Robolectric.buildActivity(MainActivity::class.java, SignedIn.nextStarted(from.get(), MainActivity::class.java))
            .create().start().postCreate(null).resume()
        // The tab name is read once the main screen reports one.
        assertEquals("notification_center", SignedIn.waitFor("tab") { main.get().selectedTab })
    }

    @Test
    fun pollShowsItsOptionsAndTheAnswerIsStored() {
        // The backend's store keeps this poll as assistant row 711, which is read back below.
        val activity = open("sc://polls/711").get()
        // The poll screen is expected to show exactly one card.
        val poll = cards(activity, 1)[0] as TodoPollCardModel<*>
        val root = activity.supportFragmentManager.fragments.filterIsInstance<AssistantDetailsFragment>().first().requireView()
        // The toolbar must lay out above the loading text; a top at or below it fails the test.
        assertTrue(SignedIn.bounds(root.findViewById(R.id.toolbar_details)).top < SignedIn.bounds(root.findViewById(R.id.loading_text)).top)
        // Every item must be a ButtonItemModel; any other item type fails the cast and the test.
        val options = poll.items.map { it as ButtonItemModel }
        assertEquals(listOf("Beach", "Rooftop", "Park"), options.map { it.button.buttonText })

        val handler = handler(activity, "POLL")
        // The first option, "Beach", is picked with a RadioButton that belongs to no layout.
        handler.onPollOptionSelected(RadioButton(activity), options[0])
        // The poll is submitted with no view.
        handler.submitPoll(null, poll)
        // Waits until the store holds an answer under key "101", since submitting reaches the
        // backend off the test thread.
        SignedIn.waitFor("answer stored") { backend.store().find("assistant", "711").getAsJsonObject("answers").get("101") }
        // The answer is stored as a JSON array with the one picked option.
        assertEquals("[\"Beach\"]", backend.store().find("assistant", "711").getAsJsonObject("answers").get("101").toString())
    }

    /** "Up to two" of three days: the rows show their words in a compact row each, a third pick is refused, two are stored. */
    @Test
    fun multipleChoicePollShowsItsOptionsAndHoldsToItsLimit() {
        val activity = open("sc://polls/712").get()
        // Waits until exactly three option labels exist and the first lies inside the window.
        val labels = ComposeTree.waitFor("options") { withId(activity, R.id.checked_text_view).takeIf { it.size == 3 && SignedIn.inWindow(it[0]) } }
        assertEquals(listOf("Tuesday", "Wednesday", "Thursday"), labels.map { (it as TextView).text.toString() })
        // Each row stays under 96dp; at density 2.0 that means below 192 pixels.
        assertTrue(labels.all { (it.parent as View).height < 96 * activity.resources.displayMetrics.density })
        val vote = activity.findViewById<TextView>(R.id.vote_button)!!
        assertEquals("Vote", vote.text.toString())

        // All three options are clicked, idling after each so every click takes effect before the
        // next; the third pick goes over the limit of two.
        withId(activity, R.id.radio_button).forEach { it.performClick(); SignedIn.idle() }
        // The expected error text, formatted with 2 as the limit.
        val limit = activity.getString(R.string.assistant_poll_selection_error, 2)
        assertTrue(SignedIn.views(activity.window.decorView).any { it is TextView && it.text.toString() == limit })
        vote.performClick()
        // answers may be absent until the vote is stored, hence the safe call.
        SignedIn.waitFor("answer stored") { backend.store().find("assistant", "712").getAsJsonObject("answers")?.get("101") }
        // Only the first two picks are stored; the refused third is not.
        assertEquals("[\"Tuesday\",\"Wednesday\"]", backend.store().find("assistant", "712").getAsJsonObject("answers").get("101").toString())
    }

    @Test
    fun resourcesShowTheBackendsResources() {
        val activity = open("sc://resources").get()
        // Two cards are expected; the first item of each must be a ResourcesCardItemModel.
        val resources = cards(activity, 2).map { (it.items[0] as ResourcesCardItemModel).title }
        assertEquals(listOf("Safety handbook 2025", "Ten-minute welcome tour"), resources)
    }

    /** Two configuration changes in a row: the list stays open with its fragment. */
    @Test
    fun resourcesStayOpenThroughTwoRecreations() {
        val controller = open("sc://resources")
        // The list is loaded before recreating, so the recreations happen on a screen that already
        // shows its cards.
        cards(controller.get(), 2)
        // Two recreations in a row, the second on the activity the first produced.
        controller.recreate().recreate()
        assertTrue(!controller.get().isFinishing)
        // A recreated screen with no AssistantDetailsFragment fails here even though it is still
        // open.
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is AssistantDetailsFragment })
    }

    @Test
    fun serviceShowsTheBackendsServiceAndItsLinks() {
        // Service 731 is expected to show one card whose items are all buttons.
        val activity = open("sc://service/731").get()
        val commands = cards(activity, 1)[0].items.map { (it as ButtonItemModel).button.buttonText }
        assertEquals(listOf("Open a ticket", "Call the desk"), commands)
        // Chips are found by their CHIP tag and must show the same texts, in the same order, as
        // the card's buttons.
        val chips = SignedIn.views(activity.window.decorView).filter { it.tag == AssistantTypesRedux.ButtonsTypeEnum.CHIP }
        assertEquals(commands, chips.map { (it as TextView).text.toString() })
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<AssistantDetailsFragment>().first()
        // The header card is read through the data binding on the fragment's root view; a view
        // without a binding fails on the non-null assertion.
        val header = DataBindingUtil.getBinding<AssistantDetailsFragmentViewModel>(fragment.requireView())!!.mHeaderCard
        assertEquals("IT help desk", header.titleField.get())
    }

    /** On a phone-sized screen: on Robolectric's default one, 470dp high, the search bar with its examples fills the screen. */
    @Test @Config(qualifiers = "w360dp-h640dp")
    fun commandSearchShowsTheBackendsCommandsAndWhatAWordFinds() {
        val activity = open("sc://assistant").get()
        val fragment = SignedIn.waitFor("command search") {
            activity.supportFragmentManager.fragments.filterIsInstance<AssistantSearchFragment>().firstOrNull()
        }
        // With the fragment as owner, the provider returns the same view model instance the
        // fragment uses.
        val vm = ViewModelProvider(fragment)[AssistantSearchViewModel::class.java]
        // Waits for a non-empty list of commands from the backend.
        val commands = SignedIn.waitFor("commands") { vm.searchResults?.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Show my to-dos", "Open resources", "Explore topics"), commands.map { it.button.buttonText })

        val bar = activity.findViewById<AssistantSearchView>(R.id.assistant_search)!!
        bar.queryView.setText("handbook")
        activity.findViewById<View>(R.id.assistant_send)!!.performClick()
        // The answer to "handbook" is the first message that carries content items.
        val found = SignedIn.waitFor("results") { vm.messageLiveData.value?.firstOrNull { it.contentItems != null } }
        assertEquals(listOf("Safety handbook 2025", "Sign the updated handbook", "Open resources"), found.contentItems.map { it.title })
        // The backend's searches table must hold a row for this query.
        assertTrue(backend.store().table("searches").any { it.get("query").asString == "handbook" })
        val list = activity.findViewById<RecyclerView>(R.id.assistant_list)!!
        // Waits until the list's last row lies inside the window, which means the results are on
        // screen.
        ComposeTree.waitFor("the results' row") { SignedIn.inWindow(list.getChildAt(list.childCount - 1)) }

        bar.queryView.setText("zeppelin")
        activity.findViewById<View>(R.id.assistant_send)!!.performClick()
        ComposeTree.waitFor("the answer to a word that finds nothing") {
            // The no-results text must be on a description_text view that lies inside the window.
            SignedIn.views(list).firstOrNull { it.id == R.id.description_text && (it as TextView).text.toString() == "I found nothing for \"zeppelin\"." && SignedIn.inWindow(it) }
        }
    }

    /** A search answer that opens with category buttons: the chips are taken out, every message after them is kept. */
    @Test
    fun searchAnswerOpeningWithCategoriesKeepsTheMessagesAfterThem() {
        val chips = ObservableArrayList<Any>()
        // The processor starts with an empty LiveData and writes chips into the given list.
        val processor = MessageProcessor(MutableLiveData(), chips, "search")
        val categories = AssistantMessageModel(AssistantMessageModel.Type.ASSISTANT_CATEGORIES).apply { this.categories = listOf(ApiButtonModel()) }
        val answers = listOf("First", "Second").map { AssistantMessageModel(it, AssistantMessageModel.Type.ASSISTANT_NOTIFICATION) }
        // The categories message comes first, followed by the two notification messages.
        processor.appendMessages(mutableListOf(categories).apply { addAll(answers) })
        assertEquals(answers, processor.messages)
        // The one ApiButtonModel in the categories message becomes one chip, and only the two
        // answers remain as messages.
        assertEquals(1, chips.size)
    }

    /** An inbox row bound to one item and then, recycled, to another: a swipe dismisses only the latest, once. */
    @Test
    fun aRecycledInboxRowSwipedAwayDismissesOnlyItsLatestItemOnce() {
        val app = RuntimeEnvironment.getApplication()
        val dismissed = mutableListOf<String>()
        // The handler has no activity and records the analytics key of each item it is asked to
        // dismiss.
        val handler = object : AssistantUserActionsHandler(null, null, "INBOX") {
            override fun dismissItem(item: Dismissable?) { dismissed += item!!.analyticsKey }
        }
        fun item(key: String) = object : Dismissable {
            override fun isDismissable() = true
            override fun getDismissRequest(): Request? = null
            override fun getAnalyticsKey() = key
            override fun onDismiss() {}
        }
        // The row sits in a window, as a swipe ends through a post that only runs there.
        val row = SwipeLayout(app)
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(FrameLayout(app).apply { addView(row, FrameLayout.LayoutParams(300, 100)) })
        // Binding the same row twice, as a recycled row would be; only the second item should
        // count.
        AssistantBinderAdapters.bindDismissableSwipe(row, item("first"), handler)
        AssistantBinderAdapters.bindDismissableSwipe(row, item("second"), handler)
        // The row gets its 300 by 100 pixel frame before the touches arrive.
        row.layout(0, 0, 300, 100)
        // A drag from x 10 to x 250 at height 50 covers 240 of the row's 300 pixels.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_UP to 250f)) {
            row.onTouchEvent(MotionEvent.obtain(0, 0, action, x, 50f, 0))
        }
        // One second of main-looper time lets the posted end of the swipe run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly one dismissal, for the latest item only.
        assertEquals(listOf("second"), dismissed)
    }

    /** A list under a header whose items are reordered, as a diff reports a move, shows them in their new order. */
    @Test
    fun aRowMovedInAListUnderAHeaderShowsInItsNewPlace() {
        val app = RuntimeEnvironment.getApplication()
        val names = mutableListOf("Handbook", "Benefits", "Payroll")
        // The inner adapter reads the mutable names list, so reordering that list changes what
        // gets bound.
        val inner = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = names.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(app)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { (holder.itemView as TextView).text = names[position] }
        }
        // With no item animator, a move takes effect at the next layout and no animated views stay
        // behind.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); itemAnimator = null }
        // The header adds one row before the inner items, so inner position p is shown at wrapper
        // position p + 1.
        list.adapter = HeaderFooterAdapter.wrap(inner).apply { addHeader(TextView(app).apply { text = "Results" }) }
        fun shown(): List<String> {
            // Measures and lays out the list at exactly 360 by 640, then returns the texts of its
            // children in order.
            list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 360, 640)
            return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        }
        assertEquals(listOf("Results", "Handbook", "Benefits", "Payroll"), shown())
        // "Payroll" moves from index 2 to 0, giving Payroll, Handbook, Benefits.
        names.add(0, names.removeAt(2))
        // The move is reported in inner positions; the assertion passes only if the wrapper passes
        // it on as a move from 3 to 1, after its header.
        inner.notifyItemMoved(2, 0)
        assertEquals(listOf("Results", "Payroll", "Handbook", "Benefits"), shown())
    }
}
