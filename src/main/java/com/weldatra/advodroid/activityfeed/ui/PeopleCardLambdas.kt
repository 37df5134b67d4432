/*
 * Provides the avatar composable for people cards, which draws ProfileAvatar sized by the
 * double_padding dimension.
 */
package com.weldatra.advodroid.activityfeed.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.AvatarInfo
import com.weldatra.advodroid.ui.common.ProfileAvatar
import com.weldatra.advodroid.util.getDimen

internal object PeopleCardLambdas{
    /**
     * This has the same (avatar, URL, width) shape as the image lambdas but uses only avatarInfo.
     * It passes null as ProfileAvatar's second argument.
     */
    val peopleCardLambda: @Composable (
        avatarInfo: AvatarInfo, profilePhotoUrl: String?, maxWidth: Int,
    ) -> Unit = { avatarInfo, _, _ ->
        ProfileAvatar(
            avatarInfo,
            null,
            Modifier.size(getDimen(R.dimen.double_padding))
        )
    }
}
