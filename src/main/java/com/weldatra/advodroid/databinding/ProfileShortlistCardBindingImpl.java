/*
 * Binds a shortlist card layout to a ShortListCardModel and a ShortListCardModelClickHandler. It
 * observes two things: the model itself as local field 1, and the model's preview item list as
 * local field 0, which is re-registered each time that list is read. executeBindings turns the
 * dirty bits into reads of the item count, the preview items and the expanded state, and hands
 * them to static helpers on ShortListCardModel. The list helper also receives the list and model
 * from the previous pass, kept in mOldDataVal and mOldModel.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.BindingAdapters;

public class ProfileShortlistCardBindingImpl extends ProfileShortlistCardBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.titleicon, 5);
        // Slots 5 and 6 are located by id and slots 0 to 4 by layout tag, 7 slots in all. Slot 6,
        // dataList, becomes the parent's rootLayout field, while slot 0 is kept here as
        // mboundView0.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.dataList, 6);
    }
    public final ConstraintLayout mboundView0;
    public final Group mboundView3;
    public final View.OnClickListener mCallback1;
    // values passed to the previous bindList call
    public ObservableArrayList mOldDataVal;
    public ShortListCardModel mOldModel;

    public ProfileShortlistCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProfileShortlistCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[6]
            , (SCMultiStateView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.multiStateView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is preview list content, 0x2 a new model or whole-model change, 0x4
                // the click handler, 0x8 model field 58, 0x10 model field 134, and 0x20 a full
                // rebind.
                mDirtyFlags = 0x20L;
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
        // Ids 24 and 40 route to the setters; any other id returns false.
        if (24 == variableId) {
            setClickHandler((ShortListCardModelClickHandler) variable);
        }
        else if (40 == variableId) {
            setModel((ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(ShortListCardModelClickHandler ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 lies outside every mask in executeBindings, because the handler is read only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setModel(ShortListCardModel Model) {
        // Local field 1 tracks the model. Local field 0 is left for the preview list, which is
        // registered in executeBindings.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((ObservableArrayList) object, fieldId);
            case 1 :
                return onModelChanged((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(ObservableArrayList List, int fieldId) {
        // Only field id 0 is accepted from the list registration. It sets bit 0x1, which lies in
        // mask 0x23 and so rebinds the list view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelChanged(ShortListCardModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 134) {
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
            mDirtyFlags = 0;
        }
        ShortListCardModel model = this.model;
        int modelItemCount = 0;
        boolean modelExpanded = false;
        boolean notModelExpanded = false;
        ObservableArrayList listBaseItemCardModels = null;

        // 0x3b is every bit except the click handler bit 0x4. Example: a change of model field 58
        // sets 0x8, which falls only in 0x2a, so just the item count is read and only
        // updateSeeAllVisibility runs.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.itemCount
                        modelItemCount = model.getItemCount();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (model != null) {
                        // read model.previewItems
                        listBaseItemCardModels = model.getPreviewItems();
                    }
                // Re-registers local field 0 on the list just read, so that if the model returns a
                // different list object, changes to the old one stop arriving. With a null model
                // the list is null.
                updateRegistration(0, listBaseItemCardModels);
            }
            // Field 134 sets 0x10, which together with 0x2 and 0x20 forms mask 0x32, so it drives
            // expanded. A null model leaves expanded false, and the Group gets true.
            if((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.expanded
                        modelExpanded = model.isExpanded();
                    }


                    // read !model.expanded
                    notModelExpanded = !modelExpanded;
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.mboundView3, notModelExpanded);
            ShortListCardModel.showEmptyState(this.multiStateView, modelExpanded, model);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The old list and model come from the previous pass and are null on the first one.
            ShortListCardModel.bindListView(this.multiStateView, this.mOldDataVal, this.mOldModel, listBaseItemCardModels, model);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ShortListCardModel.updateSeeAllVisibility(this.titleText, model, modelItemCount);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The title row is rebound only on a new model or a full rebind (mask 0x22).
            ShortListCardModel.bindTitleRow(this.subtitleText, this.titleText, this.iconView, model);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Saved after the helper runs, so the next pass can hand them over as the previous
            // values. They change under the same mask as the call.
            this.mOldDataVal = listBaseItemCardModels;
            this.mOldModel = model;
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ShortListCardModel model = this.model;
        View callbackArg0 = callbackArg_0;
        ShortListCardModelClickHandler clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            // A null view is skipped because its Context is needed. The model is read at click
            // time and may be null.
            if((callbackArg_0) != (null)) {

                clickHandler.onCardClicked(callbackArg0.getContext(), model);
            }
        }
    }
    // bit set of bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
