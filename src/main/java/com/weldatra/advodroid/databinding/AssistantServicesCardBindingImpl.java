/*
 * Binds a services card layout to a ServicesCardModel, a helper and a handler. Four observable
 * fields of the model sit in slots 0–3 and, like the setters, only set bits in mDirtyFlags.
 * executeBindings clears the bits and updates just the views whose masks include a set bit. Each
 * mask also includes the model bit 0x40 and invalidate-all 0x80, so replacing the model refreshes
 * everything tied to it. The helper and handler are not observed and only affect the bindings that
 * use them.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssistantServicesCardBindingImpl extends AssistantServicesCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The "see all" view is found only by id and is never tagged, so its tag is left alone.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.see_all, 5);
    }
    /**
     * Root layout kept only here, not on the abstract class; it has no bound values.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AssistantServicesCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AssistantServicesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tagged views; 4 observed fields match onFieldChange
        // cases 0–3.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiState.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with invalidate-all, which every mask in
                // executeBindings contains.
                mDirtyFlags = 0x80L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 title field, 1 view-state int, 2 see-all int, 3 icon int, as registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onViewStateChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onSeeAllChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onIconChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewStateChanged(androidx.databinding.ObservableInt ViewState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSeeAllChanged(androidx.databinding.ObservableInt SeeAll, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableInt Icon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; the handler and helper setters never register observation.
        if (60 == variableId) {
            setHelper((com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper) variable);
        }
        else if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistantredux.models.ServicesCardModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // 0x20 appears only in mask 0xe4, so a new handler only re-runs bindCardItems.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(com.weldatra.advodroid.assistantredux.models.ServicesCardModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x40 is in every field mask, so a new model re-reads all four fields and
            // re-registers their slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setHelper(com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper Helper) {
        this.helper = Helper;
        synchronized(this) {
            // 0x10 appears only in mask 0xd0, which drives bindRetryClick.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper helper = this.helper;
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = this.handler;
        com.weldatra.advodroid.assistantredux.models.ServicesCardModel model = this.model;
        java.lang.String titleText = null;
        int viewStateValue = 0;
        java.lang.String titleTextModelGetValue = null;
        int viewStateValueInt = 0;
        int seeAllValue = 0;
        androidx.databinding.ObservableField titleModelTitle = null;
        androidx.databinding.ObservableInt viewStateModelViewState = null;
        androidx.databinding.ObservableInt iconModelIcon = null;
        int iconValueInt = 0;
        int seeAllValueInt = 0;
        androidx.databinding.ObservableInt seeAllModelSeeAll = null;
        int iconValue = 0;

        // 0xff is any of the eight bits in the flag table.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is title, model or invalidate-all.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.title
                        titleModelTitle = model.titleField;
                    }
                    // Registers even when null, so a replaced or cleared model's old field stops
                    // driving slot 0.
                    updateRegistration(0, titleModelTitle);
                    if (titleModelTitle != null) {
                        // read model.title.get()
                        titleTextModelGetValue = (java.lang.String) titleModelTitle.get();
                    }


                    // read model.title.get()
                    titleText = titleTextModelGetValue;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.viewState
                        viewStateModelViewState = model.visibleCount;
                    }
                    updateRegistration(1, viewStateModelViewState);
                    // A null field leaves the int at 0, and that 0 is what setViewState receives.
                    if (viewStateModelViewState != null) {
                        // read model.viewState.get()
                        viewStateValueInt = viewStateModelViewState.get();
                    }


                    // read model.viewState.get()
                    viewStateValue = viewStateValueInt;
            }
            // 0xe4 also contains the handler bit, so a handler change re-reads this field too.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (model != null) {
                        // read model.seeAll
                        seeAllModelSeeAll = model.sortOrder;
                    }
                    updateRegistration(2, seeAllModelSeeAll);
                    if (seeAllModelSeeAll != null) {
                        // read model.seeAll.get()
                        seeAllValueInt = seeAllModelSeeAll.get();
                    }


                    // read model.seeAll.get()
                    seeAllValue = seeAllValueInt;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.icon
                        iconModelIcon = model.iconResId;
                    }
                    updateRegistration(3, iconModelIcon);
                    if (iconModelIcon != null) {
                        // read model.icon.get()
                        iconValueInt = iconModelIcon.get();
                    }


                    // read model.icon.get()
                    iconValue = iconValueInt;
            }
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            // Receives the model, the int read from sortOrder, and the handler; runs for
            // sortOrder, handler, model or invalidate-all changes.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindCardItems(this.container, model, seeAllValue, handler);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Sets whatever int was read, including 0 when nothing could be read.
            this.icon.setImageResource(iconValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.multiState.setViewState(viewStateValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // 0xd0 is helper, model or invalidate-all; both values are passed through even if
            // null.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindRetryClick(this.multiState, model, helper);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null model or title gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.viewState
        flag 2 (0x4L): model.seeAll
        flag 3 (0x8L): model.icon
        flag 4 (0x10L): helper
        flag 5 (0x20L): handler
        flag 6 (0x40L): model
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
