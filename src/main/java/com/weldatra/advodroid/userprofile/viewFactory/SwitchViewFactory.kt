/*
 * Inflates the switch item layout through data binding and gives it the Field and the edit
 * listener. The layout's own bindings handle display and interaction.
 */
package com.weldatra.advodroid.userprofile.viewFactory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.weldatra.advodroid.databinding.EditProfileSwitchFieldItemBinding
import com.weldatra.advodroid.userprofile.data.Field
import com.weldatra.advodroid.userprofile.fragments.EditProfileActionListener

class SwitchViewFactory {

    fun createSwitchView(
        viewField: Field,
        containerName: String?,
        context: Context,
        referencedFieldChanged: Boolean,
        listener: EditProfileActionListener?
    ): View {
        // Inflated without a parent, so the root's layout params come from the container that
        // later adds it.
        val binding: EditProfileSwitchFieldItemBinding = EditProfileSwitchFieldItemBinding.inflate(
            LayoutInflater.from(context)
        )
        // Both values are binding variables that the layout's expressions read.
        binding.field = viewField
        binding.listener = listener
        return binding.root
    }
}
