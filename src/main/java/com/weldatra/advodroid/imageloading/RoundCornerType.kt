/*
 * Chooses which corners SCRoundedCorners rounds; the others stay square.
 */
package com.weldatra.advodroid.imageloading

/** Which corners of an image are rounded. */
enum class RoundCornerType {
    ALL,
    LEFT,
    TOP
}
