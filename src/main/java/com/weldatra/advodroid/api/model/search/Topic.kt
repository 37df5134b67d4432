/*
 * Holds one topic record for Gson to fill from JSON, with each snake_case key mapped by
 * @SerializedName onto a camelCase property. Because every constructor parameter has a default,
 * Kotlin also emits a no-argument constructor, so a key missing from the JSON keeps its default
 * value. Most fields default to null, but followerCount defaults to 0, following to false, and the
 * three lists to empty.
 */
package com.weldatra.advodroid.api.model.search

import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.api.model.iaction.Action

/**
 * For example, a payload holding only "follower_count": 12 yields followerCount 12, following
 * false and name null. uploadedImage, croppedUploadedImage and action are parsed as nested
 * objects. landingPageTabs is typed Any, so Gson fills it with generic values, such as maps for
 * JSON objects, rather than typed classes.
 */
data class Topic (

	@SerializedName("name") var name : String? = null,
	@SerializedName("description") var description : String? = null,
	@SerializedName("background_image_url") var backgroundImageUrl : String? = null,
	@SerializedName("uploaded_image") var uploadedImage : UploadedImage? = null,
	@SerializedName("default") var default : Boolean? = null,
	@SerializedName("follower_count") var followerCount : Int = 0,
	@SerializedName("feed_filters") var feedFilters : ArrayList<String> = arrayListOf(),
	@SerializedName("permalink_url") var permalinkUrl : String? = null,
	@SerializedName("auto_publish") var autoPublish : Boolean? = null,
	@SerializedName("created_at") var createdAt : String? = null,
	@SerializedName("is_user_submittable") var isUserSubmittable : Boolean? = null,
	@SerializedName("published") var published : Boolean? = null,
	@SerializedName("program_id") var programId : Int? = null,
	@SerializedName("cover_image_url") var coverImageUrl : String? = null,
	@SerializedName("use_cover_image") var useCoverImage : Boolean? = null,
	@SerializedName("id") var id : Int? = null,
	@SerializedName("targeted") var targeted : Boolean? = null,
	@SerializedName("last_published_at") var lastPublishedAt : String? = null,
	@SerializedName("last_content_published_at") var lastContentPublishedAt : String? = null,
	@SerializedName("is_recommended") var isRecommended : Boolean? = null,
	@SerializedName("background_color") var backgroundColor : String? = null,
	@SerializedName("channel_tags") var channelTags : ArrayList<String> = arrayListOf(),
	@SerializedName("following") var following : Boolean = false,
	@SerializedName("can_publish") var canPublish : Boolean? = null,
	@SerializedName("can_submit") var canSubmit : Boolean? = null,
	@SerializedName("landing_page_tabs") var landingPageTabs : ArrayList<Any> = arrayListOf(),
	@SerializedName("cropped_background_image") var croppedBackgroundImage : String? = null,
	@SerializedName("cropped_uploaded_image") var croppedUploadedImage : UploadedImage? = null,
	@SerializedName("action") var action : Action? = null

)
