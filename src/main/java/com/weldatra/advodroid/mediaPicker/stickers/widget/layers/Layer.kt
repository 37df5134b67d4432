package com.weldatra.advodroid.mediaPicker.stickers.widget.layers

import android.os.Parcel
import android.os.Parcelable

/**
 * This class holds the rotation, scale, translation and flip state
 * of an entity.
 */
class Layer() : Parcelable {
    var rotation = 0f
    var scale = 1f
    var translateX = 0f
    var translateY = 0f
    var flipped = false

    /*
     * Default values
     */
    init {
        reset()
    }

    /*
     * Used to define the limits to any entity.
     */
    interface Limits {
        companion object {
            /*
             * Default scale values.
             */
            const val MIN_SCALE = .25f
            const val MAX_SCALE = 4.0f

            /*
             * Minimum box size.
             */
            const val STABLE = 50f
        }
    }

    val maxScale: Float
        get() = Limits.MAX_SCALE
    val minScale: Float
        get() = Limits.MIN_SCALE
    val minRatio: Float
        get() = 0.4f

    /*
     * Using this function user can rotate the entity and update the entity accordingly.
     */
    fun rotate(
        deltaAngle: Float
    ) {
        val angle = rotation + deltaAngle
        // Kotlin's % keeps the sign, so rotation stays within (-360, 360) and may be negative.
        rotation = angle % 360
    }

    /*
     * Using this function user can scale the entity and update the entity accordingly.
     */
    fun zoom(
        deltaScale: Float,
        lateralSize: Int
    ) {
        val scale = scale + deltaScale
        // Out-of-range results are dropped rather than clamped, so a large delta near a limit
        // leaves scale unchanged. With lateralSize 100, scale must stay above 0.5 to exceed
        // STABLE.
        if (scale <= maxScale && minScale <= scale && lateralSize * scale > Limits.STABLE) {
            this.scale = scale
        }
    }

    /*
     * Using this function user can translate the entity and update the entity accordingly.
     */
    fun translate(
        deltaX: Float,
        deltaY: Float
    ) {
        translateX += deltaX
        translateY += deltaY
    }

    /*
     * Using this function user can reset the entity to its default attributes.
     */
    fun reset() {
        rotation = 0f
        scale = 1f
        flipped = false
        translateX = 0f
        translateY = 0f
    }

    /**
     *
     *
     * Parcel Related Codes!!
     *
     */

    constructor(parcel: Parcel) : this() {
        this.rotation = parcel.readFloat()
        this.scale = parcel.readFloat()
        this.translateX = parcel.readFloat()
        this.translateY = parcel.readFloat()
        // The flag travels as one byte, and any nonzero byte means flipped.
        this.flipped = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(rotation)
        parcel.writeFloat(scale)
        parcel.writeFloat(translateX)
        parcel.writeFloat(translateY)
        parcel.writeByte((if(flipped) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Layer> {
        override fun createFromParcel(parcel: Parcel): Layer {
            return Layer(parcel)
        }

        override fun newArray(size: Int): Array<Layer?> {
            return arrayOfNulls(size)
        }
    }
}
