/*
 * Binds a notification card model to its row. The caption goes to the title view and the title to
 * the subtitle view. The image URL decides whether the icon is visible and is loaded together with
 * the date text. setModel registers the model as an observable, so its property changes arrive
 * through onFieldChange as dirty bits. executeBindings reads and clears those bits under the
 * object lock. The handler is only stored: no view or listener here reads it.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;

import org.apache.commons.lang3.StringUtils;

public class AssistantLandingItemNotificationBindingImpl extends AssistantLandingItemNotificationBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has no binding expression, so it is found by its id and placed at index 4
        // instead of being located by a tag.
        sViewsWithIds.put(R.id.bottom_barrier, 4);
    }
    // views
    public final com.weldatra.advodroid.customviews.SwipeLayout mboundView1;
    // dirty bits: 0x1 model, 0x4 model field 4 changed, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public AssistantLandingItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the swipe root, 1 the title, 2 the subtitle, 3 the icon and 4 the
        // barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public AssistantLandingItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setModel fills.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView1 = (com.weldatra.advodroid.customviews.SwipeLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Both later masks, 0xd and 0x9, include it.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setModel((com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        // Stores the handler without a dirty bit or a rebind, since no binding reads it.
        this.mHandler = Handler;
    }
    public void setModel(com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel Model) {
        // Moves the slot-0 observer to the new model before the field is assigned, so later
        // property changes on it reach onFieldChange with local id 0.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                // Slot 0 is the only registered observable, so any other local id returns false.
                return onModelChanged((com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(com.weldatra.advodroid.assistantredux.models.NotificationCardItemModel Model, int fieldId) {
        // Field id 0 marks the whole model dirty (0x1). Field id 4 sets only 0x4, which refreshes
        // just the caption. Other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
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
        com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel model = mModel;
        java.lang.String modelLabelV = null;
        java.lang.String modelTitleV = null;
        java.lang.String modelTitle2V = null;
        java.lang.String modelImageurlV = null;
        boolean modelImageurlFlag = false;

        if ((dirtyFlags & 0xdL) != 0) {


            // Title, date text and image URL are re-read only on a model change or a full rebind
            // (0x9).
            if ((dirtyFlags & 0x9L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitleV = model.title;
                        // read model.title2
                        modelTitle2V = model.dateText;
                        // read model.imageurl
                        modelImageurlV = model.imageUrl;
                    }

                    // isNotBlank is false for a null, empty or whitespace-only string, so a null
                    // model or a blank URL hides the icon.
                    modelImageurlFlag = StringUtils.isNotBlank(modelImageurlV);
            }
            // The caption is read whenever any bit of 0xd is set, including a field-4 change
            // alone.
            if (model != null) {
                // read model.label
                modelLabelV = model.caption;
            }
        }
        // Example: if only field 4 changed, dirtyFlags is 0x4. 0x4 & 0xd is nonzero, so the
        // caption is re-read and written to titleView, while 0x4 & 0x9 is 0, so the icon and
        // subtitle keep their current values.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelLabelV);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                com.weldatra.advodroid.util.BindingAdapters.setVisible(this.iconView, modelImageurlFlag);
                // Visibility is set before loading, and the loader still receives the URL when it
                // is blank.
                com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadImageWithBackground(this.iconView, modelImageurlV, modelTitle2V);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelTitleV);
        }
    }
}
