package com.weldatra.advodroid.cache

import android.os.Bundle

class UserDataCacheManager : CacheListener {
    var origin: String? = null

    var requestId: String? = null
        set(value) {
            // clear all extras if we are dealing with a new request id.
            clearExtras();
            field = value
        }

    var extras: Bundle? = null
        private set

    var pendingTag: String? = null

    var isEnabled: Boolean = false

    override fun reset() {
        origin = null
        requestId = null
        clearExtras()
    }

    /**
     * Clears the bundle's contents before dropping the reference, so other holders of it also see
     * it empty.
     */
    fun clearExtras() {
        extras?.let {
            it.clear()
            extras = null
        }
    }

    override fun onCacheReset() {
    }


    fun setIntentExtras(extras: Bundle?, type: String?) {
        // clear the request_id if setting new extras.
        requestId = null

        this.extras = extras

        // The type is written into the caller's bundle itself; with null extras it is skipped.
        extras?.putString("intent_type", type)
    }
}
