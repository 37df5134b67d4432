/*
 * Binds a HeaderCardModel onto an intro card. Replacing the model or invalidating sets dirty bits
 * that rebind the plain text and image fields. The model's observable title field is re-registered
 * on every pass, so a later change to its value triggers a cheaper pass that updates only the body
 * text. executeBindings snapshots and clears the bits under the lock, then applies only the
 * updates whose masks intersect them.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class IntroCardBindingImpl extends IntroCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id: all six slots are located through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    /**
     * Kept here because the base class has no field for the root ConstraintLayout, which sits in
     * slot 0.
     */
    public final ConstraintLayout mRootLayout;

    public IntroCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public IntroCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the model's titleField, registered in executeBindings.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (AspectRatioImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.cardImage.setTag(null);
        this.iconImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.actionText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 means the titleField value changed, 0x2 means the model was
                // replaced, and 0x4 means a full refresh.
                mDirtyFlags = 0x4L;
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
        if (40 == variableId) {
            setModel((HeaderCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No observer is registered here. executeBindings registers the new model's titleField on the
     * next pass, because 0x2 lies in the 0x7 mask.
     */
    public void setModel(HeaderCardModel model) {
        this.mModel = model;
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
                return onChangeModelField((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the ObservableField's own value changed. Any other id is ignored.
     */
    private boolean onChangeModelField(ObservableField ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeaderCardModel model = mModel;
        // 0x7 matches any of the three bits, so the title is reread and re-registered on every
        // pass that has work.
        long titleFlags = dirtyFlags & 0x7L;
        String modelFooter = null;
        ObservableField modelTitle = null;
        String modelActionLabel = null;
        Object modelTitleValue = null;
        String modelDescription = null;
        boolean modelHasActionLabel = false;

        if (titleFlags != 0) {
                if (model != null) {
                    modelTitle = model.titleField;
                }
                // Re-pointing the registration each pass keeps the observer on the current model's
                // field. When the model is null, a null field is registered.
                updateRegistration(0, modelTitle);

                if (modelTitle != null) {
                    modelTitleValue = modelTitle.get();
                }

            // These plain fields have no observer, so a change to them shows only after setModel
            // or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        modelFooter = model.footer;
                        modelActionLabel = model.actionLabel;
                        modelDescription = model.description;
                    }

                    // A blank action label hides actionText, while its text is still set.
                    modelHasActionLabel = StringUtils.isNotBlank(modelActionLabel);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // titleText receives the description, and bodyText below receives the titleField
            // value.
            TextViewBindingAdapter.setText(this.titleText, modelDescription);
            AssistantBinderAdapters.bindHeaderImage(this.cardImage, model);
            // The footer string is the image source for iconImage, loaded with a 10.0 corner
            // radius on all corners.
            BindingAdapters.loadRoundedImage(this.iconImage, modelFooter, 10.0F, RoundCornerType.ALL);
            TextViewBindingAdapter.setText(this.actionText, modelActionLabel);
            BindingAdapters.setVisible(this.actionText, modelHasActionLabel);
        }
        // For example, titleField.set sets only 0x1: titleFlags is nonzero but 0x6 misses, so only
        // bodyText changes.
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.bodyText, (CharSequence) modelTitleValue);
        }
    }
}
