/*
 * Shows one profile in a single fragment. The profile id comes from the launching intent and falls
 * back to the current user's profile when the intent has none. onCreate attaches a profile events
 * handler to the body view and adds UserProfileFragment only on first creation. It then loads the
 * program drawable on an io thread and applies it to the body background on the main thread. The
 * subscription is kept in a CompositeDisposable that onDestroy disposes.
 */
package com.weldatra.advodroid.userprofile

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.deeplinking.DeeplinkHandler
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler
import com.weldatra.advodroid.ui.ManageToolbarInterface
import com.weldatra.advodroid.ui.ProgramDrawableFactory
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Generic profile viewing activity
 * will take profile id as param
 * and load the profile fragment.
 */
@AndroidEntryPoint
@DeepLink("{${DeeplinkHandler.SCHEMA_KEY}}${DeeplinkHandler.INTERNAL_PROFILE_HOST}")
open class UserProfileActivity : Hilt_UserProfileActivity(), ManageToolbarInterface {
    /**
     * Hilt fills this during super.onCreate, so it can only be used after that call.
     */
    @Inject
    lateinit var drawableFactory: ProgramDrawableFactory

    private val disposables = CompositeDisposable()

    /**
     * This layout has no toolbar of its own; configure installs the toolbar it is given as the
     * action bar.
     */
    override fun getLayoutResId(): Int = R.layout.base_fragment_container_no_toolbar

    private fun updateUIWithProgramData() {
        // Both AssetManager.applyProgramDrawable and the body background receive the same
        // drawable, which may be null.
        disposables.add(
            drawableFactory.loadDrawableSingle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { drawable: Drawable? ->
                    AssetManager.applyProgramDrawable(this, drawable)
                    UIUtil.setBackground(findViewById(R.id.body), drawable, null, null)
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The `!!` makes onCreate throw if the layout has no body view.
        val root = findViewById<View>(R.id.body)!!
        ProfileEventsHandler(this, root)

        //read profile id and deep link flag from the intent or the saved state
        var profileId:String?
        var deepLinkFlag:Boolean
        if (savedInstanceState == null) {
            profileId = intent.getStringExtra("user_id")
            deepLinkFlag = intent.getBooleanExtra("is_deep_link_flag", false)
        } else {
            profileId = savedInstanceState.getString("user_id")
            deepLinkFlag = savedInstanceState.getBoolean("is_deep_link_flag")
        }

        // On recreation the fragment manager restores the fragment it already had. Adding a new
        // one here would stack a second profile fragment.
        if (savedInstanceState == null) {

            //fallback to current user's profile, if profile id not received
            profileId = if (profileId == null) StateManager.profileId else profileId

            //create if necessary
            val fragment = UserProfileFragment.newInstanceWithDeepLink(profileId, deepLinkFlag)
            supportFragmentManager.beginTransaction().add(R.id.root_container, fragment).commit()
        }

        //now update the UI with underlying program brand
        updateUIWithProgramData()
    }

    /**
     * Disposing before super stops a pending drawable callback from touching views of a destroyed
     * activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun configure(toolbar: Toolbar, title: String?, addDrawerAffordance: Boolean) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setTitle(title)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    companion object {
        /**
         * Only user_id is set, so the deep link flag is read as false.
         */
        fun createIntent(context: Context, profileId: String?): Intent {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("user_id", profileId)
            return intent
        }
    }
}
