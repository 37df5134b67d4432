package com.weldatra.advodroid.util

import java.util.HashMap
import java.util.regex.Pattern

/**
 * Map whose keys are stored as case-insensitive regular expressions; [get] returns the value
 * of the first pattern that matches the key's string form.
 */
class RegExHashMap<K, V> : HashMap<K, V>() {
    val patterns: ArrayList<Pattern> = ArrayList<Pattern>()
    val replacements: ArrayList<V> = ArrayList()

    /**
     * Patterns are tried in insertion order, so an earlier broad pattern wins over a later one.
     * matches() requires the whole key string to match.
     */
    override fun get(key: K): V? {
        val stringKey = key.toString()
        var i = 0
        val n: Int = patterns.size
        while (i < n) {
            if (patterns[i].matcher(stringKey).matches()) return replacements[i]
            i++
        }
        return super.get(key)
    }

    override fun put(key: K, value: V): V {
        // Keys are compiled as regexes, so an invalid pattern throws here.
        patterns.add(Pattern.compile(key.toString(), Pattern.CASE_INSENSITIVE))
        replacements.add(value)
        return value
    }
}
