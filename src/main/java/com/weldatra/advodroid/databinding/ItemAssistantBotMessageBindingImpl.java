/*
 * Binds an AssistantMessageModel and a row position onto a bot message row that includes a nested
 * avatar binding. Model or position changes set dirty bits and request a rebind. executeBindings
 * then passes the model and position into the avatar binding, shows or hides it, sets the message
 * text, and finally runs the avatar's own pending bindings in the same pass. Invalidation and
 * pending checks also cover the nested avatar binding.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class ItemAssistantBotMessageBindingImpl extends ItemAssistantBotMessageBinding  {

    /**
     * Three binding slots. The view_assistant_avatar layout is included inside the root (slot 0)
     * and its binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    // Bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[] {"view_assistant_avatar"}, new int[] {2}, new int[] {com.weldatra.advodroid.R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }

    public ItemAssistantBotMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemAssistantBotMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: the avatar binding as 0 and the model as 1.
        super(bindingComponent, root, 2
            , (ViewAssistantAvatarBinding) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Links the nested avatar binding to this one.
        setContainedBinding(this.avatar);
        this.messageText.setTag(null);
        this.messageLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x2 means the model changed, 0x4 the position changed, and 0x8 a
                // full refresh. invalidateAll also invalidates the nested avatar binding.
                mDirtyFlags = 0x8L;
        }
        avatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the nested avatar binding has unexecuted work.
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 11 goes to setPosition and id 40 goes to setModel. Any other id returns false.
        if (11 == variableId) {
            setPosition((Integer) variable);
        }
        else if (40 == variableId) {
            setModel((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setModel(AssistantMessageModel model) {
        // Registers the model as local field 1, so its field-0 changes set 0x2 through
        // onChangeModel.
        updateRegistration(1, model);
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
                return onChangeAvatar((ViewAssistantAvatarBinding) object, fieldId);
            case 1 :
                return onChangeModel((AssistantMessageModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAvatar(ViewAssistantAvatarBinding Avatar, int fieldId) {
        // 0x1 is tested by neither mask in executeBindings, so it leaves this row's views
        // unchanged; it only makes hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(AssistantMessageModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        Integer position = mPosition;
        AssistantMessageModel model = mModel;
        String modelText = null;
        int modelVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean modelVisible = false;

        // 0xa is the model bit or the full bit. A null model leaves the text null and the avatar
        // invisible.
        if ((dirtyFlags & 0xaL) != 0) {
                if (model != null) {
                    modelText = model.text;
                    modelVisible = model.showAvatar;
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(modelVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // INVISIBLE rather than GONE keeps the avatar's space in the layout, so rows
                // without an avatar still take its width.
                modelVisibleViewVISIBLEViewINVISIBLE = ((modelVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.avatar.setModel(model);
            this.avatar.getRoot().setVisibility(modelVisibleViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.messageText, modelText);
        }
        // 0xc is the position bit or the full bit. The position decides the avatar size.
        if ((dirtyFlags & 0xcL) != 0) {

                this.avatar.setAvatarSize(position);
        }
        // Runs last, so the nested binding applies the model and size just passed in within this
        // same pass.
        ViewDataBinding.executeBindingsOn(avatar);
    }
}
