package com.weldatra.advodroid.mediaPicker.internal.model

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.weldatra.advodroid.mediaPicker.ImageModel
import com.weldatra.advodroid.mediaPicker.internal.entity.Item
import com.weldatra.advodroid.util.FileUtil

/**
 * The items picked for a submission, in the order they were picked.
 */
class SelectedItemCollection(private val context: Context) {

    private val items = LinkedHashSet<Item>()
    private var collectionType = COLLECTION_UNDEFINED

    /** Whether the preview offers stickers on the picked images. */
    var effectsEnabled = false

    /** Whether the preview offers its editing controls. */
    var editorVisible = false

    val isEmpty: Boolean
        get() = items.isEmpty()

    fun count(): Int = items.size

    fun getCollectionType(): Int = collectionType

    fun contains(uri: Uri): Boolean = items.any { it.uri == uri }

    fun addItems(newItems: List<Item>, type: Int) {
        items.addAll(newItems)
        collectionType = type
    }

    /** Replaces the selection with the items of a preview result. */
    fun overwrite(newItems: ArrayList<Parcelable>, type: Int) {
        items.clear()
        newItems.filterIsInstance<Item>().forEach { items.add(it) }
        collectionType = type
    }

    fun replaceAll(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
    }

    /** Empties the selection, then takes the given items, if any. */
    fun resetSelection(newItems: List<Item>?) {
        items.clear()
        collectionType = COLLECTION_UNDEFINED
        newItems?.let { items.addAll(it) }
    }

    fun asItems(): ArrayList<Item> = ArrayList(items)

    fun asImageModels(): ArrayList<ImageModel> = items.mapTo(ArrayList()) { item ->
        ImageModel().apply {
            displayName = item.path
            thumbnailPath = item.cropPath ?: item.path
            this.item = item
        }
    }

    /** Whether every picked item is a photo this app took with the camera. */
    fun isCameraCapture(): Boolean {
        val photoDirectory = FileUtil.getPhotoDirectory().path
        return items.isNotEmpty() && items.all { it.path?.startsWith(photoDirectory) == true }
    }

    /** The selection as the preview screen reads it. */
    fun getDataWithBundle(): Bundle = Bundle().apply {
        putParcelableArrayList(STATE_SELECTION, ArrayList<Parcelable>(items))
        putInt(STATE_COLLECTION_TYPE, collectionType)
        putBoolean(STATE_EFFECTS_ENABLED, effectsEnabled)
        putBoolean(STATE_EDITOR_VISIBLE, editorVisible)
    }

    companion object {
        const val STATE_SELECTION = "state_selection"
        const val STATE_COLLECTION_TYPE = "state_collection_type"
        const val STATE_EFFECTS_ENABLED = "state_effects_enabled"
        const val STATE_EDITOR_VISIBLE = "state_editor_visible"
        const val COLLECTION_UNDEFINED = 0
        const val COLLECTION_IMAGE = 1
    }
}
