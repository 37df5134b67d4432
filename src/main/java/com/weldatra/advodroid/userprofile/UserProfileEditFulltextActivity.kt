/*
 * Reads the Field from the user_field extra, shows its label as the title and its value in the
 * text box. The save menu item writes the box's text back into that same Field and returns it. The
 * use_slide_animations extra makes the screen slide up on open and down on every finish, including
 * after a save.
 */
package com.weldatra.advodroid.userprofile

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.databinding.ActivityEditProfileAboutBinding
import com.weldatra.advodroid.userprofile.data.Field

/**
 * Full-screen editor for one long text field of the profile. Saving returns the field with the new
 * value under "user_field" (see EditActivityContract); leaving without saving returns nothing.
 */
class UserProfileEditFulltextActivity : AppCompatActivity() {
    private lateinit var field: Field
    private lateinit var binding: ActivityEditProfileAboutBinding
    private var useSlideAnimations = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong-type extra makes this cast throw, so callers must always pass a
        // Field.
        field = intent.getSerializableExtra("user_field") as Field
        useSlideAnimations = intent.getBooleanExtra("use_slide_animations", false)
        if (useSlideAnimations) {
            overridePendingTransition(R.anim.slide_up, 0)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_about)
        binding.setField(field)
        binding.editText.setText(field.valueOrEmpty)
        title = field.labelOrEmpty
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile_edit_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            // Reads the edited text straight from the box with no trimming or validation, so an
            // empty box saves an empty value.
            field.value = binding.editText.text?.toString()
            setResult(RESULT_OK, Intent().putExtra("user_field", field))
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        if (useSlideAnimations) {
            // Called after super.finish, because an exit transition only takes effect once finish
            // has run.
            overridePendingTransition(0, R.anim.slide_down)
        }
    }
}
