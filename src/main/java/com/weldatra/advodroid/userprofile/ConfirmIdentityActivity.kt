/*
 * onCreate fills the data model with the cached profile's name and avatar and shows the avatar,
 * and the next button runs confirmName. confirmName requires both name fields, joins them into
 * dataModel.name, and in a lifecycle coroutine builds a profiles service under the v3 program URL
 * and sends an update holding only the name. On success the returned profile goes into the cache
 * before the screen finishes with RESULT_OK. On failure the error is logged, an error snackbar
 * shows, and the screen stays open for another try.
 */
package com.weldatra.advodroid.userprofile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.weldatra.advodroid.R
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ServiceInfoManager
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.api.retrofit.UserActionApiService
import com.weldatra.advodroid.api.services.UserActionService
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.job.ApiJobManagerHandler
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel
import com.weldatra.advodroid.util.UserUtils
import com.weldatra.advodroid.util.ui.SnackBarUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Asks a member whose profile only has a fallback name for their first and last name before they
 * submit content. The name is stored on the profile; the screen then finishes with RESULT_OK, so
 * the submission goes on (see BaseSubmissionHandler, request 9764). Leaving it cancels.
 */
@AndroidEntryPoint
class ConfirmIdentityActivity : Hilt_ConfirmIdentityActivity() {
    @Inject
    lateinit var cacheManager: CacheManager

    @Inject
    lateinit var apiJobManagerHandler: ApiJobManagerHandler

    @Inject
    lateinit var userActionService: UserActionService

    @Inject
    lateinit var retrofitHelper: RetrofitHelper

    @Inject
    lateinit var serviceInfoManager: ServiceInfoManager

    private val dataModel = ConfirmIdentityDataModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_identity)
        setSupportActionBar(findViewById(R.id.toolbar_confirm_identity))
        // With no cached profile, both name and avatar are left null.
        val profile = cacheManager.getProfileData()?.profile
        dataModel.name = profile?.name
        dataModel.avatarInfo = profile?.userAvatarInfo
        UserUtils.loadAvatar(findViewById<ImageView>(R.id.user_icon)!!, dataModel.avatarInfo, null)
        findViewById<View>(R.id.next)!!.setOnClickListener { confirmName() }
    }

    private fun confirmName() {
        val firstName = findViewById<EditText>(R.id.input_first_name_et)!!.text?.toString()?.trim().orEmpty()
        val lastName = findViewById<EditText>(R.id.input_last_name_et)!!.text?.toString()?.trim().orEmpty()
        // Both fields are trimmed first, so input made only of spaces counts as empty.
        if (firstName.isEmpty() || lastName.isEmpty()) {
            SnackBarUtils.showSnackBar(R.string.confirm_identity_name_required)
            return
        }
        // For example, "A" and " B " become "A B".
        dataModel.name = "$firstName $lastName"
        val programId = cacheManager.programDataCacheManager.programId
        lifecycleScope.launch {
            val service = retrofitHelper
                .buildRetrofit("${serviceInfoManager.getVersionedApiUrl("v3")}programs/$programId/profiles/")
                .create(UserActionApiService::class.java)
            // The body is {"user": {"name": ...}}; no other profile field is sent.
            val user = JsonObject()
            user.addProperty("name", dataModel.name)
            val body = JsonObject()
            body.add("user", user)
            // A null profileId is sent as an empty string rather than skipping the call, and the
            // program id is passed in the map argument as well as in the URL.
            service.updateProfile(StateManager.profileId.orEmpty(), mapOf("program" to programId), body)
                .onSuccess { response ->
                    cacheManager.updateProfile(response.data)
                    // The cache is updated before the result is set, so it already holds the new
                    // name when this screen closes.
                    setResult(RESULT_OK)
                    finish()
                }
                .onFailure {
                    Timber.e(it)
                    SnackBarUtils.showError(R.string.api_404_error)
                }
        }
    }
}
