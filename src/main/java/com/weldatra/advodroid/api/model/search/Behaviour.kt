package com.weldatra.advodroid.api.model.search

/**
 * The behaviours of a search category and their string values
 */
enum class Behaviour(val value: String) {
    /**
     * Each value must match the string the server sends for a category behaviour.
     */
    LISTABLE("listable"),
    SEARCHABLE("searchable"),
    DATERANGEABLE("daterangeable"),
    SELECTABLE("selectable")
}
