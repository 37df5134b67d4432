/*
 * Renames two BaseFragmentActivity hooks, so subclasses override getLayoutResId and
 * handleBackPressed instead. Each base override forwards to the new open method, whose default
 * calls the base implementation, so an unchanged subclass behaves like the base class.
 */
package com.weldatra.advodroid.userprofile

import android.graphics.drawable.ColorDrawable
import com.weldatra.advodroid.AssetManager
import com.weldatra.advodroid.activity.BaseFragmentActivity

/**
 * A fragment host whose layout comes from [getLayoutResId] and whose toolbar takes the program's
 * theme color.
 */
abstract class BaseThemeableActivity : BaseFragmentActivity() {

    open fun getLayoutResId(): Int = super.getContentLayoutId()

    override fun getContentLayoutId(): Int = getLayoutResId()

    fun setToolbarTitle(title: String?) = setActionBarTitleText(title)

    fun configureToolbar() {
        configureActionBar()
        // Replaces the action bar background with a solid theme color; when there is no support
        // action bar, nothing changes.
        supportActionBar?.setBackgroundDrawable(ColorDrawable(AssetManager.getThemeColor(this)))
    }

    /** True lets the back press close the screen; false keeps it open. */
    open fun handleBackPressed(): Boolean = super.handleBackPress()

    override fun handleBackPress(): Boolean = handleBackPressed()
}
