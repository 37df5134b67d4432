/*
 * Room entity that copies an ApiButtonModel's id and button text into their own columns and also
 * keeps the whole model.
 */
package com.weldatra.advodroid.cache

import androidx.room.Entity
import com.weldatra.advodroid.api.model.ApiButtonModel

@Entity
class AssistantAllCommandsCached(cachedData: ApiButtonModel) {
    val id: String = cachedData.id
    val buttonText: String = cachedData.buttonText
    val buttonModel: ApiButtonModel = cachedData
}
