package com.weldatra.advodroid.submitcontent.ui

// Default content type of a lazy list item: none.
object ItemTypeLambda : (Any?) -> Any? {

    /**
     * Returning null for every item puts all items in one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
