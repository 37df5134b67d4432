/*
 * Builds profile views from Group and Field data. createGroupView forwards to
 * getViewsContainerByType. That method hands the group to LinearLayoutFactory, passing
 * getViewByType as the per-field builder, so each field comes back here to be routed by its type
 * string. TELEPHONE, EMAIL, DATE, TEXT and SELECT go to TextViewFactory, SWITCHER goes to
 * SwitchViewFactory and TEXT_AREA goes to TextAreaViewFactory. A new factory instance is created
 * for each call, and nothing is kept between calls.
 */
package com.weldatra.advodroid.userprofile.viewFactory

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.weldatra.advodroid.userprofile.UserProfileClickHandler
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.data.Group
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener

class DynamicViewFactory {

    /**
     * Checks viewField.type against each ViewsType value in order, and the first match wins. Only
     * the TextViewFactory branches receive clickHandler.
     */
    fun getViewByType(
        viewField: Field,
        containerName: String?,
        context: Context,
        referencedFieldChanged:Boolean,
        listener: EditProfileActionListener?,
        clickHandler: UserProfileClickHandler?
    ): View? {
        val view =
            when {
                viewField.type == ViewsType.TELEPHONE.value
                        || viewField.type == ViewsType.EMAIL.value
                        || viewField.type == ViewsType.DATE.value
                        || viewField.type == ViewsType.TEXT.value
                -> TextViewFactory().getViewForType(
                    viewField,
                    containerName,
                    context,
                    referencedFieldChanged,
                    listener,
                    clickHandler
                )

                viewField.type == ViewsType.SWITCHER.value
                -> SwitchViewFactory().createSwitchView(
                    viewField,
                    containerName,
                    context,
                    referencedFieldChanged,
                    listener
                )

                // SELECT fields take the same TextViewFactory call as the plain text types.
                viewField.type == ViewsType.SELECT.value
                -> TextViewFactory().getViewForType(
                    viewField,
                    containerName,
                    context,
                    referencedFieldChanged,
                    listener,
                    clickHandler
                )
                viewField.type == ViewsType.TEXT_AREA.value
                -> TextAreaViewFactory().createTextAreaView(
                    viewField,
                    containerName,
                    context,
                    referencedFieldChanged,
                    listener
                )

                else -> {
                    // A field of any unlisted type yields no view, and the group container skips
                    // it.
                    null
                }
            }
        return view
    }

    fun getViewsContainerByType(
        group: Group,
        referencedFieldChanged:Boolean,
        listener: EditProfileActionListener?,
        clickHandler: UserProfileClickHandler?,
        context: Context,

        ): ViewGroup {
        // The bound reference ::getViewByType must keep the parameter order (Field, String?,
        // Context, Boolean, listener, clickHandler) that the getChildByType function type expects.
        // Reordering either side stops this from compiling.
        return LinearLayoutFactory().createGroupContainer(
            group = group,
            referencedFieldChanged = referencedFieldChanged,
            context = context,
            listener = listener,
            clickHandler = clickHandler,
            getChildByType = ::getViewByType
        )
    }

    /**
     * With the defaults, referencedFieldChanged is false, so any group not named MAIN_INFO gets
     * the read-only container.
     */
    fun createGroupView(
        viewGroup: Group,
        context: Context,
        referencedFieldChanged: Boolean = false,
        listener: EditProfileActionListener? = null,
        clickHandler: UserProfileClickHandler? = null
    ): View {

        return getViewsContainerByType(
            group = viewGroup,
            referencedFieldChanged = referencedFieldChanged,
            listener = listener,
            clickHandler = clickHandler,
            context = context
        )
    }
}
