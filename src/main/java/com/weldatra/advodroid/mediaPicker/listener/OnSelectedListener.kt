/*
 * Declares an empty listener interface with no members to implement.
 */
package com.weldatra.advodroid.mediaPicker.listener

interface OnSelectedListener {
}
