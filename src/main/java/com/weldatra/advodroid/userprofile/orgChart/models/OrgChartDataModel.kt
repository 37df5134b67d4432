/*
 * Row model for one org chart entry. populateFrom copies a Subordinates record into the mutable
 * fields, while indentLevel and currentUser are fixed at construction. getIndentPx turns the level
 * into an offset. The companion's static helpers take any view and give it a rounded white
 * bordered background or a start margin.
 */
package com.weldatra.advodroid.userprofile.orgChart.models

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.api.model.iaction.Action

class OrgChartDataModel(
    var indentLevel: Int = 0,
    val currentUser: Boolean = false
) {
    var userId: String? = null
    var name: String? = null
    var jobTitle: String? = null
    var avatar: AvatarInfo? = null
    var hasSubordinates: Boolean = false
    var profileAction: Action? = null
    var orgChartAction: Action? = null

    /**
     * Uses 25 per level: indentLevel 3 gives 75f, and 0 gives 0f.
     */
    fun getIndentPx(): Float {
        return (indentLevel * 25).toFloat()
    }

    /**
     * Overwrites the same seven fields on every call and leaves indentLevel and currentUser as
     * they were constructed.
     */
    fun populateFrom(subordinate: Subordinates) {
        this.userId = subordinate.id
        this.name = subordinate.name
        this.jobTitle = subordinate.jobTitle
        this.avatar = subordinate.avatar
        // A missing or null hasSubordinates becomes false.
        this.hasSubordinates = subordinate.hasSubordinates ?: false
        this.profileAction = subordinate.profileAction
        this.orgChartAction = subordinate.orgChartAction
    }

    companion object {
        /**
         * Applied to all four corners, and read by GradientDrawable as pixels.
         */
        const val CORNER_RADIUS: Int = 8

        @JvmStatic
        fun applyBorderStyle(cardView: View, isCurrentUser: Boolean) {
            // The current user's card takes AssetManager's primary color, and any other card takes
            // light_grey.
            val borderColor = if (isCurrentUser) {
                AssetManager.getPrimaryColor(cardView.context)
            } else {
                cardView.getContext().getColor(R.color.light_grey) // Default border color
            }

            val border = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The array holds eight values, an x and a y radius for each of the four corners.
                cornerRadii =
                    floatArrayOf(
                        CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(),
                        CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(),
                        CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat(),
                        CORNER_RADIUS.toFloat(), CORNER_RADIUS.toFloat()
                    )
                setColor(Color.WHITE)
                // Draws the border as a 3 pixel stroke around the white fill.
                setStroke(3, borderColor)
            }
            // Replaces whatever background the view had before.
            cardView.background = border
        }

        @JvmStatic
        fun applyIndent(layout: View, indentPx: Float) {
            (layout.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                indentPx.toInt()
            // Assigning the params back makes the view request a layout, so the new margin takes
            // effect. Both casts throw if the params are not MarginLayoutParams. The float is
            // truncated, so 37.9 becomes 37.
            layout.layoutParams = (layout.layoutParams as ViewGroup.MarginLayoutParams)
        }
    }
}
