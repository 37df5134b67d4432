/*
 * Declares an empty class with no members or companion object.
 */
package com.weldatra.advodroid.util.text

class TextsUtil
