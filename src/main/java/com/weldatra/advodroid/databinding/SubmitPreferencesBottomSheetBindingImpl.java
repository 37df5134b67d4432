/*
 * Binds a SubmissionPublishSettingsViewModel to a settings sheet made of three switches, several
 * text labels and a divider. Replacing the view model, or a change to any of its three
 * ObservableBoolean toggles, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views they cover. Each switch also writes
 * back: its InverseBindingListener copies the checked state into the matching ObservableBoolean,
 * and that change comes back through onFieldChange. Label clicks pass through numbered
 * OnClickListener callbacks into _internalCallbackOnClick, which calls a trigger method on the
 * current view model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel;
import com.weldatra.advodroid.util.BindingAdapters;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor hands
 * its numeric id back to _internalCallbackOnClick, which keeps all click handling in one switch.
 */
public class SubmitPreferencesBottomSheetBindingImpl extends SubmitPreferencesBottomSheetBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id lookup table, so mapBindings finds all eleven
        // views through the binding tags they carry in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final View.OnClickListener privacyClickListener;
    public final View.OnClickListener setting3ClickListener;
    public final View.OnClickListener setting6ClickListener;
    /**
     * Runs when firstSwitch's checked state changes, through the listener that
     * CompoundButtonBindingAdapter.setListeners installs in executeBindings. It reads
     * mSettingsViewModel at that moment, so a view model swapped in later receives later toggles.
     * If there is no view model, or showDescription is null, the change stays on the switch only.
     */
    public InverseBindingListener firstToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsViewModel.showDescription
            boolean showDescriptionToggle = firstSwitch.isChecked();
            // Set it back to ViewModel
            SubmissionPublishSettingsViewModel resolvedViewModel = mSettingsViewModel;
            // resolve null pointer cases
            if (resolvedViewModel != null) {
                ObservableBoolean showDescription = resolvedViewModel.getShowDescription();
                if (showDescription != null) {
                    showDescription.set(showDescriptionToggle);
                }
            }
        }
    };
    /**
     * Does the same write-back as firstToggleListener, from secondSwitch into showCount.
     */
    public InverseBindingListener secondToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsViewModel.showCount
            boolean showCountToggle = secondSwitch.isChecked();
            // Set it back to ViewModel
            SubmissionPublishSettingsViewModel resolvedViewModel = mSettingsViewModel;
            // resolve null pointer cases
            if (resolvedViewModel != null) {
                ObservableBoolean showCount = resolvedViewModel.getShowCount();
                if (showCount != null) {
                    showCount.set(showCountToggle);
                }
            }
        }
    };
    /**
     * Does the same write-back, from thirdSwitch into showTitle.
     */
    public InverseBindingListener thirdToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of settingsViewModel.showTitle
            boolean showTitleToggle = thirdSwitch.isChecked();
            // Set it back to ViewModel
            SubmissionPublishSettingsViewModel resolvedViewModel = mSettingsViewModel;
            // resolve null pointer cases
            if (resolvedViewModel != null) {
                ObservableBoolean showTitle = resolvedViewModel.getShowTitle();
                if (showTitle != null) {
                    showTitle.set(showTitleToggle);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 means showDescription changed, 0x2 showCount changed, 0x4 showTitle changed,
     * 0x8 the view model was replaced and 0x10 a full rebind. The -1 start marks everything as
     * pending until the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;

    public SubmitPreferencesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven is the number of slots in the bindings array, from 0 for the root container up to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public SubmitPreferencesBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the showDescription, showCount and showTitle observables, registered
        // as slots 0, 1 and 2 in executeBindings.
        super(bindingComponent, root, 3
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (Switch) bindings[2]
            , (View) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (Switch) bindings[6]
            , (TextView) bindings[3]
            , (Switch) bindings[4]
            );
        // Each view's tag served only to let mapBindings find it, and it is cleared once the view
        // is held in a field.
        this.fourthLabel.setTag(null);
        this.container.setTag(null);
        this.secondLabel.setTag(null);
        this.firstSwitch.setTag(null);
        this.divider.setTag(null);
        this.firstLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.subtitleView.setTag(null);
        this.secondSwitch.setTag(null);
        this.titleView.setTag(null);
        this.thirdSwitch.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // The ids passed here are the sourceId values switched on in _internalCallbackOnClick; privacy is
        // 2, setting3 is 3, setting6 is 1, so the numbers do not follow field order.
        privacyClickListener = new OnClickListener(this, 2);
        setting3ClickListener = new OnClickListener(this, 3);
        setting6ClickListener = new OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the listeners and reads every
        // view model value.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet it meets every mask tested in executeBindings (0x18, 0x19,
                // 0x1a, 0x1c and 0x10 itself), so all views and listeners are refreshed. It
                // replaces any pending bits instead of adding to them, which is enough because
                // 0x10 covers them all.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is showDescription, 1 is
        // showCount and 2 is showTitle. Any other slot is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onFirstToggleChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondToggleChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onThirdToggleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 142 is the only variable id this layout accepts. Any other id returns false and changes
        // nothing.
        if (142 == variableId) {
            setSettingsViewModel((SubmissionPublishSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The ids come from the constructor: 1 is thirdLabel through setting6ClickListener, 2 is
        // fourthLabel through privacyClickListener and 3 is firstLabel through
        // setting3ClickListener. With no view model, a click does nothing.
        switch (sourceId) {
            case 1 : {
                SubmissionPublishSettingsViewModel resolvedViewModel = mSettingsViewModel;
                if (resolvedViewModel != null) {
                    resolvedViewModel.triggerScrollToTop();
                }
                break;
            }
            case 2 : {
                SubmissionPublishSettingsViewModel resolvedViewModel = mSettingsViewModel;
                if (resolvedViewModel != null) {
                    resolvedViewModel.triggerPicker();
                }
                break;
            }
            case 3 : {
                SubmissionPublishSettingsViewModel resolvedViewModel = mSettingsViewModel;
                if (resolvedViewModel != null) {
                    resolvedViewModel.triggerRefresh();
                }
                break;
            }
        }
    }

    @Override
    public void setSettingsViewModel(SubmissionPublishSettingsViewModel SettingsViewModel) {
        // The field is set before the flag, so the next executeBindings reads the new model. The
        // three ObservableBooleans are not registered here; they are registered when
        // executeBindings runs with bit 0x8.
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 142 changed.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    public final boolean onFirstToggleChanged(ObservableBoolean SettingsViewModelShowDescription, int fieldId) {
        // Only fieldId 0, the whole-object notice that ObservableBoolean.set sends, marks the
        // switch dirty. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondToggleChanged(ObservableBoolean SettingsViewModelShowCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdToggleChanged(ObservableBoolean SettingsViewModelShowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The whole pass works from this one reference to the view model.
        SubmissionPublishSettingsViewModel settingsViewModel = this.mSettingsViewModel;
        ObservableBoolean settingsViewModelShowDescription = null;
        ObservableBoolean settingsViewModelShowCount = null;
        ObservableBoolean settingsViewModelShowTitle = null;
        // These defaults stand when there is no view model: every setting reads as false.
        boolean settingsViewModelHidden = false;
        boolean settingsViewModelAllowComments = false;
        boolean settingsViewModelScheduled = false;
        boolean settingsViewModelArchived = false;
        boolean settingsViewModelDraft = false;
        boolean settingsViewModelEditable = false;
        boolean settingsViewModelPinned = false;
        boolean settingsViewModelFeatured = false;
        float shouldShowThirdSettingAlpha = (float) 0;
        float shouldShowSecondSettingAlpha = (float) 0;
        boolean showDescriptionChecked = false;
        boolean showCountChecked = false;
        boolean showTitleChecked = false;

        // 0x1f is the union of all five dirty bits. If none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x18 means the view model was replaced or a full rebind was requested, and only
                // then are the eight plain getters read again. A toggle change alone (bits 0x1 to
                // 0x4) leaves them unread and their views untouched.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.hidden
                        settingsViewModelHidden = settingsViewModel.getHidden();
                        // read settingsViewModel.allowComments
                        settingsViewModelAllowComments = settingsViewModel.getAllowComments();
                        // read settingsViewModel.scheduled
                        settingsViewModelScheduled = settingsViewModel.getScheduled();
                        // read settingsViewModel.archived
                        settingsViewModelArchived = settingsViewModel.getArchived();
                        // read settingsViewModel.draft
                        settingsViewModelDraft = settingsViewModel.getDraft();
                        // read settingsViewModel.editable
                        settingsViewModelEditable = settingsViewModel.getEditable();
                        // read settingsViewModel.pinned
                        settingsViewModelPinned = settingsViewModel.getPinned();
                        // read settingsViewModel.featured
                        settingsViewModelFeatured = settingsViewModel.getFeatured();
                    }

                    if((dirtyFlags & 0x18L) != 0) {
                        if(settingsViewModelHidden) {
                            dirtyFlags |= 0x100L;
                        } else {
                            dirtyFlags |= 0x80L;
                        }
                    }

                    if((dirtyFlags & 0x18L) != 0) {
                        if (settingsViewModelArchived) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }

                    if((dirtyFlags & 0x18L) != 0) {
                            if (settingsViewModelEditable) {
                                dirtyFlags |= 0x40L;
                            } else {
                                dirtyFlags |= 0x20L;
                            }
                    }

                    // Worked case: archived true gives 1.0f and false gives 0.3f, and hidden works
                    // the same way. With no view model both stay false, so both labels fade to
                    // 0.3f.
                    shouldShowThirdSettingAlpha = settingsViewModelArchived ? 1.0f : 0.3f;
                    shouldShowSecondSettingAlpha = settingsViewModelHidden ? 1.0f : 0.3f;
                }

                // 0x19 means showDescription changed, the view model was replaced or a full rebind
                // was requested. The observable is fetched again and passed to updateRegistration
                // for slot 0. That moves the listener to the new object when the view model
                // changed, or drops it when the value is null.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.showDescription
                        settingsViewModelShowDescription = settingsViewModel.getShowDescription();
                    }
                    updateRegistration(0, settingsViewModelShowDescription);

                    // A null observable leaves showDescriptionChecked false, so firstSwitch is set
                    // unchecked.
                    if (settingsViewModelShowDescription != null) {
                        // read settingsViewModel.showDescription.get()
                        showDescriptionChecked = settingsViewModelShowDescription.get();
                    }
                }

                // The same steps for showCount run under 0x1a (bits 0x2, 0x8 and 0x10), registered
                // in slot 1.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.showCount
                        settingsViewModelShowCount = settingsViewModel.getShowCount();
                    }
                    updateRegistration(1, settingsViewModelShowCount);

                    if (settingsViewModelShowCount != null) {
                        // read settingsViewModel.showCount.get()
                        showCountChecked = settingsViewModelShowCount.get();
                    }
                }

                // The same steps for showTitle run under 0x1c (bits 0x4, 0x8 and 0x10), registered
                // in slot 2.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (settingsViewModel != null) {
                        // read settingsViewModel.showTitle
                        settingsViewModelShowTitle = settingsViewModel.getShowTitle();
                    }
                    updateRegistration(2, settingsViewModelShowTitle);

                    if (settingsViewModelShowTitle != null) {
                        // read settingsViewModel.showTitle.get()
                        showTitleChecked = settingsViewModelShowTitle.get();
                    }
                }
        }

        boolean editableOrScheduled = false;
        boolean settingsDivider = false;

        if ((dirtyFlags & 0x18L) != 0) {
            // Worked case: editable false and scheduled true gives true, while both false gives
            // false.
            editableOrScheduled = settingsViewModelEditable ? true : settingsViewModelScheduled;
            if ((dirtyFlags & 0x18L) != 0) {
                if (editableOrScheduled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // the divider is shown when any setting below it is shown
            settingsDivider = editableOrScheduled ? true : settingsViewModelPinned;
        }
        // Listeners are attached only on a full rebind, not when the view model is swapped,
        // because the click callbacks and inverse listeners read mSettingsViewModel when they
        // fire.
        if ((dirtyFlags & 0x10L) != 0) {
            this.fourthLabel.setOnClickListener(privacyClickListener);
            // null is passed as the checked listener and firstToggleListener as the inverse
            // listener, so a user toggle calls firstToggleListener.onChange.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, firstToggleListener);
            this.firstLabel.setOnClickListener(setting3ClickListener);
            this.thirdLabel.setOnClickListener(setting6ClickListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, thirdToggleListener);
        }
        // Visibility, enabled state and alpha follow the plain getters, so they change only with
        // bit 0x8 or 0x10. firstLabel is enabled and opaque only when archived is true, and
        // thirdLabel only when hidden is true.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setVisible(this.fourthLabel, settingsViewModelDraft);
            BindingAdapters.setVisible(this.secondLabel, settingsViewModelPinned);
            BindingAdapters.setVisible(this.firstSwitch, settingsViewModelPinned);
            BindingAdapters.setVisible(this.divider, settingsDivider);
            this.firstLabel.setEnabled(settingsViewModelArchived);
            BindingAdapters.setVisible(this.firstLabel, settingsViewModelFeatured);
            this.thirdLabel.setEnabled(settingsViewModelHidden);
            BindingAdapters.setVisible(this.thirdLabel, settingsViewModelAllowComments);
            BindingAdapters.setVisible(this.subtitleView, settingsViewModelEditable);
            BindingAdapters.setVisible(this.secondSwitch, settingsViewModelEditable);
            BindingAdapters.setVisible(this.titleView, settingsViewModelScheduled);
            BindingAdapters.setVisible(this.thirdSwitch, settingsViewModelScheduled);
            // View.setAlpha exists from API level 11 onward, so older devices get the enabled
            // change without the fade.
            if(getBuildSdkInt() >= 11) {
                this.firstLabel.setAlpha(shouldShowThirdSettingAlpha);
                this.thirdLabel.setAlpha(shouldShowSecondSettingAlpha);
            }
        }
        // setChecked runs for the switch's own bit, a view model swap or a full rebind. The
        // adapter touches the switch only when the state differs, so the write-back from
        // firstToggleListener does not loop.
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, showDescriptionChecked);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, showCountChecked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, showTitleChecked);
        }
    }
}
