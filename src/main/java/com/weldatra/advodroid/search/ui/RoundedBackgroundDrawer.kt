/*
 * Draw-behind callback that fills the element's bounds with a rounded rectangle in the given
 * color.
 */
package com.weldatra.advodroid.search.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class RoundedBackgroundDrawer(
	private val color: Color,
) : (DrawScope) -> Unit {
	fun drawRoundedBackground(drawScope: DrawScope) {
		drawScope.drawRoundRect(
			color = color,
			cornerRadius = CornerRadius(
				drawScope.size.width / 2f,
				drawScope.size.width / 2f,
			),
		)
	}

	override fun invoke(drawScope: DrawScope) {
		drawRoundedBackground(drawScope)
	}
}
