/*
 * Builds the ViewGroup for one profile Group and fills it with the views returned by
 * getChildByType, calling it once per field in order and dropping nulls. The layout is chosen by
 * group name first and then by referencedFieldChanged. MAIN_INFO gets a plain LinearLayout. When
 * the flag is false, the group gets the main-profile binding with a tappable name routed to the
 * click handler. When it is true, the group gets the edit binding wired to the listener. No state
 * is kept between calls.
 */
package com.weldatra.advodroid.userprofile.viewFactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.weldatra.advodroid.R
import com.weldatra.advodroid.databinding.EditProfileGroupContainerBinding
import com.weldatra.advodroid.databinding.MainProfileGroupContainerBinding
import com.weldatra.advodroid.userprofile.UserProfileClickHandler
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.data.Group
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener

class LinearLayoutFactory {

    /**
     * Does nothing when clickHandler is null.
     */
    private fun onGroupClick(clickHandler: UserProfileClickHandler?, group: Group, view: View) {
        clickHandler?.onGroupClick(view, group)
    }

    fun createGroupContainer(
        group: Group,
        referencedFieldChanged: Boolean,
        listener: EditProfileActionListener?,
        clickHandler: UserProfileClickHandler?,
        context: Context,
        getChildByType: (Field, String?,Context, Boolean, EditProfileActionListener?, UserProfileClickHandler?) -> View?
    ): ViewGroup {
        // The name check runs before the flag, so a MAIN_INFO group gets the plain layout even
        // when referencedFieldChanged is true.
        val container: ViewGroup = if (group.name == ViewsContainerType.MAIN_INFO.value) {

            // The LinearLayout is built with the context wrapped in the VerticalFullWidthContainer
            // style as its theme.
            val mainInfoContainer = LinearLayout(ContextThemeWrapper(context, R.style.VerticalFullWidthContainer))

            // A null fields list leaves the container empty. It is still returned.
            group.fields?.forEach { field ->
                val child =
                    getChildByType(field, group.name, context, referencedFieldChanged, listener, clickHandler)
                child?.let { childView -> mainInfoContainer.addView(childView) }
            }
            mainInfoContainer

        } else if (!referencedFieldChanged) {
            val viewsContainerView =
                MainProfileGroupContainerBinding.inflate(LayoutInflater.from(context))
            // Sets the group as the binding variable that the inflated layout's expressions read.
            viewsContainerView.group = group

            group.fields?.forEach { field ->
                val child =
                    getChildByType(field, group.name,context, referencedFieldChanged, listener, clickHandler)
                child?.let { childView -> viewsContainerView.actionsContainer.addView(childView) }
            }
            // Each tap on the group name reports the tapped view and this group to the click
            // handler.
            viewsContainerView.nameText.setOnClickListener { view ->
                onGroupClick(
                    clickHandler,
                    group,
                    view
                )
            }
            // The cast throws if the layout's root is not a ViewGroup.
            viewsContainerView.root as ViewGroup

        } else {
            val viewsContainerView =
                EditProfileGroupContainerBinding.inflate(LayoutInflater.from(context))
            viewsContainerView.group = group
            // This container receives the edit listener but not the click handler. Both are still
            // passed on to each child.
            viewsContainerView.listener = listener

            group.fields?.forEach { field ->
                val child = getChildByType(field, group.name, context,referencedFieldChanged, listener, clickHandler)
                child?.let { childView -> viewsContainerView.container.addView(childView) }
            }
            viewsContainerView.root as ViewGroup
        }

        return container
    }

}
