/*
 * Converts a SubmitContentModel to JSON text and back, delegating both directions to JsonUtil with
 * SubmitContentModel as the target class.
 */
package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.util.network.JsonUtil

class SubmitContentModelConverter {

    fun toJson(submitContentModel: SubmitContentModel?): String {
        return JsonUtil.toJson(submitContentModel)
    }

    fun fromJson(jsonString: String?): SubmitContentModel? {
        return JsonUtil.fromJson(jsonString, SubmitContentModel::class.java)
    }

}
