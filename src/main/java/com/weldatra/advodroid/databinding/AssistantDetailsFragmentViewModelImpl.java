/*
 * Binds the assistant details screen from a HeaderCardModel and two ObservableBooleans. Each
 * setter stores its value, sets a dirty bit and requests a rebind. The card's title field and the
 * two flags are registered as observed local fields 0, 1 and 2, and their notifications set the
 * matching bit through onFieldChange. executeBindings snapshots and clears the bits, reads only
 * the values whose bits are set, then pushes text, images and visibility to the views, each view
 * group guarded by its own mask.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AssistantDetailsFragmentViewModelImpl extends AssistantDetailsFragmentViewModel  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that only need lookup are found by id at indices 8 to 13; indices 0 to 7 are the views
     * found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.weldatra.advodroid.R.id.toolbar_details, 8);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.appbar_stub, 9);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.content_list_multistate, 10);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.swipe_container, 11);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.content_list, 12);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.loading, 13);
    }

    public AssistantDetailsFragmentViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public AssistantDetailsFragmentViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the header card's title field, 1 is secondaryFlag and 2 is
        // progressFlag.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.weldatra.advodroid.customviews.AspectRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.motionLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerImage.setTag(null);
        this.iconView.setTag(null);
        this.contentContainer.setTag(null);
        this.descriptionText.setTag(null);
        this.loadingText.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x10, which every mask in executeBindings includes, so the
        // first pass updates every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 68, 91 and 52 select the header card, the secondary flag and the progress flag; any
        // other id returns false.
        if (68 == variableId) {
            setHeaderCard((com.weldatra.advodroid.assistantredux.models.HeaderCardModel) variable);
        }
        else if (91 == variableId) {
            setSecondaryFlag((androidx.databinding.ObservableBoolean) variable);
        }
        else if (52 == variableId) {
            setProgressFlag((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderCard(com.weldatra.advodroid.assistantredux.models.HeaderCardModel HeaderCard) {
        // The card is stored without a registration; its title field is registered later, in
        // executeBindings, because it is reached only through the card.
        this.mHeaderCard = HeaderCard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setSecondaryFlag(androidx.databinding.ObservableBoolean SecondaryFlag) {
        // Registering under slot 1 moves the listener off any previous flag, so only the current
        // flag's changes set bit 0x2.
        updateRegistration(1, SecondaryFlag);
        this.mSecondaryFlag = SecondaryFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setProgressFlag(androidx.databinding.ObservableBoolean ProgressFlag) {
        updateRegistration(2, ProgressFlag);
        this.mProgressFlag = ProgressFlag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderCardTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSecondaryFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProgressFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report a new value with field id 0; these handlers
     * ignore any other id.
     */
    public final boolean onChangeHeaderCardTitleField(androidx.databinding.ObservableField<java.lang.String> HeaderCardTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryFlag(androidx.databinding.ObservableBoolean SecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProgressFlag(androidx.databinding.ObservableBoolean ProgressFlag, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.models.HeaderCardModel headerCard = mHeaderCard;
        java.lang.String headerCardTitleFieldGet = null;
        java.lang.String headerCardFooter = null;
        androidx.databinding.ObservableBoolean secondaryFlag = mSecondaryFlag;
        java.lang.String headerCardDescription = null;
        androidx.databinding.ObservableBoolean progressFlag = mProgressFlag;
        java.lang.String headerCardActionLabel = null;
        androidx.databinding.ObservableField<java.lang.String> headerCardTitleField = null;
        boolean headerCardActionLabelEmpty = false;

        // 0x19 is title field, card or full rebind; the nested 0x18 leaves out the title-field
        // bit, so a title-only change (0x1) re-reads the title but not the footer, description or
        // action label.
        if ((dirtyFlags & 0x19L) != 0) {

                    if (headerCard != null) {
                        headerCardTitleField = headerCard.titleField;
                    }
                    // Re-points slot 0 at the current card's title field, or drops the listener
                    // when the card or its field is null.
                    updateRegistration(0, headerCardTitleField);

                    if (headerCardTitleField != null) {
                        headerCardTitleFieldGet = headerCardTitleField.get();
                    }
            if ((dirtyFlags & 0x18L) != 0) {

                        if (headerCard != null) {
                            headerCardFooter = headerCard.footer;
                            headerCardDescription = headerCard.description;
                            headerCardActionLabel = headerCard.actionLabel;
                        }

                    // True when the action label has non-whitespace text; it drives
                    // descriptionText's visibility below.
                    headerCardActionLabelEmpty = org.apache.commons.lang3.StringUtils.isNotBlank(headerCardActionLabel);
            }
        }
        boolean secondaryFlagGet = false;
        boolean progressFlagGet = false;
        // A null or unchanged flag leaves false here, and that false is what setVisible receives
        // below.
        if ((dirtyFlags & 0x12L) != 0 && secondaryFlag != null) {
                secondaryFlagGet = secondaryFlag.get();
        }
        if ((dirtyFlags & 0x14L) != 0 && progressFlag != null) {
                progressFlagGet = progressFlag.get();
        }
        // Runs on a card change or a full rebind: titleText shows the description, the icon is
        // loaded from footer with 10.0f rounding on all corners, and descriptionText shows the
        // action label with its visibility taken from the non-blank check.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, headerCardDescription);
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindHeaderImage(this.headerImage, headerCard);
            com.weldatra.advodroid.util.BindingAdapters.loadRoundedImage(this.iconView, headerCardFooter, 10.0f, com.weldatra.advodroid.imageloading.RoundCornerType.ALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, headerCardActionLabel);
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.descriptionText, headerCardActionLabelEmpty);
        }
        // progressFlag.set(true) notifies field id 0 and sets 0x4; the next pass then matches only
        // 0x14, so only subtitleText is touched.
        if ((dirtyFlags & 0x14L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.subtitleText, progressFlagGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.contentContainer, secondaryFlagGet);
        }
        // loadingText takes the header title, refreshed on a title-field change as well as on a
        // card change.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingText, headerCardTitleFieldGet);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: headerCard title field
        0x2L: secondaryFlag
        0x4L: progressFlag
        0x8L: headerCard
        0x10L: full rebind
    flag mapping end*/
}
