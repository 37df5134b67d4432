/*
 * Binds a login notification screen to a LoginNotificationDataModel and a
 * LoginNotificationFragment. The model and fragment setters, the model's property callbacks and
 * invalidateAll each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes
 * those flags under a lock and pushes only the affected values into the views. Two-way listeners
 * write text and checkbox edits back into the model, and the click and editor-action listeners
 * forward to the fragment. Bit 0x2000 means a full rebind and is the only path that attaches the
 * watchers and click listeners, so the constructor's invalidateAll call is what first wires them
 * up.
 */
package com.weldatra.advodroid.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener.Listener so that the two click listeners, created with source ids 1
 * and 2, both call back into _internalCallbackOnClick here.
 */
public class LoginNotificationBindingImpl extends LoginNotificationBinding implements OnClickListener.Listener {

    /**
     * sIncludes is null because the layout has no included layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views that carry no expressions get fixed slots 17 and 18 in the 19-slot
        // bindings array that the constructor reads by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.notification_layout, 18);
    }
    // views
    public final TextView helpTextView;
    // OnClickListeners for the Event
    public final View.OnClickListener mCallback1;
    /**
     * Both click callbacks are built once in the constructor and set on the buttons only in the
     * full-rebind section of executeBindings.
     */
    public final View.OnClickListener mCallback2;
    // OnEditorActionListeners for the Event
    public OnEditorActionListenerImpl mDataModelOnEditorActionCallback1;
    // OnTextChangeListeners for the Two-way data binding
    public InverseBindingListener firstTextInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the first input's current text and stores it as the model's prefilled value;
            // if no model is bound, the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(firstTextInput);
            // Copying mDataModel into a local keeps a concurrent setDataModel from swapping the
            // model between the null check and the call.
            LoginNotificationDataModel dataModel = mDataModel;
            if (dataModel != null) {
                dataModel.setPrefilledValue(text);
            }
        }
    };
    public InverseBindingListener secondTextInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The second input writes the same prefilled value as the first, so both inputs share
            // one model property, and a change to it (bit 0x40) rewrites both inputs.
            String text = TextViewBindingAdapter.getTextString(secondTextInput);
            LoginNotificationDataModel dataModel = mDataModel;
            if (dataModel != null) {
                dataModel.setPrefilledValue(text);
            }
        }
    };
    public InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checkbox state goes to showTerms, and that property's bit 0x100 makes
            // executeBindings restyle the primary button and set the checkbox again.
            boolean checked = checkBox.isChecked();
            LoginNotificationDataModel dataModel = mDataModel;
            if (dataModel != null) {
                dataModel.setShowTerms(checked);
            }
        }
    };
    public InverseBindingListener thirdTextInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Assigns the public extraText field directly rather than going through a setter.
            String text = TextViewBindingAdapter.getTextString(thirdTextInput);
            LoginNotificationDataModel dataModel = mDataModel;
            if (dataModel != null) {
                dataModel.extraText = text;
            }
        }
    };

    public LoginNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 19-slot array, which the second constructor
        // casts by slot index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public LoginNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the data model is that single field,
        // registered as slot 0.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[6]
            , (TextInputLayout) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[16]
            , (Button) bindings[14]
            , (Button) bindings[15]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[1]
            , (TextInputEditText) bindings[8]
            , (TextInputLayout) bindings[7]
            , (AppCompatCheckBox) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[13]
            , (ScrollView) bindings[17]
            , (TextInputEditText) bindings[10]
            , (TextInputLayout) bindings[9]
            );
        // Clears the tag on every bound view before setRootTag marks the root.
        this.coordinatorLayout.setTag(null);
        this.firstTextInput.setTag(null);
        this.firstTextInputLayout.setTag(null);
        this.helpText.setTag(null);
        this.iconImage.setTag(null);
        // helpTextView is not part of the base class constructor, so it is taken from slot 4 here.
        this.helpTextView = (TextView) bindings[4];
        this.helpTextView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        this.secondTextInput.setTag(null);
        this.secondTextInputLayout.setTag(null);
        this.checkBox.setTag(null);
        this.checkboxContainer.setTag(null);
        this.footerText.setTag(null);
        this.thirdTextInput.setTag(null);
        this.thirdTextInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-rebind flag so that the first executeBindings pass binds every value and
        // attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced; that is harmless
                // because every view-update section in executeBindings tests a mask that includes
                // 0x2000.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the extra bits that executeBindings ORs
            // into its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 40 and 21 match the ids that setDataModel and setFragment pass to
        // notifyPropertyChanged; any other id leaves everything unchanged and returns false.
        if (40 == variableId) {
            setDataModel((LoginNotificationDataModel) variable);
        }
        else if (21 == variableId) {
            setFragment((LoginNotificationFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataModel(LoginNotificationDataModel DataModel) {
        // Registering the model as observed slot 0 routes its property changes into onFieldChange
        // with localFieldId 0.
        updateRegistration(0, DataModel);
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x1 means the model was replaced, and it is part of every model-dependent mask,
            // so all model values are read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setFragment(LoginNotificationFragment Fragment) {
        // The fragment is not observed, and its bit 0x2 feeds only the editor-action sections,
        // which test 0x2002.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    // Source 1 is the primary button, source 2 the secondary button
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 is mCallback1 and source 2 is mCallback2; a click is ignored unless both the
        // fragment and the model are set.
        if (sourceId == 1) {
            LoginNotificationFragment fragment = mFragment;
            LoginNotificationDataModel dataModel = mDataModel;
            if (fragment != null && dataModel != null) {
                fragment.onButtonClicked(dataModel.getPrimaryButton());
            }
        } else if (sourceId == 2) {
            LoginNotificationFragment fragment = mFragment;
            LoginNotificationDataModel dataModel = mDataModel;
            if (fragment != null && dataModel != null) {
                fragment.onButtonClicked(dataModel.getSecondaryButton());
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only one observed field exists, so any other localFieldId returns false and requests
            // no rebind.
            case 0 :
                return onChangeDataModel((LoginNotificationDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDataModel(LoginNotificationDataModel DataModel, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // description
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // subtitle
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // help text
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // prefilled value
        else if (fieldId == 78) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // extra text
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // checkbox state
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // footer
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // primary button text
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // buttons enabled state
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // secondary button text
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // An unknown property id sets no bit and returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means any change made while binding
            // sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        LoginNotificationDataModel dataModel = mDataModel;
        LoginNotificationFragment fragment = mFragment;
        int firstInputBackground = 0;
        int secondaryButtonVisibility;
        boolean passwordStage;
        boolean hasPrimaryInput;
        boolean hasSecondaryInput;
        boolean hasTermsInput;
        String secondaryHint;
        boolean dataModelIsBusy;
        int primaryButtonVisibility;
        int firstInputLayoutVisibility;
        String primaryButtonText;
        String primaryHint;
        int firstInputVisibility;
        int subtitleVisibility;
        String subtitle;
        String description;
        String footer;
        String title;
        String helpText;
        boolean showTerms;
        String extraText;
        String secondaryButtonText;
        int passwordInputVisibility;
        String prefilledValue;

        // 0x3ffd is 0x2000 plus every model bit (0x1 and 0x4 through 0x1000), but not the fragment
        // bit 0x2, so a fragment-only change (flags 0x2) skips every model read.
        if ((dirtyFlags & 0x3ffdL) != 0L) {
            // 0x3001 is the full rebind, the secondary-text bit 0x1000 or a model replacement.
            long secondaryButtonFlags = dirtyFlags & 0x3001L;
            if (secondaryButtonFlags != 0L) {
                if (dataModel != null) {
                    secondaryButtonText = dataModel.getSecondaryButtonText();
                } else {
                    secondaryButtonText = null;
                }
                boolean hasSecondaryButtonText = StringUtils.isNotBlank(secondaryButtonText);
                if (secondaryButtonFlags != 0L) {
                    dirtyFlags |= hasSecondaryButtonText ? 8796093022208L : 4398046511104L;
                }
                // StringUtils.isNotBlank treats null, empty and whitespace-only text alike, so a
                // secondary text of "  " gives View.GONE.
                secondaryButtonVisibility = hasSecondaryButtonText ? View.VISIBLE : View.GONE;
            } else {
                secondaryButtonVisibility = 0;
                secondaryButtonText = null;
            }
            // Bit 0x800 is the buttons' enabled-state property.
            if ((dirtyFlags & 0x2801L) != 0L && dataModel != null) {
                dataModelIsBusy = dataModel.isBusy();
            } else {
                dataModelIsBusy = false;
            }
            if ((dirtyFlags & 0x2081L) != 0L && dataModel != null) {
                extraText = dataModel.extraText;
            } else {
                extraText = null;
            }
            long primaryButtonFlags = dirtyFlags & 0x2401L;
            // The default stays INVISIBLE and turns VISIBLE only in the input branch below, when a
            // secondary input exists.
            firstInputLayoutVisibility = View.INVISIBLE;
            if (primaryButtonFlags != 0L) {
                if (dataModel != null) {
                    primaryButtonText = dataModel.getPrimaryButtonText();
                } else {
                    primaryButtonText = null;
                }
                boolean hasPrimaryButtonText = StringUtils.isNotBlank(primaryButtonText);
                if (primaryButtonFlags != 0L) {
                    dirtyFlags |= hasPrimaryButtonText ? 131072L : 65536L;
                }
                // A blank primary text gives INVISIBLE, which keeps the button's space, whereas
                // the secondary button uses GONE.
                primaryButtonVisibility = hasPrimaryButtonText ? View.VISIBLE : View.INVISIBLE;
            } else {
                primaryButtonVisibility = 0;
                primaryButtonText = null;
            }
            // The input setup has no property bit of its own, so it is refreshed only when the
            // model is replaced or on a full rebind.
            long inputFlags = dirtyFlags & 0x2001L;
            if (inputFlags != 0L) {
                AuthenticationFlowResponse.Input primaryInput;
                AuthenticationFlowResponse.Input secondaryInput;
                AuthenticationFlowResponse.Input termsInput;
                if (dataModel != null) {
                    primaryInput = dataModel.primaryInput;
                    secondaryInput = dataModel.secondaryInput;
                    passwordStage = dataModel.passwordStage;
                    termsInput = dataModel.getTermsInput();
                } else {
                    // With no model bound there are no inputs and the screen is not in the
                    // password stage.
                    passwordStage = false;
                    primaryInput = null;
                    secondaryInput = null;
                    termsInput = null;
                }
                if (inputFlags != 0L) {
                    dirtyFlags |= passwordStage ? 137438953472L : 68719476736L;
                }
                if (primaryInput != null) {
                    primaryHint = primaryInput.getHelpText();
                } else {
                    primaryHint = null;
                }
                hasPrimaryInput = primaryInput != null;
                hasSecondaryInput = secondaryInput != null;
                boolean notPasswordStage = !passwordStage;
                // The password stage shows both the second and third input fields; their layouts
                // are decided further down.
                passwordInputVisibility = passwordStage ? View.VISIBLE : View.GONE;
                hasTermsInput = termsInput != null;
                if ((dirtyFlags & 0x2001L) != 0L) {
                    dirtyFlags |= hasPrimaryInput ? 549755813888L : 274877906944L;
                }
                if ((dirtyFlags & 0x2001L) != 0L) {
                    dirtyFlags |= hasSecondaryInput ? 705920824803328L : 352960412401664L;
                }
                if ((dirtyFlags & 0x2001L) != 0L) {
                    dirtyFlags |= notPasswordStage ? 8388608L : 4194304L;
                }
                secondaryHint = secondaryInput != null ? secondaryInput.getHelpText() : null;
                if (hasSecondaryInput) {
                    firstInputLayoutVisibility = View.VISIBLE;
                }
                // The first input is shown only outside the password stage.
                firstInputVisibility = notPasswordStage ? View.VISIBLE : View.GONE;
            } else {
                hasPrimaryInput = false;
                passwordStage = false;
                hasTermsInput = false;
                firstInputLayoutVisibility = 0;
                hasSecondaryInput = false;
                firstInputVisibility = 0;
                passwordInputVisibility = 0;
                secondaryHint = null;
                primaryHint = null;
            }
            // 0x2011 is the full rebind, the subtitle bit 0x10 or a model replacement; a blank
            // subtitle hides the view with GONE.
            long subtitleFlags = dirtyFlags & 0x2011L;
            if (subtitleFlags != 0L) {
                if (dataModel != null) {
                    subtitle = dataModel.getSubtitle();
                } else {
                    subtitle = null;
                }
                boolean hasSubtitle = StringUtils.isNotBlank(subtitle);
                if (subtitleFlags != 0L) {
                    dirtyFlags |= hasSubtitle ? 8589934592L : 4294967296L;
                }
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            } else {
                subtitleVisibility = 0;
                subtitle = null;
            }
            // Each remaining read is gated by its own property bit plus 0x1 and 0x2000; for
            // example a title change (field 149) sets 0x4, which passes 0x2005 and none of the
            // other masks.
            if ((dirtyFlags & 0x2009L) != 0L && dataModel != null) {
                description = dataModel.getDescription();
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x2201L) != 0L && dataModel != null) {
                footer = dataModel.getFooter();
            } else {
                footer = null;
            }
            if ((dirtyFlags & 0x2005L) != 0L && dataModel != null) {
                title = dataModel.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x2021L) != 0L && dataModel != null) {
                helpText = dataModel.getHelpText();
            } else {
                helpText = null;
            }
            if ((dirtyFlags & 0x2101L) != 0L && dataModel != null) {
                showTerms = dataModel.isShowTerms();
            } else {
                showTerms = false;
            }
            if ((dirtyFlags & 0x2041L) != 0L && dataModel != null) {
                prefilledValue = dataModel.getPrefilledValue();
            } else {
                prefilledValue = null;
            }
        } else {
            secondaryButtonVisibility = 0;
            hasPrimaryInput = false;
            passwordStage = false;
            hasTermsInput = false;
            dataModelIsBusy = false;
            showTerms = false;
            hasSecondaryInput = false;
            primaryButtonVisibility = 0;
            firstInputLayoutVisibility = 0;
            firstInputVisibility = 0;
            passwordInputVisibility = 0;
            subtitleVisibility = 0;
            extraText = null;
            secondaryHint = null;
            secondaryButtonText = null;
            primaryButtonText = null;
            primaryHint = null;
            subtitle = null;
            description = null;
            footer = null;
            title = null;
            helpText = null;
            prefilledValue = null;
        }

        OnEditorActionListenerImpl editorActionListener;
        // A listener is made only when a fragment is set, and the cached instance is reused across
        // passes.
        if ((dirtyFlags & 0x2002L) != 0L && fragment != null) {
            OnEditorActionListenerImpl listener = mDataModelOnEditorActionCallback1;
            if (listener == null) {
                listener = new OnEditorActionListenerImpl();
                mDataModelOnEditorActionCallback1 = listener;
            }
            // The fragment is non-null here, so setValue returns the cached instance itself.
            editorActionListener = listener.setValue(fragment);
        } else {
            // With no fragment, the null listener is set on both inputs by the 0x2002 section,
            // which detaches the old one.
            editorActionListener = null;
        }

        boolean inputHidden;
        boolean showUnlockedIcon;
        boolean inputEditable;
        if ((dirtyFlags & 0x2000800008000L) != 0L) {
            if (dataModel != null) {
                inputHidden = dataModel.inputHidden;
            } else {
                inputHidden = false;
            }
            if ((dirtyFlags & 0x2000000000000L) != 0L) {
                showUnlockedIcon = !inputHidden;
            } else {
                showUnlockedIcon = false;
            }
            if ((dirtyFlags & 0x800000000L) != 0L) {
                inputEditable = !inputHidden;
            } else {
                inputEditable = false;
            }
        } else {
            inputEditable = false;
            inputHidden = false;
            showUnlockedIcon = false;
        }

        long layoutFlags = dirtyFlags & 0x2001L;
        int thirdLayoutVisibility;
        int secondLayoutVisibility;
        // Each text input layout shows only in the password stage and only if its input exists;
        // for example, password stage with a primary input but no secondary input gives the third
        // layout VISIBLE and the second GONE.
        if (layoutFlags != 0L) {
            boolean showThirdLayout = hasPrimaryInput ? passwordStage : false;
            boolean showSecondLayout = hasSecondaryInput ? passwordStage : false;
            if (layoutFlags != 0L) {
                dirtyFlags |= showThirdLayout ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x2001L) != 0L) {
                dirtyFlags |= showSecondLayout ? 2147483648L : 1073741824L;
            }
            thirdLayoutVisibility = showThirdLayout ? View.VISIBLE : View.GONE;
            secondLayoutVisibility = showSecondLayout ? View.VISIBLE : View.GONE;
        } else {
            thirdLayoutVisibility = 0;
            secondLayoutVisibility = 0;
        }

        long iconFlags = dirtyFlags & 0x2001L;
        Drawable iconDrawable;
        int firstInputLayoutBackground;
        int helpTextVisibility;
        if (iconFlags != 0L) {
            // without a secondary input the first input stays editable and the mailbox icon is shown
            if (!hasSecondaryInput) {
                inputHidden = false;
            }
            if (!hasSecondaryInput) {
                inputEditable = false;
            }
            if (!hasSecondaryInput) {
                showUnlockedIcon = false;
            }
            if (iconFlags != 0L) {
                dirtyFlags |= inputHidden ? 35184374185984L : 17592187092992L;
            }
            if ((dirtyFlags & 0x2001L) != 0L) {
                dirtyFlags |= inputEditable ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0x2001L) != 0L) {
                dirtyFlags |= showUnlockedIcon ? 134742016L : 67371008L;
            }
            // The backgrounds swap: a hidden input gets a transparent field on a faded layout, and
            // a visible one gets a faded field on a transparent layout.
            firstInputBackground = inputHidden
                    ? ViewDataBinding.getColorFromResource(firstTextInput, android.R.color.transparent)
                    : ViewDataBinding.getColorFromResource(firstTextInput, R.color.black_10_fade);
            firstInputLayoutBackground = inputHidden
                    ? ViewDataBinding.getColorFromResource(firstTextInputLayout, R.color.black_10_fade)
                    : ViewDataBinding.getColorFromResource(firstTextInputLayout, android.R.color.transparent);
            // The help text shows only alongside the unlocked icon; otherwise the mailbox drawable
            // is loaded from the icon view's context.
            helpTextVisibility = showUnlockedIcon ? View.VISIBLE : View.GONE;
            iconDrawable = AppCompatResources.getDrawable(iconImage.getContext(),
                    showUnlockedIcon ? R.drawable.login_notification_unlocked_icon : R.drawable.login_notification_mailbox);
        } else {
            inputEditable = false;
            helpTextVisibility = 0;
            firstInputLayoutBackground = 0;
            iconDrawable = null;
        }

        // This section runs only when the model is replaced or on a full rebind, since all of its
        // values come from the input setup.
        if ((dirtyFlags & 0x2001L) != 0L) {
            LoginNotificationDataModel.applyBackgroundImage(this.coordinatorLayout, dataModel);
            this.firstTextInput.setVisibility(firstInputVisibility);
            ViewBindingAdapter.setBackground(this.firstTextInput, Converters.convertColorToDrawable(firstInputBackground));
            // All five interaction settings follow inputEditable together, so the first input is
            // either fully interactive or not at all.
            this.firstTextInput.setSelectAllOnFocus(inputEditable);
            this.firstTextInput.setClickable(inputEditable);
            this.firstTextInput.setCursorVisible(inputEditable);
            this.firstTextInput.setFocusable(inputEditable);
            this.firstTextInput.setFocusableInTouchMode(inputEditable);
            this.firstTextInputLayout.setVisibility(firstInputLayoutVisibility);
            ViewBindingAdapter.setBackground(this.firstTextInputLayout, Converters.convertColorToDrawable(firstInputLayoutBackground));
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
            LoginNotificationDataModel.tintBackground(this.iconImage, dataModel);
            this.helpTextView.setVisibility(helpTextVisibility);
            LoginNotificationDataModel.tintButtonText(this.secondaryButton, dataModel);
            this.secondTextInput.setVisibility(passwordInputVisibility);
            this.secondTextInput.setHint(secondaryHint);
            this.secondTextInputLayout.setVisibility(secondLayoutVisibility);
            LoginRegistrationDataModel.styleCheckBox(this.checkBox, hasTermsInput);
            BindingAdapters.setVisible(this.checkboxContainer, hasTermsInput);
            this.thirdTextInput.setVisibility(passwordInputVisibility);
            this.thirdTextInput.setHint(primaryHint);
            this.thirdTextInputLayout.setVisibility(thirdLayoutVisibility);
        }
        if ((dirtyFlags & 0x2041L) != 0L) {
            // Both inputs receive the same prefilled value because both write back to it.
            TextViewBindingAdapter.setText(this.firstTextInput, prefilledValue);
            TextViewBindingAdapter.setText(this.secondTextInput, prefilledValue);
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            // The watchers and click listeners are attached only when bit 0x2000 is set, so they
            // are installed once per invalidateAll and not on every property change.
            TextViewBindingAdapter.setTextWatcher(this.firstTextInput, null, null, null, firstTextInputandroidTextAttrChanged);
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.secondTextInput, null, null, null, secondTextInputandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thirdTextInput, null, null, null, thirdTextInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2011L) != 0L) {
            this.helpText.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.helpText, subtitle);
        }
        if ((dirtyFlags & 0x2021L) != 0L) {
            TextViewBindingAdapter.setText(this.helpTextView, helpText);
        }
        if ((dirtyFlags & 0x2401L) != 0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 0x2801L) != 0L) {
            this.primaryButton.setEnabled(dataModelIsBusy);
            this.secondaryButton.setEnabled(dataModelIsBusy);
        }
        if ((dirtyFlags & 0x2101L) != 0L) {
            // showTerms drives both the primary button's styling and the checkbox's checked state.
            LoginNotificationDataModel.styleButton(this.primaryButton, showTerms);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, showTerms);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.secondaryButton.setVisibility(secondaryButtonVisibility);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
        }
        if ((dirtyFlags & 0x2009L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, description);
        }
        if ((dirtyFlags & 0x2005L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x2002L) != 0L) {
            // Only the second and third inputs get the editor-action listener; the first input
            // never does.
            this.secondTextInput.setOnEditorActionListener(editorActionListener);
            this.thirdTextInput.setOnEditorActionListener(editorActionListener);
        }
        if ((dirtyFlags & 0x2201L) != 0L) {
            LoginNotificationDataModel.bindPolicyText(this.footerText, footer);
        }
        if ((dirtyFlags & 0x2081L) != 0L) {
            // The third input's text is bound one-way from extraText and written back by its own
            // watcher.
            TextViewBindingAdapter.setText(this.thirdTextInput, extraText);
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        /**
         * Holds the fragment that receives editor actions; executeBindings installs this object
         * only after setValue with a non-null fragment.
         */
        public LoginNotificationFragment value;
        /**
         * Returns null for a null fragment, so the caller sets no listener instead of one that
         * would fail when called.
         */
        public OnEditorActionListenerImpl setValue(LoginNotificationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Hands the action to the fragment and returns its result as the consumed flag.
            return this.value.onEditorAction(view, actionId, event);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
