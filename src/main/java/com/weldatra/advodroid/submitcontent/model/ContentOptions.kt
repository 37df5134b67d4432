/*
 * Gson-mapped holder whose only field reads and writes the "note" JSON key as NoteOptions.
 */
package com.weldatra.advodroid.submitcontent.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.weldatra.advodroid.submitcontent.notes.models.NoteOptions

class ContentOptions {
    @SerializedName("note")
    @Expose
    private var noteOptions: NoteOptions? = null
}
