/*
 * Mutable holder pairing an optional picker Item with nullable display, thumbnail, download and
 * library fields.
 */
package com.weldatra.advodroid.mediaPicker

import com.weldatra.advodroid.mediaPicker.internal.entity.Item

class ImageModel {
    var displayName: String? = null
    var thumbnailPath: String? = null
    var item: Item? = null
    var downloadUrl: String? = null
    var libraryItemIdentifier: String? = null
}
