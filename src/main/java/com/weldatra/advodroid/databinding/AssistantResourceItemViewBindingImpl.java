/*
 * Binds a ResourcesCardItemModel to a list item that shows a title, a description and a thumbnail,
 * and makes the whole item open the resource through an AssistantUserActionsHandler. The model is
 * observed in slot 0, so a change notification for all its properties sets 0x1 and refreshes the
 * three views. The handler only sets 0x2, which no view block tests, and is read when the item is
 * clicked. executeBindings clears the pending bits under the lock before it touches any view.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

public class AssistantResourceItemViewBindingImpl extends AssistantResourceItemViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback11;

    /**
     * Bits: 0x1 is the model, 0x2 the handler and 0x4 a full rebind; -1 marks everything until
     * invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    public AssistantResourceItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four tagged views: the root at index 0, thumbnail at 1, title at 2 and description at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantResourceItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.description.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setHandler((AssistantUserActionsHandler) variable);
        }
        else if (40 == variableId) {
            setModel((ResourcesCardItemModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(AssistantUserActionsHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(ResourcesCardItemModel Model) {
        // Points slot 0 at the new model so its change notifications reach onFieldChange; the
        // previous model is no longer observed.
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
                return onChangeModel((ResourcesCardItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ResourcesCardItemModel Model, int fieldId) {
        // Only field id 0, which data binding reports for a change to all properties, is acted on;
        // a change to a single property returns false and leaves the views as they are.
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
        ResourcesCardItemModel model = this.mModel;
        // 0x5 means the model changed or a full rebind is due. Example: setHandler alone leaves
        // only 0x2, so modelFlags is 0 and no view is rewritten.
        long modelFlags = dirtyFlags & 0x5L;
        String modelTitle;
        String modelDescription;

        // A null model gives null texts, and loadThumbnail still runs and receives the null model.
        if (modelFlags != 0 && model != null) {
            modelTitle = model.title;
            modelDescription = model.description;
        } else {
            modelTitle = null;
            modelDescription = null;
        }
        if (modelFlags != 0) {
            TextViewBindingAdapter.setText(this.description, modelDescription);
            BindingAdapters.loadThumbnail(this.thumbnail, model);
            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The whole root is the click target, and the listener is attached only on a full
            // rebind.
            this.mboundView0.setOnClickListener(mCallback11);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            AssistantUserActionsHandler handler = this.mHandler;
            ResourcesCardItemModel model = this.mModel;
            boolean handlerJavaLangObjectNull = (handler) != (null);
            if (handlerJavaLangObjectNull) {
                // The clicked view is not passed on; with no handler the tap is ignored, and a
                // null model is forwarded as it is.
                handler.openResource(model);
            }
    }
}
