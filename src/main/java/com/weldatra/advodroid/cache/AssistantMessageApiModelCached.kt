/*
 * Room entity wrapping a message API model together with its object identifier and the list type
 * it was cached under.
 */
package com.weldatra.advodroid.cache

import androidx.room.Entity
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel

@Entity
class AssistantMessageApiModelCached(cachedData: AssistantMessageApiModel, listType: String) {
    val apiModel = cachedData
    val objectIdentifier: String = cachedData.objectIdentifier
    val listType: String = listType
}
