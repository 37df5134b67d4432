/*
 * Inflates data-binding layouts with DataBindingUtil under the app theme and checks both their
 * structure and their bound values. The first test walks every layout registered in the generated
 * DataBinderMapperImpl lookup. It gathers each inflation error and each unset view field into one
 * list, so a single run reports every fault. The other tests set a model through BR.data, run
 * executePendingBindings, and then read the views' text, visibility and capitals.
 */
package com.weldatra.advodroid.res

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.weldatra.advodroid.BR
import com.weldatra.advodroid.DataBinderMapperImpl
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.PollButtonImage
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel
import com.weldatra.advodroid.api.model.feed.Feed
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel
import com.weldatra.advodroid.databinding.ActivityAssistantExploreBinding
import com.weldatra.advodroid.databinding.AssistantBotItemPollViewModel
import com.weldatra.advodroid.databinding.ShortListRowBindingImpl
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every layout of the binding mapper inflates, as the screens reach it, into its binding with all its views found. */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    @Test
    fun eachBindingLayoutInflatesWithEveryBoundViewFound() {
        // The layouts are inflated under AppTheme, so attributes they take from the theme resolve
        // as they do on the screens.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        val faults = mutableListOf<String>()
        // Only the keys are used: each keyAt(i) is a layout resource id.
        for (i in 0 until lookup.size()) {
            val layout = lookup.keyAt(i)
            val name = context.resources.getResourceEntryName(layout)
            try {
                // A FrameLayout parent with attachToRoot false gives the root its layout params
                // without adding it anywhere.
                val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, FrameLayout(context), false)
                // The generated binding is an Impl subclass; the view fields are declared on its
                // superclass, the public binding class.
                for (field in binding.javaClass.superclass.declaredFields) {
                    // A null View field means the binding found no view with that id in the layout
                    // that was inflated.
                    if (View::class.java.isAssignableFrom(field.type) && field.get(binding) == null) faults += "$name: ${field.name} not found"
                }
            } catch (e: Exception) {
                // Catching per layout lets the loop go on, so one broken layout does not hide the
                // faults of the others.
                faults += "$name: $e"
            }
        }
        // Comparing with an empty list puts every collected fault into the failure message.
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    fun assistantExploreBindingNamesTheViewsOfItsIds() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding: ActivityAssistantExploreBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_assistant_explore, FrameLayout(context), false)
        // The field named toolbarReplacement belongs to the id spelled toolbar_replacment, so each
        // id is checked against its field.
        assertEquals(R.id.root_container, binding.rootContainer.id)
        assertEquals(R.id.toolbar_replacment, binding.toolbarReplacement.id)
    }

    @Test
    fun carouselFeedCardShowsTitleAndDescriptionInTheirViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_assistant_carousel_feed, FrameLayout(context), false)
        // Only the id, type, title and description are given; every other argument is null.
        val result = AssistantResultModel("1", "article", null, "Title", "Description", null, null, null, null, null, null, null, null)
        binding.setVariable(BR.data, AssistantItemModel(AssistantItemModel.Type.CONTENT, result, null))
        // Bindings apply later unless forced, so the views are read only after this call.
        binding.executePendingBindings()
        assertEquals("Title", binding.root.findViewById<TextView>(R.id.cardText)!!.text.toString())
        assertEquals("Description", binding.root.findViewById<TextView>(R.id.cardDescription)!!.text.toString())
    }

    @Test
    fun pollCardWithAnIconHidesItsTitleAndShowsItsDescription() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding: AssistantBotItemPollViewModel = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_assistant_carousel_poll, FrameLayout(context), false)
        val result = AssistantResultModel("1", "poll", null, "Lunch", "Where shall we eat?", null, null, null, null, null, null, null, null)
        // A single result that carries a pollIcon is what makes the title go and the description
        // stay.
        result.pollResults = listOf(AssistantPollResult().apply { questionText = "Beach"; pollIcon = PollButtonImage() })
        binding.setVariable(BR.data, AssistantItemModel(AssistantItemModel.Type.CONTENT, result, null))
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(View.VISIBLE, binding.descriptionText.visibility)
    }

    @Test
    fun pollCardWithoutAnIconShowsItsTitle() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding: AssistantBotItemPollViewModel = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_assistant_carousel_poll, FrameLayout(context), false)
        val result = AssistantResultModel("1", "poll", null, "Lunch", "Where shall we eat?", null, null, null, null, null, null, null, null)
        result.pollResults = listOf(AssistantPollResult().apply { questionText = "Beach" })
        binding.setVariable(BR.data, AssistantItemModel(AssistantItemModel.Type.CONTENT, result, null))
        binding.executePendingBindings()
        // Walks from the title up through every parent view; each must be VISIBLE, so a hidden
        // container also fails the test.
        assertTrue(generateSequence(binding.titleText as View) { it.parent as? View }.all { it.visibility == View.VISIBLE })
    }

    @Test
    fun shortListRowOfAMessageShowsItsTitleInCapitals() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding: ShortListRowBindingImpl = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.short_list_row, FrameLayout(context), false)
        // The content_message type of the feed item is what the capitals depend on; the
        // description keeps its case.
        val model = ShortListCardDataModel().apply { feedItem = Feed().apply { type = "content_message" }; setTitle("Town hall"); setDescription("Friday at ten") }
        binding.setVariable(BR.data, model)
        binding.executePendingBindings()
        assertTrue(binding.titleView.isAllCaps)
        assertFalse(binding.descriptionView.isAllCaps)
    }
}
