/*
 * Base screen that shows the picked items in a ViewPager2, one fragment per item, and keeps the
 * edited list in items. readSelection fills the list and flags from the intent bundle, the
 * fragments report edits back through onItemChanged and setControlsEnabled, and Done runs
 * whichever pending step comes first: crop, then stickers, then finishing. finish() is the single
 * exit and writes the result only when resultApply has been set.
 */
package com.weldatra.advodroid.mediaPicker.internal.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.weldatra.advodroid.R
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.mediaPicker.internal.model.SelectedItemCollection
import com.weldatra.advodroid.mediaPicker.listener.OnFragmentInteractionListener

/**
 * Pages through picked items, one [PreviewItemFragment] each, with controls to crop, add stickers,
 * remove an item, pick more, or finish. Finishing through Done hands the (edited) items back.
 */
abstract class BasePreviewActivity : AppCompatActivity(), OnFragmentInteractionListener,
    PreviewItemFragment.PreviewItemCallback {

    protected val items = ArrayList<Item>()
    protected var collectionType = SelectedItemCollection.COLLECTION_UNDEFINED
    private var effectsEnabled = false
    /**
     * Set by setControlsEnabled or by an item that carries stickers; while true and no crop is
     * open, Done asks the fragment to render stickers.
     */
    private var stickersPending = false
    /**
     * Set when the crop view opens so the next Done applies the crop instead of leaving.
     */
    private var cropping = false
    private var resultApply = false
    /**
     * Returned as EXTRA_SHOW_MEDIA_PICKER so the caller knows to reopen the picker.
     */
    private var resultShowPicker = false

    private lateinit var pager: ViewPager2
    private lateinit var topBar: View
    private lateinit var bottomBar: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media_preview)
        pager = requireViewById(R.id.preview_pager)
        topBar = requireViewById(R.id.preview_top_bar)
        bottomBar = requireViewById(R.id.preview_bottom_bar)
        // Must run before the adapter is set so getItemCount sees the handed-in items.
        val editorVisible = readSelection()
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size
            override fun createFragment(position: Int): Fragment = PreviewItemFragment.newInstance(items[position])
            // Ids come from item hash codes; with containsItem they let FragmentStateAdapter drop
            // the fragment of a removed item instead of reusing it by position.
            override fun getItemId(position: Int): Long = items[position].hashCode().toLong()
            override fun containsItem(itemId: Long): Boolean = items.any { it.hashCode().toLong() == itemId }
        }
        requireViewById<View>(R.id.preview_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        requireViewById<View>(R.id.preview_crop).apply {
            visibility = if (editorVisible) View.VISIBLE else View.GONE
            setOnClickListener { currentFragment()?.let { cropping = true; it.showCropView() } }
        }
        requireViewById<View>(R.id.preview_stickers).apply {
            visibility = if (editorVisible && effectsEnabled) View.VISIBLE else View.GONE
            setOnClickListener { currentFragment()?.showStickerSelector() }
        }
        requireViewById<View>(R.id.preview_delete).setOnClickListener { removeCurrentItem() }
        requireViewById<View>(R.id.preview_add_more).setOnClickListener {
            resultShowPicker = true
            finishWithItems()
        }
        requireViewById<View>(R.id.preview_apply).setOnClickListener { onApply() }
    }

    /** Reads the items handed in; returns whether the editing controls are offered. */
    private fun readSelection(): Boolean {
        // Without the bundle nothing is read and the editing controls stay hidden; with it, a
        // missing editor flag defaults to shown.
        val bundle = intent.getBundleExtra(EXTRA_DEFAULT_BUNDLE) ?: return false
        bundle.getParcelableArrayList<Item>(SelectedItemCollection.STATE_SELECTION)?.let { items.addAll(it) }
        collectionType = bundle.getInt(SelectedItemCollection.STATE_COLLECTION_TYPE, SelectedItemCollection.COLLECTION_UNDEFINED)
        effectsEnabled = bundle.getBoolean(SelectedItemCollection.STATE_EFFECTS_ENABLED, false)
        return bundle.getBoolean(SelectedItemCollection.STATE_EDITOR_VISIBLE, true)
    }

    /**
     * FragmentStateAdapter tags each fragment "f" plus its item id, so this finds the page on
     * screen, or null before it is created.
     */
    private fun currentFragment(): PreviewItemFragment? =
        supportFragmentManager.findFragmentByTag("f" + pager.adapter?.getItemId(pager.currentItem)) as PreviewItemFragment?

    private fun onApply() {
        val fragment = currentFragment()
        when {
            // Done with the crop view open applies the crop and stays on screen; a second Done
            // then falls through to the next case.
            cropping && fragment != null -> {
                cropping = false
                fragment.applyCrop()
            }
            stickersPending && fragment != null -> {
                // The fragment renders the stickers into a file, then finishes this screen.
                resultApply = true
                fragment.applyStickers(true)
            }
            else -> finishWithItems()
        }
    }

    private fun removeCurrentItem() {
        if (items.isEmpty()) return
        // Removes the page on screen; removing the last one finishes with an empty list, still as
        // RESULT_OK.
        items.removeAt(pager.currentItem)
        pager.adapter?.notifyDataSetChanged()
        if (items.isEmpty()) {
            finishWithItems()
        }
    }

    private fun finishWithItems() {
        resultApply = true
        finish()
    }

    /**
     * Closing through Done or Add more returns the items; any other way out returns nothing.
     */
    override fun finish() {
        if (resultApply) {
            val bundle = Bundle().apply {
                // Only the list and collection type go back; the effects and editor flags do not.
                putParcelableArrayList(SelectedItemCollection.STATE_SELECTION, ArrayList(items))
                putInt(SelectedItemCollection.STATE_COLLECTION_TYPE, collectionType)
            }
            setResult(
                Activity.RESULT_OK, Intent()
                    .putExtra(EXTRA_RESULT_BUNDLE, bundle)
                    .putExtra(EXTRA_RESULT_APPLY, true)
                    .putExtra(EXTRA_SHOW_MEDIA_PICKER, resultShowPicker)
            )
        }
        super.finish()
    }

    fun setToolbarVisibility(visibility: Int) {
        topBar.visibility = visibility
    }

    fun setPagingEnabled(enabled: Boolean) {
        pager.isUserInputEnabled = enabled
    }

    fun setControlsVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        topBar.visibility = visibility
        bottomBar.visibility = visibility
    }

    override fun setControlsEnabled(enabled: Boolean) {
        stickersPending = enabled
    }

    override fun onItemSelected(item: Item) {
        onItemChanged(item)
    }

    override fun onItemChanged(item: Item) {
        val position = pager.currentItem
        if (position in items.indices) {
            items[position] = item
        }
        // The OR keeps an earlier true; an item whose own list is non-empty also turns it on.
        stickersPending = stickersPending || item.items.isNotEmpty()
    }

    override fun onSingleTap() {
        // Toggles both bars by the top bar alone, so after setToolbarVisibility hid only the top
        // bar, a tap shows both.
        setControlsVisible(topBar.visibility != View.VISIBLE)
    }

    /**
     * Whether items go back depends on resultApply, e.g. set by onApply before applyStickers.
     */
    override fun onFragmentClosed() {
        finish()
    }

    companion object {
        const val EXTRA_DEFAULT_BUNDLE = "extra_default_bundle"
        const val EXTRA_RESULT_BUNDLE = "extra_result_bundle"
        const val EXTRA_RESULT_APPLY = "extra_result_apply"
        const val EXTRA_SHOW_MEDIA_PICKER = "showMediaPicker"
    }
}
