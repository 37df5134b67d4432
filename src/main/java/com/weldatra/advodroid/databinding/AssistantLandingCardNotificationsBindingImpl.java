/*
 * Binds the notifications card: the clear-all button, the nested header binding, the item list
 * container and the multi-state view. Three variables (model, data fetcher, handler) and four of
 * the model's observables each own a bit of mDirtyFlags. Setters and observable callbacks set
 * those bits and request a rebind. executeBindings copies and clears them, re-reads and
 * re-registers only the affected observables, and derives two extra bits from whether the item
 * list is empty. It then updates each view whose mask matches and finally runs the header's own
 * bindings. Root and clear-all clicks go through _internalCallbackOnClick, which reads the current
 * handler and model at click time.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AssistantLandingCardNotificationsBindingImpl extends AssistantLandingCardNotificationsBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) holds one included header layout, and mapBindings puts its binding in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"assistant_landing_header"}, new int[] {4}, new int[] {com.weldatra.advodroid.R.layout.assistant_landing_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback31;
    @Nullable
    public final android.view.View.OnClickListener mCallback30;

    public AssistantLandingCardNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the multi-state view, 2 the items container, 3 the
        // clear-all button and 4 the header binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantLandingCardNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 is model.visibleCount, 1 the header, 2 ackState, 3 sortOrder
        // and 4 items, matching onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[3]
            , (com.weldatra.advodroid.databinding.AssistantLandingHeaderBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[1]
            );
        this.clearAllButton.setTag(null);
        // Makes this binding the header's container, so a rebind the header requests is routed
        // through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is present in every view mask, so the next pass refreshes everything
                // and attaches both click listeners.
                mDirtyFlags = 0x100L;
        }
        // The nested header is invalidated as well so that it also redraws fully when
        // executeBindingsOn runs it.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the header alone counts as pending for the whole card.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 40 selects the model, 60 the data fetcher and 1 the handler; other ids return false.
        if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistantredux.models.NotificationCardModel) variable);
        }
        else if (60 == variableId) {
            setDataFetcher((com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper) variable);
        }
        else if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.weldatra.advodroid.assistantredux.models.NotificationCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every read mask and in the header, empty-state and retry masks, so a
            // new model redoes nearly all of the work.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setDataFetcher(@Nullable com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper DataFetcher) {
        this.mDataFetcher = DataFetcher;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0x160, so a new data fetcher only reruns
            // bindRetryClick.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x80 is in masks 0x1a8 and 0x1a0, so a new handler rebuilds the card items and
            // the empty state; the click paths read mHandler when the click happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelViewState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeHeader((com.weldatra.advodroid.databinding.AssistantLandingHeaderBinding) object, fieldId);
            case 2 :
                return onChangeModelAckState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelBadgeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelViewState(androidx.databinding.ObservableInt ModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(com.weldatra.advodroid.databinding.AssistantLandingHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in none of the masks in executeBindings, so a header change marks
                    // the flags without refreshing any of this card's own views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAckState(androidx.databinding.ObservableField<java.lang.String> ModelAckState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBadgeCount(androidx.databinding.ObservableInt ModelBadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(androidx.databinding.ObservableArrayList ModelItems, int fieldId) {
        if (fieldId == 0) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock so that changes arriving mid-pass
            // wait for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt modelViewState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelAckStateGetIsEmpty = false;
        java.lang.String modelAckStateGet = null;
        com.weldatra.advodroid.assistantredux.models.NotificationCardModel model = mModel;
        int androidxDatabindingViewDataBindingSafeUnboxModelViewState = 0;
        androidx.databinding.ObservableField<java.lang.String> modelAckState = null;
        boolean modelItemsSize0 = false;
        int modelItemsSize = 0;
        androidx.databinding.ObservableArrayList modelItems = null;
        androidx.databinding.ObservableInt modelBadgeCount = null;
        com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper dataFetcher = mDataFetcher;
        int androidxDatabindingViewDataBindingSafeUnboxModelBadgeCount = 0;
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
        boolean modelViewStateInt0 = false;
        boolean modelItemsSize0ModelViewStateInt0 = false;

        // 0x1fd covers every stored bit except the header's; the branches below each pick out the
        // bits their observable depends on.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.viewState
                        modelViewState = model.visibleCount;
                    }
                    // The observable read here is the model's visibleCount. Registering it, even
                    // as null, moves the listener off a previous model's field.
                    updateRegistration(0, modelViewState);

                if (modelViewState != null) {
                    // read model.viewState.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelViewState = modelViewState.get();
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (model != null) {
                        // read model.ackState
                        modelAckState = model.ackState;
                    }
                    updateRegistration(2, modelAckState);

                if (modelAckState != null) {
                    // read model.ackState.get()
                    modelAckStateGet = modelAckState.get();
                }


                // Despite the variable's name, this holds isNotBlank: true only for non-null text
                // with a non-whitespace character. For example, ackState "  " disables the
                // clear-all button.
                androidxDatabindingViewDataBindingSafeUnboxModelAckStateGetIsEmpty = org.apache.commons.lang3.StringUtils.isNotBlank(modelAckStateGet);
            }
            // Mask 0x131 includes the viewState bit 0x1 as well as the items bit, because
            // clear-all visibility depends on both.
            if ((dirtyFlags & 0x131L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.items;
                    }
                    updateRegistration(4, modelItems);


                    if (modelItems != null) {
                        // read model.items.size()
                        modelItemsSize = modelItems.size();
                    }


                    // read model.items.size() > 0
                    modelItemsSize0 = (modelItemsSize) > (0);
                    // These two bits exist only in the local copy of the flags and pick which
                    // later branch runs; they are never stored in mDirtyFlags.
                    if (modelItemsSize0) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
            }
            if ((dirtyFlags & 0x1a8L) != 0) {

                    if (model != null) {
                        // read model.badgeCount
                        modelBadgeCount = model.sortOrder;
                    }
                    updateRegistration(3, modelBadgeCount);

                if (modelBadgeCount != null) {
                    // read model.badgeCount.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelBadgeCount = modelBadgeCount.get();
                }
            }
        }
        // the view state only matters when the list has items
        if ((dirtyFlags & 0x400L) != 0) {

                // Re-reading visibleCount here covers passes where only items changed. In that
                // case bit 0x1 is unset, so the earlier read was skipped and the value would still
                // be 0.
                if (model != null) {
                    modelViewState = model.visibleCount;
                }
                updateRegistration(0, modelViewState);

            if (modelViewState != null) {
                androidxDatabindingViewDataBindingSafeUnboxModelViewState = modelViewState.get();
            }

            // If the list is empty, this block is skipped and modelViewStateInt0 keeps its false
            // default.
            modelViewStateInt0 = (androidxDatabindingViewDataBindingSafeUnboxModelViewState) == (0);
        }
        if ((dirtyFlags & 0x131L) != 0) {

                // model.items.size() > 0 && model.viewState.get() == 0
                modelItemsSize0ModelViewStateInt0 = ((modelItemsSize0) ? (modelViewStateInt0) : (false));
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listeners are attached only on a fully invalidated pass; both objects are built
            // once in the constructor.
            this.clearAllButton.setOnClickListener(mCallback31);
            this.mboundView0.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            this.clearAllButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelAckStateGetIsEmpty);
        }
        if ((dirtyFlags & 0x131L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.clearAllButton, modelItemsSize0ModelViewStateInt0);
        }
        if ((dirtyFlags & 0x120L) != 0) {

                // The header receives the same model object; its own pass at the end of this
                // method draws it.
                mboundView1.setModel(model);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            // Runs for a change in sortOrder, the handler, the model or a full refresh.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindCardItems(this.mboundView2, model, androidxDatabindingViewDataBindingSafeUnboxModelBadgeCount, handler);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The multi-state view's state is the current visibleCount value, or 0 when the model
            // or the observable is null.
            this.mboundView3.setViewState(androidxDatabindingViewDataBindingSafeUnboxModelViewState);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindEmptyState(this.mboundView3, model, handler);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.bindRetryClick(this.mboundView3, model, dataFetcher);
        }
        // Runs the header's pending bindings in the same pass, after setModel above, so the header
        // shows the model as of this pass.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // handler
                com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
                // model
                com.weldatra.advodroid.assistantredux.models.NotificationCardModel model = mModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler != null && model != null
                boolean handlerJavaLangObjectNullModelJavaLangObjectNull = false;
                // model.ackState
                androidx.databinding.ObservableField<java.lang.String> modelAckState = null;
                // model.ackState.get()
                java.lang.String modelAckStateGet = null;



                // Dismissal needs both the handler and the model; without either, the click does
                // nothing.
                handlerJavaLangObjectNull = (handler) != (null);
                handlerJavaLangObjectNullModelJavaLangObjectNull = (handlerJavaLangObjectNull) && ((model) != (null));
                if (handlerJavaLangObjectNullModelJavaLangObjectNull) {



                    modelAckState = model.ackState;

                    // A null ackState observable skips the call, while a non-null observable
                    // holding null still calls dismissNotification with null.
                    if (modelAckState != null) {
                        modelAckStateGet = modelAckState.get();

                        handler.dismissNotification(modelAckStateGet, "ADV:NotificationCard:clearall");
                    }
                }
                break;
            }
            case 1: {
                // handler
                com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = mHandler;
                // model
                com.weldatra.advodroid.assistantredux.models.NotificationCardModel model = mModel;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                // Only the handler is checked, so openNotificationCard may receive a null model.
                if (handlerJavaLangObjectNull) {



                    handler.openNotificationCard(model);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.viewState
        flag 1 (0x2L): header
        flag 2 (0x4L): model.ackState
        flag 3 (0x8L): model.badgeCount
        flag 4 (0x10L): model.items
        flag 5 (0x20L): model
        flag 6 (0x40L): dataFetcher
        flag 7 (0x80L): handler
        flag 8 (0x100L): null
        flag 9 (0x200L): model.items is empty
        flag 10 (0x400L): model.items is not empty
    flag mapping end*/
}
