/*
 * Carries three Gson-mapped flags that say whether a feed item may be commented on, translated or
 * shared, and compares instances by those flags alone.
 */
package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName

class PublishSettings {

    /**
     * Each flag stays false unless the JSON sets it.
     */
    @SerializedName("is_commentable")
    var commentable = false
    @SerializedName("is_translatable")
    var translatable = false
    @SerializedName("is_shareable")
    var shareable = false

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // PublishSettings.
        if (obj == null || PublishSettings::class.java != obj.javaClass) {
            return false
        }
        val that = obj as PublishSettings?
        if (this.commentable != that!!.commentable
                || this.translatable != that.translatable
                || this.shareable != that.shareable) {
            return false
        }
        return true
    }
}
