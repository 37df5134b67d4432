/*
 * Hosts the main menu tab. Once the activity is created, it flattens the toolbar, subscribes to
 * the default EventBus, logs a load event and places a PrimarySettingsFragment in the container.
 * Program switch events arrive on the main thread and rerun toolbar setup while the fragment is
 * attached. The subscription ends in onDestroy. Toolbar and container views are returned only when
 * the binding is a MainMenuFragmentBinding.
 */
package com.weldatra.advodroid.preferences

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.weldatra.advodroid.R
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.bottomnav.BottomNavigationTab
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding
import com.weldatra.advodroid.databinding.MainMenuFragmentBinding
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainMenuFragment : Hilt_MainMenuFragment(), BottomNavigationTab {

    override fun getLayoutId(): Int = R.layout.fragment_main_menu

    /**
     * Returns null when there is no binding or it is another type, so callers must handle a
     * missing toolbar.
     */
    override fun getToolbarBinding(): BaseFragmentToolbarBinding? {
            val binding = binding as? MainMenuFragmentBinding
            return binding?.toolbar
        }

    override fun getToolbarView(): View? {
            val binding = binding as? MainMenuFragmentBinding
            return binding?.container
        }

    override val fragment: Fragment
        get() = this

    /**
     * Left empty, so selecting a bottom navigation tab does nothing here.
     */
    override fun onSelectionChanged(position: Int) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Zero elevation removes the toolbar shadow, and the null-checked chain does nothing when
        // no toolbar binding exists.
        toolbarBinding?.toolbar?.elevation = 0F
        // Registered here but unregistered only in onDestroy, so events may arrive after the view
        // is gone; the isAdded check below covers that. A rebuilt view finds it registered already.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        BehaviorAnalytics.trackMembershipEvent("ADV:MenuTab:load")
        // replace removes any fragment already in the container first, so repeated runs leave a
        // single settings fragment. The commit runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, PrimarySettingsFragment())
            .commit()
    }

    override fun onDestroy() {
        // Ends the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(@Suppress("UNUSED_PARAMETER") event: SwitchProgramUpdateUIEvent?) {
        // This receiver will be invoked upon program switch
        if (!isAdded) {
            return
        }
        // Reruns the toolbar setup after a program switch.
        setupToolbar()
    }

    companion object {
        /**
         * Takes no arguments and does the same as calling the constructor.
         */
        fun newInstance(): MainMenuFragment {
            return MainMenuFragment()
        }
    }
}
