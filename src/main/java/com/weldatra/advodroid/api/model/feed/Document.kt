/*
 * Holds one document entry of a feed, filled by Gson, with each property nullable and defaulting
 * to null.
 */
package com.weldatra.advodroid.api.model.feed

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

/**
 * Here id is a String, unlike Attachment's Int id. Equality covers all seven properties, including
 * the nested Action.
 */
data class Document (

	@SerializedName("id") var id : String? = null,
	@SerializedName("image") var image : String? = null,
	@SerializedName("title") var title : String? = null,
	@SerializedName("description") var description : String? = null,
	@SerializedName("date") var date : String? = null,
	@SerializedName("author") var author : String? = null,
	@SerializedName("action") var action : Action? = null
)
