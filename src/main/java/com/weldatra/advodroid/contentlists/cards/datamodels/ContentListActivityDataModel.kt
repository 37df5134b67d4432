/*
 * Observable data binding model for a content list screen's title, subtitle and enabled flag. Each
 * setter stores the value before notifying its property id, so bound views read the new value.
 */
package com.weldatra.advodroid.contentlists.cards.datamodels

import androidx.databinding.BaseObservable

// The notified values are generated data binding property ids.
class ContentListActivityDataModel : BaseObservable() {
    var title: String? = null
        set(title) {
            field = title
            notifyPropertyChanged(149)
        }

    var subtitle: String? = null
        set(subtitle) {
            field = subtitle
            notifyPropertyChanged(150)
        }

    var enabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(49)
        }
}
