/*
 * Binds a shortlist card layout to a ShortListCardModel and a click handler, using bits in
 * mDirtyFlags to decide which views to refresh. Setters and observable change callbacks OR bits
 * into the flags and request a rebind. executeBindings takes and clears the flags under the lock,
 * reads only the model values whose bits are set, and passes them to static binder methods on
 * ShortListCardModel. The list binder gets both the previous and the current list and model.
 * Clicks on titleView go through one callback object that forwards to the handler with the view's
 * context.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ShortlistCardBindingImpl extends ShortlistCardBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps titleicon to slot 5 and dataList to slot 6, so mapBindings stores references to these
     * views even though no expression binds them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.titleicon, 5);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.dataList, 6);
    }
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView mboundView2;
    // values from the last data list binding, handed to the adapter as the previous state
    public androidx.databinding.ObservableArrayList oldDataList;
    public com.weldatra.advodroid.userprofile.cards.ShortListCardModel oldModel;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ShortlistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array from the root. Slots 0–4 hold the tagged views and
        // slots 5–6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ShortlistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the data list and slot 1 the model, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag used to find the view during mapping; contentLayout gets its real tag
        // later, in the full-refresh step of executeBindings.
        this.contentLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.multiStateView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeneres
        clickListener = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it, so
                // one pass re-runs every step, including the one-time tag and listener setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 24 routes to setClickHandler and 40 to setModel; any other id returns false to show
        // the variable was not taken.
        if (24 == variableId) {
            setClickHandler((com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler ClickHandler) {
        // The handler is not observed, and its bit 0x4 appears in no mask in executeBindings, so a
        // new handler changes no view and is only read at click time.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setModel(com.weldatra.advodroid.userprofile.cards.ShortListCardModel Model) {
        // Registering slot 1 moves the change listener from the previous model to this one, so
        // later property changes reach onFieldChange case 1.
        this.updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class that flags were set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDataList((androidx.databinding.ObservableArrayList) object, fieldId);
            case 1 :
                return onChangeModelModel((com.weldatra.advodroid.userprofile.cards.ShortListCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDataList(androidx.databinding.ObservableArrayList ModelDataList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 re-runs only the list step (mask 0x23), not the title or visibility
                    // steps.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelModel(com.weldatra.advodroid.userprofile.cards.ShortListCardModel ModelModel, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit 0x2 as replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList ModelDataList = null;
        int ModelCardTypeId = 0;
        boolean modelIncomplete = false;
        boolean notModelIncomplete = false;
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel model = mModel;

        // 0x3b is every bit except the handler's 0x4. When none of them is set, the locals keep
        // their defaults of 0, null and false.
        if ((dirtyFlags & 0x3bL) != 0) {



                if ((dirtyFlags & 0x32L) != 0) {
                        if (model != null) {
                            // read model.cardTypeId
                            ModelCardTypeId = model.getItemCount();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (model != null) {
                            // read model.dataList
                            ModelDataList = model.getPreviewItems();
                        }
                    // Registers slot 0 with the current list, or with null when there is no model,
                    // which stops observation of the old list. For example, setModel sets 0x2, and
                    // 0x2 & 0x23 is nonzero, so the new list is read and observed.
                    updateRegistration(0, ModelDataList);
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        if (model != null) {
                            // read model.incomplete
                            modelIncomplete = model.isExpanded();
                        }
                    // read !model.incomplete
                    notModelIncomplete = !modelIncomplete;
                }
        }
        // Runs only after invalidateAll, so the header tag and click listener are set once per
        // full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentLayout.setTag("SHORT_LIST_CARD_HEADER");
            this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.contentLayout, notModelIncomplete);
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.showEmptyState(this.multiStateView, modelIncomplete, model);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.bindTitleRow(this.mboundView2, this.titleView, this.avatarView, model);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // oldDataList and oldModel are null on the first pass; otherwise they hold what this
            // call received last time.
            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.bindListView(this.multiStateView, oldDataList, oldModel, ModelDataList, model);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.weldatra.advodroid.userprofile.cards.ShortListCardModel.updateSeeAllVisibility(this.titleView, model, ModelCardTypeId);
        }
        // Uses the same mask as the list step, so the stored pair always matches the last
        // arguments given to bindListView.
        if ((dirtyFlags & 0x23L) != 0) {
                oldDataList = ModelDataList;
                oldModel = model;
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ModelClickHandler
        com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler ModelClickHandler = mClickHandler;
        // model
        com.weldatra.advodroid.userprofile.cards.ShortListCardModel model = mModel;
        // ModelClickHandler != null
        boolean ModelClickHandlerJavaLangObjectNull = false;

        ModelClickHandlerJavaLangObjectNull = (ModelClickHandler) != (null);
        // Handler and model are read once into locals. A click with no handler or no view does
        // nothing, while a null model is passed on as is.
        if ((ModelClickHandlerJavaLangObjectNull) && ((callbackArg_0) != (null))) {

            ModelClickHandler.onCardClicked(callbackArg_0.getContext(), model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
