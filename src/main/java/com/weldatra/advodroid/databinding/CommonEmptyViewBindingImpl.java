/*
 * Binds the shared empty-state layout to an EmptyListDataModel, showing each text only when it is
 * not blank and sending clicks on the action button and title back to the model. setModel and
 * observed property changes set bits in mDirtyFlags under the object lock. executeBindings() takes
 * and clears them, recomputes values only for the dirty groups and applies them. The 0x1 bit from
 * a new model is in every group mask except the listener one, so replacing the model refreshes
 * every view.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModel;
import com.weldatra.advodroid.contentlists.cards.datamodels.EmptyListDataModelKt;
import com.weldatra.advodroid.generated.callback.OnClickListener;

import org.apache.commons.lang3.StringUtils;

public class CommonEmptyViewBindingImpl extends CommonEmptyViewBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    /**
     * The root, illustration and message views are held here because the base constructor takes
     * only the other four; they fill slots 0, 1 and 4.
     */
    public final FrameLayout rootLayout;
    public final ImageView illustrationView;
    public final TextView messageView;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback12;

    public CommonEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 to 6, matching the indexes cast in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommonEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model, registered at index 0 in setModel.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.illustrationView = (ImageView) bindings[1];
        this.illustrationView.setTag(null);
        this.messageView = (TextView) bindings[4];
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Id 2 routes to the action button handler and id 1 to the title handler in
        // _internalCallbackOnClick. The field names do not follow the ids.
        mCallback13 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x40 is part of every mask in executeBindings().
                mDirtyFlags = 0x40L;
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
        // Moves observation of local field 0 to the new model so its property changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // For example, setModel(m) sets 0x1, so executeBindings() passes masks 0x61, 0x43,
            // 0x41, 0x45, 0x49 and 0x51 and redraws each group from m.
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
     * Maps each model property id to one dirty bit and returns true; an unknown id returns false.
     * For example, id 118 sets 0x10, which only mask 0x51 tests, so only the titleView text and
     * visibility are redone. Id 71 sets 0x2, which redoes the iconView visibility alone.
     */
    public final boolean onModelChanged(EmptyListDataModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 71) {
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
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        EmptyListDataModel Model = mModel;
        String actionText = null;
        int iconVisibility = 0;
        int titleVisibility;
        String title;
        int messageVisibility;
        String message;
        int subtitleVisibility;
        String subtitle;
        int actionTextVisibility;

        // 0x7f covers every bit set by setModel, onModelChanged and invalidateAll; when none is
        // set, no mask below applies these defaults.
        if ((dirtyFlags & 0x7fL) != 0) {
            long titleFlags = dirtyFlags & 0x51L;
            if (titleFlags != 0) {
                // A null model gives a null title, and blank text hides its view: isNotBlank is
                // false for null, empty or whitespace-only strings, so a title of "  " makes
                // titleView GONE.
                title = Model != null ? Model.getTitle() : null;
                boolean hasTitle = StringUtils.isNotBlank(title);
                if (titleFlags != 0) {
                    // The branch bits 0x80 to 0x10000 set here and below are tested by no later
                    // mask; they only mark which way this pass went.
                    dirtyFlags |= hasTitle ? 0x1000L : 0x800L;
                }
                titleVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                title = null;
                titleVisibility = 0;
            }
            long messageFlags = dirtyFlags & 0x49L;
            if (messageFlags != 0) {
                message = Model != null ? Model.getMessage() : null;
                boolean hasMessage = StringUtils.isNotBlank(message);
                if (messageFlags != 0) {
                    dirtyFlags |= hasMessage ? 0x100L : 0x80L;
                }
                messageVisibility = hasMessage ? View.VISIBLE : View.GONE;
            } else {
                message = null;
                messageVisibility = 0;
            }
            long subtitleFlags = dirtyFlags & 0x45L;
            if (subtitleFlags != 0) {
                subtitle = Model != null ? Model.getSubtitle() : null;
                boolean hasSubtitle = StringUtils.isNotBlank(subtitle);
                if (subtitleFlags != 0) {
                    dirtyFlags |= hasSubtitle ? 0x4000L : 0x2000L;
                }
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            } else {
                subtitle = null;
                subtitleVisibility = 0;
            }
            long actionTextFlags = dirtyFlags & 0x61L;
            if (actionTextFlags != 0) {
                // actionText starts null, so with no model it stays null and the button is hidden.
                if (Model != null) {
                    actionText = Model.getActionText();
                }
                boolean hasActionText = StringUtils.isNotBlank(actionText);
                if (actionTextFlags != 0) {
                    dirtyFlags |= hasActionText ? 0x10000L : 0x8000L;
                }
                actionTextVisibility = hasActionText ? View.VISIBLE : View.GONE;
            } else {
                actionTextVisibility = 0;
            }
            long illustrationFlags = dirtyFlags & 0x43L;
            if (illustrationFlags != 0) {
                // Any backgroundRes other than -1 hides iconView; -1 or a null model leaves
                // iconVisibility at 0, which is View.VISIBLE.
                boolean hasIllustration = Model != null && Model.getBackgroundRes() != -1;
                if (illustrationFlags != 0) {
                    dirtyFlags |= hasIllustration ? 0x400L : 0x200L;
                }
                if (hasIllustration) {
                    iconVisibility = View.GONE;
                }
            }
        } else {
            actionText = null;
            subtitle = null;
            message = null;
            title = null;
            actionTextVisibility = 0;
            iconVisibility = 0;
            subtitleVisibility = 0;
            messageVisibility = 0;
            titleVisibility = 0;
        }
        // Each group sets its text and visibility together from values computed in this same pass.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setVisibility(actionTextVisibility);
        }
        // Listeners are attached only on a full bind; they read mModel at click time, so a new
        // model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(mCallback13);
            this.titleView.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The image loaders run only for a new model or a full bind; a backgroundRes change
            // (0x2) updates the iconView visibility but reloads no image.
            EmptyListDataModelKt.loadEmptyImage(this.iconView, Model);
            EmptyListDataModel.bindBackground(this.illustrationView, Model);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
            this.messageView.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                EmptyListDataModel model = mModel;


                if (model != null) {
                    model.onActionClick(actionButton, model);
                }
                break;
            }
            case 1: {
                EmptyListDataModel model = mModel;


                if (model != null) {
                    model.onEmptyChannelClick(titleView, model);
                }
                break;
            }
        }
    }

}
