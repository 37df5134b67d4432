/*
 * Shows SCPreferencesFragment inside a toolbar layout and can be opened through the settingsScreen
 * deep link. onCreate inflates the layout, uses the toolbar as the action bar with an up arrow and
 * the settings title, and then places the fragment in root_container. Pressing the up arrow closes
 * the activity.
 */
package com.weldatra.advodroid.preferences

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.airbnb.deeplinkdispatch.DeepLink
import com.weldatra.advodroid.R
import com.weldatra.advodroid.databinding.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@DeepLink("androidprograms://settingsScreen")
class SCPreferencesFragmentActivity : Hilt_SCPreferencesFragmentActivity() {
    var baseViewModel: BaseViewModel? = null
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseViewModel = DataBindingUtil.setContentView(this, R.layout.base_fragment_container)
        // If the binding has no toolbar, no action bar is configured, but the fragment is still
        // added.
        baseViewModel?.toolbarBinding?.toolbar?.let{
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle(R.string.settings)
        }
        // Display the fragment as the content
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.root_container,
                SCPreferencesFragment()).commit()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes this activity instead of navigating to a parent screen. The super
        // call still runs, and its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
