/*
 * Hosts NewEditUserProfileFragment for editing the signed-in user's profile. The fragment is added
 * on first creation under its class simple name, which saveProfile later uses to find it. The save
 * menu action hands validation and saving to that fragment, and any other menu item is tracked as
 * a cancel. Back presses first go to a fragment registered through setBackHandledFragment. Entry
 * slides up and finish slides down.
 */
package com.weldatra.advodroid.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.Toast
import com.weldatra.advodroid.R
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent
import com.weldatra.advodroid.fragment.BaseFragment
import com.weldatra.advodroid.userprofile.fragments.NewEditUserProfileFragment
import com.weldatra.advodroid.util.FragmentUtil
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity for editing the current user's profile.
 */
@AndroidEntryPoint
class UserProfileEditActivity : Hilt_UserProfileEditActivity(), BaseFragment.FragmentBackHandlerInterface {
    /**
     * Set by a fragment through setBackHandledFragment. It receives back presses and forwarded
     * activity results, and stays null until some fragment registers.
     */
    private var backFragment: BaseFragment? = null

    companion object {
        fun createIntent(
            context: Context,
            profileId: String?,
            useSlideAnimations: Boolean
        ): Intent? {
            val intent = Intent(context, UserProfileEditActivity::class.java)
            intent.putExtra("user_id", profileId)
            intent.putExtra("use_slide_animations", useSlideAnimations)
            // Returns null for any id other than the current user's, so callers must handle a
            // missing intent.
            return if (!UserUtils.isCurrentUserId(profileId)) null else intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //set title
        setToolbarTitle(getString(R.string.title_activity_edit_account))

        configureToolbar()

        if (savedInstanceState == null) {
            //show profile edit view
            showEditProfileFragment()
        }

        // hasExtra ignores the extra's value, so even false slides up. Intents from createIntent
        // always carry this extra.
        if (intent != null && intent.hasExtra("use_slide_animations")) {
            overridePendingTransition(R.anim.slide_up, R.anim.hold)
        }
    }

    private fun showEditProfileFragment() {
        val fragment = NewEditUserProfileFragment.createInstance()
        // The simple class name tag is what saveProfile looks the fragment up by.
        FragmentUtil.replaceFragment(
            supportFragmentManager,
            fragment,
            R.id.root_container,
            NewEditUserProfileFragment::class.java.simpleName
        )
    }

    /**
     * Save button click
     */
    private fun saveProfile() {
        //let the fragment validate before saving
        val fragment =
            supportFragmentManager.findFragmentByTag(NewEditUserProfileFragment::class.java.simpleName) as NewEditUserProfileFragment?

        if (fragment != null) {
            fragment.validateAndSave()
        } else {
            // With no edit fragment found, the user gets an error snackbar and an error event is
            // tracked.
            SnackBarUtils.showSnackBar(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG)
            CommonTrackingUtil.trackFeedEvent(
                FeedTrackEvent(
                    "personal_profile",
                    "ADV:Profile:Edit:error",
                    StateManager.profileId
                ).apply {
                    brandId = "userProfileEditFragment empty"
                    location = "missing argument"
                })
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit uses the slide-down animation.
        overridePendingTransition(0, R.anim.slide_down)
    }

    /**
     * A fragment that handles the back event itself consumes it.
     */
    override fun handleBackPressed(): Boolean {
        // If the registered fragment pops its own back stack, the activity stays open. Otherwise
        // it closes, sets permissionRequestPending, and defers to the base handling.
        var handledPopBackStack = false
        if (backFragment != null) {
            handledPopBackStack = backFragment!!.popFragment()
        }
        if (handledPopBackStack) {
            return false
        }
        close()
        WeldaTraApplication.getInstance().permissionRequestPending = true
        return super.handleBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (backFragment != null) {
            // Results go to the registered fragment as well as through the base handling; nothing
            // is forwarded when no fragment registered.
            backFragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.profile_edit_menu, menu)
        return true
    }

    /**
     * Handle save or close button
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_save) {
            saveProfile()
            return true
        }
        // Every item other than save, including home or up, is tracked as a cancel before default
        // handling.
        CommonTrackingUtil.trackFeedEvent(
            FeedTrackEvent(
                "personal_profile",
                "ADV:Profile:Edit:cancel",
                StateManager.profileId
            )
        )
        return super.onOptionsItemSelected(item)
    }

    override fun setBackHandledFragment(backHandledFragment: BaseFragment) {
        this.backFragment = backHandledFragment
    }

}
