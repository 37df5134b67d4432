/*
 * Opens the full-text edit screen for one profile Field and turns that screen's result back into a
 * Field. createIntent remembers the outgoing field and puts it into the intent extras. On
 * RESULT_OK, parseResult reads the returned field and copies its value onto the remembered field,
 * then notifies observers. The edit therefore shows up on the original object as well as in the
 * returned value.
 */
package com.weldatra.advodroid.userprofile

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.weldatra.advodroid.userprofile.data.Field

class EditActivityContract : ActivityResultContract<Field, Field?>() {

    /**
     * Set by createIntent and updated by parseResult, which only updates it when createIntent ran
     * on the same contract instance.
     */
    lateinit var inField: Field

    override fun createIntent(context: Context, field: Field): Intent {
        inField = field
        val intent = Intent(context, UserProfileEditFulltextActivity::class.java)
        intent.putExtra("user_field", field)
        // The edit screen reads the field from "user_field", the same key parseResult reads back
        // from its result intent.
        intent.putExtra("use_slide_animations", true)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Field? {
        var field : Field? = null
        // Any other result code, such as a cancel, returns null and leaves inField unchanged.
        if(resultCode == RESULT_OK) {
            // The nullable cast gives null when the result intent is null or carries no field.
            field = intent?.getSerializableExtra("user_field") as Field?
            if (::inField.isInitialized) {
                // When the result holds no field, the remembered field's value becomes null.
                inField.value = field?.value
                inField.notifyChange()
            }
        }
        return field
    }
}
