/*
 * Search request parsed from JSON, with the request fields matched by @SerializedName keys.
 */
package com.weldatra.advodroid.events

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.util.network.JsonUtil

class SearchEvent
{
    // The setter is private, so outside this class the value can only come from deserialization
    // through fromJson, which fills the field by reflection.
    @SerializedName("payload")
    var searchQuery: String? = null
        private set

    @SerializedName("request_type")
    var searchType: String? = null
        private set

    @SerializedName("ids")
    var id: String? = null
        private set


    // Two events are equal when all three fields match; two nulls count as equal.
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SearchEvent) return false
        if(searchQuery != other.searchQuery) return false
        if(searchType != other.searchType) return false
        if(id != other.id) return false
        return true
    }

    // Combines the three field hashes with multiplier 31, using 0 for null, so equal events always
    // hash alike.
    override fun hashCode(): Int {
        var result = searchQuery?.hashCode() ?: 0
        result = 31*result + (searchType?.hashCode() ?: 0)
        result = 31*result + (id?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchEvent(searchQuery=$searchQuery, searchType=$searchType, id=$id)"
    }

    companion object {
        /**
         * The cast throws if JsonUtil.fromJson returns null or an object of another type.
         */
        fun fromJson(json: String): SearchEvent {
            return JsonUtil.fromJson(json, SearchEvent::class.java) as SearchEvent
        }
    }

}
