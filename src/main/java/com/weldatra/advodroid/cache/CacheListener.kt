/*
 * clearAll runs clear, clearDisposables and reset in that order. Each step defaults to a no-op,
 * and clearAll never calls onCacheReset.
 */
package com.weldatra.advodroid.cache

/**
 * A cache registered with CacheManager. clearAll empties it when the caches are updated; each
 * cache overrides the steps it has.
 */
interface CacheListener {

    fun clearAll() {
        clear()
        clearDisposables()
        reset()
    }

    fun clear() {}

    fun clearDisposables() {}

    fun reset() {}

    fun onCacheReset() {}
}
