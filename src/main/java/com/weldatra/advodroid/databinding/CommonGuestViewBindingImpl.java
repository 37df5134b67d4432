/*
 * Binds an EmptyListDataModel to the state layout. The model's title, subtitle, icon resource and
 * action text go into the views, and a tap on the action button is passed back to the model.
 * setModel and onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, calling only the getters and view setters whose bits are set.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import org.apache.commons.lang3.StringUtils;

public class CommonGuestViewBindingImpl extends CommonGuestViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id, so all five slots are filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback7;

    public CommonGuestViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CommonGuestViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, for the model that setModel registers under id 0. The
        // button, icon, title and subtitle sit in slots 4, 1, 3 and 2.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The source id 1 comes back in _internalCallbackOnClick, which ignores it because this is
        // the only callback.
        mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every view mask (0x23, 0x25, 0x29, 0x31) and is the only bit
                // that attaches the click listener. A full invalidation therefore refreshes
                // everything.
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
        if (40 == variableId) {
            setModel((EmptyListDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(EmptyListDataModel Model) {
        // Registers the model as local field 0 so its property changes reach onFieldChange. A
        // later model replaces whatever was registered under that id.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new model refreshes the text, visibility and
            // icon, but does not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((EmptyListDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to its own bit. Field 0 sets 0x1 (the whole model), 51 sets 0x2
     * (icon), 109 sets 0x4 (subtitle), 129 sets 0x8 (title) and 22 sets 0x10 (action text and
     * button visibility). Any other id returns false and leaves the flags alone.
     */
    private boolean onModelChanged(EmptyListDataModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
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
            // The copy and clear happen under the lock, so a change that arrives during this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmptyListDataModel model1 = mModel;
        // These defaults are what the views get when there is no model: no texts, a hidden button
        // and icon resource 0.
        int modelIcon = 0;
        String modelSubtitle = null;
        String modelTitle = null;
        String modelButtonText = null;
        int modelButtonTextVisibility = 0;

        // Each inner mask pairs one property bit with 0x1 and 0x20. For example, after a title
        // change only 0x8 is set, so getTitle is the only getter called and titleText the only
        // view updated.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (model1 != null) {
                    modelSubtitle = model1.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model1 != null) {
                    modelButtonText = model1.getActionText();
                }
                // The button is shown only when StringUtils.isNotBlank accepts the text; a null model gives
                // null text, which leaves the button GONE.
                boolean modelButtonTextPresent = StringUtils.isNotBlank(modelButtonText);
                if (modelButtonTextPresent) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
                modelButtonTextVisibility = modelButtonTextPresent ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (model1 != null) {
                    modelIcon = model1.getEmptyImageRes();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (model1 != null) {
                    modelTitle = model1.getTitle();
                }
            }
        }
        // Runs only after invalidateAll, so the listener is set once rather than on every model
        // change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, modelButtonText);
            this.actionButton.setVisibility(modelButtonTextVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            AssistantBinderAdapters.bindImageResource(this.iconImage, modelIcon);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        EmptyListDataModel model1 = mModel;
        if (model1 != null) {
            model1.onActionClick(this.actionButton, model1);
        }
    }

    // pending binding bits; all set until the first invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
