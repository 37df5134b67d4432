/*
 * Builds a flat JSON object of authentication fields for a program.
 */
package com.weldatra.advodroid.api.retrofit

import com.google.gson.JsonObject
import org.apache.commons.lang3.StringUtils

object RequestUtil {
    @JvmStatic
    fun buildAuthParams(programId: String, email: String?, password: String?, termsAndConditions:Boolean, token:String?):JsonObject {
        val programJsonObject = JsonObject()
        programJsonObject.addProperty("program", programId)
        programJsonObject.addProperty("t_and_c",termsAndConditions.toString())
        if(StringUtils.isNotBlank(email)){
            programJsonObject.addProperty("email", StringUtils.strip(email))
        }
        if(StringUtils.isNotBlank(password)){
            programJsonObject.addProperty("password", password)
        }
        if(StringUtils.isNotBlank(token)){
            programJsonObject.addProperty("token",token)
        }
        return programJsonObject
    }
}
