package com.weldatra.advodroid.pushnotification

import java.io.Serializable

class PushPayload : Serializable {
    var alert: String? = null
    var url: String? = null
    // -1 unknown, 1 alert, 2 sc_url, 3 highlights counter, 4 notifications counter
    var type: Int = 0
    var previewImage: String? = null
    var programId: String? = null
}
