/*
 * Subclass of UserProfileActivity that keeps all its profile loading, fragment setup and branding.
 * Its createIntent sets only user_id, so the deep link flag reads false.
 */
package com.weldatra.advodroid.userprofile

import android.content.Context
import android.content.Intent

class ViewOrgChartProfileActivity : UserProfileActivity() {
    companion object{
        fun createIntent(
            context: Context,
            profileId: String?
        ): Intent {
            val intent = Intent(context, ViewOrgChartProfileActivity::class.java)
            intent.putExtra("user_id",profileId)
            return intent
        }
    }
}
