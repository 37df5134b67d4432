/*
 * Wraps a Group as a user profile card, marking the group expanded from construction when its name
 * equals the CONTACT_INFO container type's value.
 */
package com.weldatra.advodroid.userprofile.cards

import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel
import com.weldatra.advodroid.userprofile.data.Group
import com.weldatra.advodroid.userprofile.viewFactory.ViewsContainerType

class ProfileGroupInfoShortListCardModel(val group: Group) : BaseUserProfileCardModel() {
    init {
        if (ViewsContainerType.CONTACT_INFO.value == group.name) {
            group.setExpanded(true)
        }
    }
}
