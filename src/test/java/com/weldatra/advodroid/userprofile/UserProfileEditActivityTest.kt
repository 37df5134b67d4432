/*
 * Exercises the profile edit screen under Robolectric against the Backend rule. The first test
 * signs in and opens the edit activity for StateManager.profileId. It checks the form's layout,
 * edits two fields, hands the fragment a cropped photo through onActivityResult and saves through
 * the menu. It then polls the backend store and reopens the profile to see the saved values. The
 * second test recreates the activity while a date picker shows, and checks that the picker is gone
 * afterwards and that a picker opened again delivers its date to the callback.
 */
package com.weldatra.advodroid.userprofile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.weldatra.advodroid.Backend
import com.weldatra.advodroid.R
import com.weldatra.advodroid.SignedIn
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.events.DatePickerEvent
import com.weldatra.advodroid.ui.common.DatePickerFragment
import com.weldatra.advodroid.userprofile.cards.ProfileGroupInfoShortListCardModel
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.fragments.NewEditUserProfileFragment
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The signed-in user edits their name and profile and picks a new avatar; the backend stores them and the profile shows them. */
@RunWith(RobolectricTestRunner::class)
class UserProfileEditActivityTest {

    /**
     * The store holds what the save writes, and the test reads its saved values back from it.
     */
    @get:Rule val backend = Backend()

    @Test
    fun editedNameJobTitleAndNewAvatarAreStoredAndShown() {
        SignedIn.asUser()
        val app = RuntimeEnvironment.getApplication()
        val edit = Robolectric.buildActivity(UserProfileEditActivity::class.java,
            UserProfileEditActivity.createIntent(app, StateManager.profileId, false)).setup().get()
        // single() requires exactly one edit fragment in the activity.
        val form = edit.supportFragmentManager.fragments.filterIsInstance<NewEditUserProfileFragment>().single()
        // Finds the job title field by its loaded value, which also waits until the form has been
        // filled.
        val jobTitle = SignedIn.waitFor("the job title field") {
            SignedIn.views(form.requireView()).filterIsInstance<EditText>().firstOrNull { it.text.toString() == "Communications Lead" }
        }
        // the groups are headed by their names; About holds the e-mail, which can't be changed
        val views = SignedIn.views(form.requireView()).filterIsInstance<TextView>()
        // Group headings are the TextViews with the label id, and there must be exactly these two,
        // in this order.
        assertEquals(listOf("Name and status", "About"), views.filter { it.id == R.id.label }.map { it.text.toString() })
        // The e-mail field is present but disabled.
        assertFalse(views.single { it is EditText && it.text.toString() == "alex@northwind.test" }.isEnabled)
        // A field's label is the hint of the TextInputLayout around it; a text field has no picker icon;
        // the avatar lies above the first group's heading, and the form scrolls to its last field.
        val sheet = form.requireView()
        // Walks up from the field to the nearest enclosing TextInputLayout, whose hint is the
        // label shown for the field.
        val field = generateSequence(jobTitle.parent) { it.parent }.filterIsInstance<TextInputLayout>().first()
        assertEquals("Job title", field.hint)
        // The end icon is looked up in the layout's parent, which is the row that holds this
        // field.
        assertFalse((field.parent as View).findViewById<View>(R.id.input_end_icon)!!.isShown)
        // findViewById returns the first view with the label id, so the avatar's bottom is
        // compared with the first group heading.
        assertTrue(SignedIn.bounds(form.mViewBinder.avatar).bottom <= SignedIn.bounds(sheet.findViewById(R.id.label)).top)
        // Scrolls by the content's full height, after which the last TextInputLayout must end
        // within the root view.
        SignedIn.views(sheet).filterIsInstance<NestedScrollView>().single().run { scrollTo(0, getChildAt(0).height) }
        assertTrue(SignedIn.bounds(SignedIn.views(sheet).last { it is TextInputLayout }).bottom <= sheet.rootView.height)
        jobTitle.setText("Head of Communications")
        // Program 1 lets names change, so the form offers the name field.
        SignedIn.views(form.requireView()).filterIsInstance<EditText>().single { it.text.toString() == "Alex Rivera" }.setText("Alex Rivera-Santos")

        // The crop screen hands back the picked photo.
        val photo = File(app.cacheDir, "avatar.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Calls onActivityResult directly, with the photo's uri under the croppedimageuri extra,
        // in the shape the crop screen returns.
        form.onActivityResult(8763, Activity.RESULT_OK, Intent().putExtra("croppedimageuri", Uri.fromFile(photo)))

        // Save is triggered from the menu; the store is polled afterwards, because the save and
        // the upload complete after the click.
        shadowOf(edit).clickMenuItem(R.id.action_save)
        val alex = backend.store().user("101")
        SignedIn.waitFor("the saved job title") { alex.get("job_title").asString == "Head of Communications" }
        assertEquals("Alex Rivera-Santos", alex.get("name").asString)
        // The stored avatar address is only required to contain the uploads path.
        SignedIn.waitFor("the uploaded avatar") { alex.get("avatar").asString.contains("/uploads/avatars/") }
        SignedIn.waitFor("the edit screen to close") { edit.isFinishing }

        // A fresh profile activity with a null id shows that the saved values come back from the
        // backend.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java,
            UserProfileActivity.createIntent(app, null)).setup().get()
        val page = profile.supportFragmentManager.fragments.filterIsInstance<UserProfileFragment>().single()
        // Searches the fields of every group card for the new job title.
        SignedIn.waitFor("the new job title on the profile") {
            page.mUserProfileAdapter.items?.filterIsInstance<ProfileGroupInfoShortListCardModel>()
                ?.flatMap { it.group.fields?.toList().orEmpty() }?.any { it.value == "Head of Communications" }
        }
        assertEquals(alex.get("avatar").asString, page.mViewBinder.mModel?.profileData?.profile?.userAvatarInfo?.url)
        assertEquals("Alex Rivera-Santos", page.requireView().findViewById<TextView>(R.id.name_text)!!.text.toString())
    }

    /** A date picker open when the device turns closes rather than drop the date; opened again, its date reaches the form. */
    @Test
    fun aDatePickerOpenWhenTheDeviceTurnsClosesAndOpensAgain() {
        SignedIn.asUser()
        val screen = Robolectric.buildActivity(UserProfileEditActivity::class.java,
            UserProfileEditActivity.createIntent(RuntimeEnvironment.getApplication(), StateManager.profileId, false)).setup()
        // These are functions rather than values, because recreate replaces the activity and its
        // fragments; the picker is found by its datePicker tag.
        fun form() = screen.get().supportFragmentManager.fragments.filterIsInstance<NewEditUserProfileFragment>().single()
        fun picker() = screen.get().supportFragmentManager.findFragmentByTag("datePicker") as DatePickerFragment?
        val picked = mutableListOf<DatePickerEvent>()
        // The callback appends each delivered event, so the final list also shows whether the
        // first picker delivered anything.
        form().showDatePicker(Field(name = "start_date"), 1000) { picked += it }
        SignedIn.waitFor("the date picker") { picker()?.dialog?.isShowing }

        // Recreating the activity stands for the device turning.
        screen.recreate()
        SignedIn.idle()
        // No picker with that tag remains after recreation.
        assertEquals(null, picker())
        form().showDatePicker(Field(name = "start_date"), 1000) { picked += it }
        val dialog = SignedIn.waitFor("the date picker again") { picker()?.dialog as DatePickerDialog? }
        // The month passed here comes back unchanged in the event: 2 stays 2.
        dialog.updateDate(2024, 2, 15)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        SignedIn.idle()
        // A single event means that the picker closed by recreation sent nothing.
        assertEquals(listOf("2024-2-15"), picked.map { "${it.year}-${it.month}-${it.dayOfMonth}" })
    }
}
