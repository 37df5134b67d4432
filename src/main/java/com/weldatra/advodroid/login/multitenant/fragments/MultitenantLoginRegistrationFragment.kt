/*
 * Shows the landing step built from the flow in its arguments, and turns button taps and the
 * keyboard's Done key into EventBus events for the activity. Navigation posts a
 * FlowNavigationEvent; a valid submission posts a SubmissionEvent. While resumed, the fragment
 * shows the activity's sticky SubmissionErrorEvent as the field's error, and it passes keyboard
 * visibility on to the model, which restyles the submit button.
 */
package com.weldatra.advodroid.login.multitenant.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.weldatra.advodroid.R
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse
import com.weldatra.advodroid.databinding.MultitenantRegistrationBinding
import com.weldatra.advodroid.events.FlowNavigationEvent
import com.weldatra.advodroid.events.KeyboardVisibilityEvent
import com.weldatra.advodroid.events.SubmissionErrorEvent
import com.weldatra.advodroid.events.SubmissionEvent
import com.weldatra.advodroid.login.authentication.LoginActivity
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel
import com.weldatra.advodroid.util.EventQueue
import com.weldatra.advodroid.util.ui.UIUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The multi-tenant landing step: the user types a work email or an organisation code, and the
 * primary button asks the hosting activity to look the user's programs up.
 */
@AndroidEntryPoint
class MultitenantLoginRegistrationFragment : Hilt_MultitenantLoginRegistrationFragment(),
    LoginActivity.LoginActivityDataInterface {

    @Inject
    lateinit var eventQueue: EventQueue

    lateinit var binding: MultitenantRegistrationBinding

    /**
     * Null when the flow yields no model, and then every handler returns without doing anything.
     */
    var dataModel: MultitenantLoginRegistrationDataModel? = null

    private var flow: AuthenticationFlowResponse.Flow? = null

    override fun getFlow(): AuthenticationFlowResponse.Flow? = flow

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_multitenant_input_collector_view, container, false)
        // The activity's showStep puts the flow in this key; a missing flow is passed on as null.
        flow = arguments?.getSerializable("flow_data") as AuthenticationFlowResponse.Flow?
        dataModel = LoginRegistrationModelInitializer.createMultitenantRegistrationModel(flow)?.also {
            // A remembered email fills the email step, never the organisation code step.
            if (it.isEmailInput) {
                it.userName = arguments?.getString("email_data")
            }
        }
        binding.dataModel = dataModel
        binding.setFragment(this)
        return binding.root
    }

    /**
     * Navigation buttons move to another step; a submission button checks the field and hands it
     * to the activity. Taps closer together than the pause event are dropped.
     */
    fun handleButtonClick(button: ApiButtonModel?) {
        val model = dataModel ?: return
        if (button == null || !eventQueue.isReady(EventQueue.pauseEvent)) return
        // Every press clears the last error first, so an old message never outlives a new attempt.
        model.errorMessage = null
        when (button.type) {
            "navigation" -> {
                UIUtil.hideKeyboard(activity)
                EventBus.getDefault().post(FlowNavigationEvent(button.destinationCode, ""))
            }

            "submission" -> {
                val value = model.userNameOrEmpty.trim()
                when {
                    value.isEmpty() -> model.errorMessage = getString(R.string.invalid_input)
                    // Only email steps run the format check; an organisation code is sent as typed
                    // once it is not empty.
                    model.isEmailInput && !EmailValidator.isValid(value) ->
                        model.errorMessage = getString(R.string.invalid_email_format)

                    else -> {
                        UIUtil.hideKeyboard(activity)
                        EventBus.getDefault().post(
                            SubmissionEvent(value, "", model.stage, button.endpoint, button.method)
                        )
                    }
                }
            }
        }
    }

    fun handleBackClick() {
        // Goes through the dispatcher, so the activity's back handling, including the fragment
        // back stack, applies.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /** The keyboard's Done action presses the primary button; the editor's own handling still runs. */
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            handleButtonClick(dataModel?.primaryButton)
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so the bus never holds on to a paused fragment.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    /** Sticky, so a refusal that arrives while the fragment is paused still shows once. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SubmissionErrorEvent) {
        dataModel?.errorMessage = event.errorString
        // Removed once shown, so the same message does not appear again when the fragment next
        // resumes.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe
    fun onEvent(event: KeyboardVisibilityEvent) {
        // No thread mode is given, so this runs on the thread that posted the event.
        dataModel?.isKeyboardVisible = event.isVisible
    }
}
