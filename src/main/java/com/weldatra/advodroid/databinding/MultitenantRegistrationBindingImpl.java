/*
 * Binds a registration screen's views to a fragment and a data model. Both setters and the data
 * model's property-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * takes those bits and clears them, reads only the getters whose bits are set, and writes the
 * values into the views. The input field is two-way: typing flows back into the model through
 * textChangeListener. The three button clicks go through numbered callbacks into
 * _internalCallbackOnClick, which reads the fragment and model when the click happens.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;

import org.apache.commons.lang3.StringUtils;

public class MultitenantRegistrationBindingImpl extends MultitenantRegistrationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps views that have ids but no binding expressions to slots 9 to 22 of the bindings
        // array, so mapBindings can place them after the bound views in slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.topspace, 10);
        sViewsWithIds.put(R.id.emailblur, 11);
        sViewsWithIds.put(R.id.emaillayout, 12);
        sViewsWithIds.put(R.id.org_topspace, 13);
        sViewsWithIds.put(R.id.hint, 14);
        sViewsWithIds.put(R.id.hint_title, 15);
        sViewsWithIds.put(R.id.hint_description, 16);
        sViewsWithIds.put(R.id.hint_email, 17);
        sViewsWithIds.put(R.id.hint_email_description, 18);
        sViewsWithIds.put(R.id.coworker, 19);
        sViewsWithIds.put(R.id.coworker_description, 20);
        sViewsWithIds.put(R.id.bulletinboard, 21);
        sViewsWithIds.put(R.id.bulletinboard_description, 22);
    }
    // variables
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Callback ids, as wired in executeBindings: 1 is the cancel button, 2 the back button and 3
     * the submit button.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Bit meanings, traced through this class: 0x1 is a new or wholly changed data model, 0x2 a
     * new fragment, 0x4 title, 0x8 description, 0x10 errorMessage, 0x20 userNameOrEmpty, 0x40
     * helperText, 0x80 isSubmitEnabled, 0x100 code, 0x200 keyboardVisible, and 0x400 a full
     * invalidate. The constructor's invalidateAll replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into the data model
            String dataModelUserNameGet = TextViewBindingAdapter.getTextString(inputField);
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel dataModel = mDataModel;
            if (dataModel != null) {
                dataModel.setUserName(dataModelUserNameGet);
            }
        }
    };
    /**
     * Created lazily in executeBindings and then reused, so replacing the fragment only retargets
     * it.
     */
    public OnEditorActionListenerImpl editorActionListener;

    public MultitenantRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the total slot count: 9 bound views plus the 14 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public MultitenantRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; only the data model is watched, as local field
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            );
        // The layout tags that mapBindings used to find these views are cleared once the views
        // have been captured.
        this.errorText.setTag(null);
        this.inputField.setTag(null);
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        this.socialContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.cancelButton.setTag(null);
        this.backButton.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding pass. Without it the click and text listeners would
        // never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Every block mask in executeBindings contains 0x400,
                // so this single bit makes every block run.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 92 (fragment) and 40 (data model) are accepted; any other id returns false so
        // the caller knows the variable was not handled.
        if (92 == variableId) {
            setFragment((com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment) variable);
        }
        else if (40 == variableId) {
            setDataModel((com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment Fragment) {
        // The fragment is not registered for observation, so it only triggers a rebind when it is
        // replaced.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setDataModel(com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel DataModel) {
        // Moves the property-change subscription from the previous model to this one. Later
        // property changes then arrive in onFieldChange as local field 0; passing null stops
        // observation.
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataModel((com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed data model property to its dirty flag
    public final boolean onChangeDataModel(com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel DataModel, int fieldId) {
        // Each property id sets the one bit whose block reads that getter. For example, 149 sets
        // 0x4, and only the title block (0x405) reruns. Field 0 sets 0x1, which every model block
        // checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids leave the flags unchanged and report no change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        boolean dataModelIsKeyboardVisible = false;
        boolean dataModelIsSubmitEnabled = false;
        int dataModelSubmitVisibility = 0;
        java.lang.String dataModelErrorMessage = null;
        java.lang.String dataModelCode = null;
        com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment fragment = mFragment;
        OnEditorActionListenerImpl fragmentEditorActionListener = null;
        boolean dataModelHasHelperText = false;
        java.lang.String inputHelpText = null;
        com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel dataModel = mDataModel;
        java.lang.String dataModelHelperText = null;
        boolean dataModelHasErrorMessage = false;
        java.lang.String dataModelUserNameOrEmpty = null;
        com.weldatra.advodroid.api.model.AuthenticationFlowResponse.Input input = null;
        int dataModelErrorMessageVisibility = 0;
        java.lang.String description = null;
        int dataModelHelperTextVisibility = 0;

        if ((dirtyFlags & 0x402L) != 0) {


                if (fragment != null) {
                    // reuse one listener wrapper for the fragment
                    if (editorActionListener == null) {
                        editorActionListener = new OnEditorActionListenerImpl();
                    }
                    fragmentEditorActionListener = editorActionListener.setListener(fragment);
                }
        }
        // Both the model and its input may be null, and either leaves the hint null.
        if ((dirtyFlags & 0x401L) != 0) {


                if (dataModel != null) {
                    // read dataModel.input
                    input = dataModel.getInput();
                }


                if (input != null) {
                    // read dataModel.input.helpText
                    inputHelpText = input.getHelpText();
                }
        }
        if ((dirtyFlags & 0x441L) != 0) {


                if (dataModel != null) {
                    // read dataModel.helperText
                    dataModelHelperText = dataModel.getHelperText();
                }


                // isNotBlank treats null, "" and whitespace alike. For example, a helper text of "
                // " gives false, and the cancel button becomes GONE.
                dataModelHasHelperText = StringUtils.isNotBlank(dataModelHelperText);
                // Only the local copy gets these high bits, and no later check in this method
                // reads them.
                if((dirtyFlags & 0x441L) != 0) {
                    if(dataModelHasHelperText) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            dataModelHelperTextVisibility = ((dataModelHasHelperText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Keyboard visibility is read only for the showButton call on submitButton.
        if ((dirtyFlags & 0x601L) != 0) {


                if (dataModel != null) {
                    // read dataModel.keyboardVisible
                    dataModelIsKeyboardVisible = dataModel.isKeyboardVisible();
                }
        }
        if ((dirtyFlags & 0x501L) != 0) {


                if (dataModel != null) {
                    // read dataModel.code
                    dataModelCode = dataModel.getCode();
                }
        }
        if ((dirtyFlags & 0x411L) != 0) {


                if (dataModel != null) {
                    // read dataModel.errorMessage
                    dataModelErrorMessage = dataModel.getErrorMessage();
                }


                dataModelHasErrorMessage = StringUtils.isNotBlank(dataModelErrorMessage);
                if((dirtyFlags & 0x411L) != 0) {
                    if(dataModelHasErrorMessage) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            dataModelErrorMessageVisibility = ((dataModelHasErrorMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x421L) != 0) {


                if (dataModel != null) {
                    // read dataModel.userNameOrEmpty
                    dataModelUserNameOrEmpty = dataModel.getUserNameOrEmpty();
                }
        }
        if ((dirtyFlags & 0x409L) != 0) {


                if (dataModel != null) {
                    // read dataModel.description
                    description = dataModel.getDescription();
                }
        }
        if ((dirtyFlags & 0x405L) != 0) {


                if (dataModel != null) {
                    // read dataModel.title
                    title = dataModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x481L) != 0) {


                if (dataModel != null) {
                    // read dataModel.isSubmitEnabled
                    dataModelIsSubmitEnabled = dataModel.isSubmitEnabled();
                }
            if((dirtyFlags & 0x481L) != 0) {
                if(dataModelIsSubmitEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            dataModelSubmitVisibility = ((dataModelIsSubmitEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // The model's description is written into errorText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, description);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, dataModelUserNameOrEmpty);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.inputField.setHint(inputHelpText);
            // Runs on every model replacement or full invalidate. It hands the model itself to the
            // static helper together with the input field and its container.
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel.setupEmailEditor(this.inputField, this.formContainer, dataModel);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.inputField.setOnEditorActionListener(fragmentEditorActionListener);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attached only on a full invalidate, because the listeners read mDataModel and
            // mFragment when they fire. Only the after-changed slot is used, which feeds
            // textChangeListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
            this.submitButton.setOnClickListener(mCallback3);
            this.cancelButton.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, dataModelCode);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The submit button's showing is left to the model's static helper, based on keyboard
            // visibility.
            com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel.showButton(this.submitButton, dataModelIsKeyboardVisible);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, dataModelErrorMessage);
            this.hintText.setVisibility(dataModelErrorMessageVisibility);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.socialContainer.setVisibility(dataModelSubmitVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            // The cancel button both shows the helper text and is hidden when that text is blank.
            this.cancelButton.setVisibility(dataModelHelperTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dataModelHelperText);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, title);
        }
    }
    /**
     * Forwards editor actions to the fragment. setListener returns null for a null fragment, so a
     * listener is only ever installed with a non-null value.
     */
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener{
        public com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment value;
        public OnEditorActionListenerImpl setListener(com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1,
            android.view.KeyEvent arg2) {
            return value.onEditorAction(arg0, arg1, arg2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment fragment = mFragment;
                com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel dataModel = mDataModel;
                if ((fragment != null) && (dataModel != null)) {
                    fragment.handleButtonClick(dataModel.getSecondaryButton());
                }
                break;
            }
            case 2: {
                com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.handleBackClick();
                }
                break;
            }
            case 3: {
                com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment fragment = mFragment;
                com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel dataModel = mDataModel;
                if ((fragment != null) && (dataModel != null)) {
                    fragment.handleButtonClick(dataModel.getPrimaryButton());
                }
                break;
            }
        }
    }
}
