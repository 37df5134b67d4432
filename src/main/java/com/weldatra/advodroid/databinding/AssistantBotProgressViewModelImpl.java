/*
 * Binds a progress placeholder row that embeds an avatar layout. It passes the message to the
 * embedded avatar binding, shows or hides that avatar from the message's showAvatar flag, and
 * forwards the progress value to the avatar's setAvatarSize. setMessage and setProgress set bits
 * and request a rebind; executeBindings clears the bits, pushes the values into the child binding
 * and then runs the child's own pending bindings. invalidateAll and hasPendingBindings also cover
 * the child, so parent and child are refreshed and checked together.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.DotProgressView;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class AssistantBotProgressViewModelImpl extends AssistantBotProgressViewModel  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included avatar layout and 2 is the dot progress
        // view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 0 includes view_assistant_avatar, whose binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"view_assistant_avatar"}, new int[] {1}, new int[] {com.weldatra.advodroid.R.layout.view_assistant_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.advodroid.R.id.dot_progress, 2);
    }
    public final LinearLayout rootLayout;
    /**
     * Bits: 0x1 is an avatar object change, 0x2 the message, 0x4 progress and 0x8 a full rebind.
     */
    public long mDirtyFlags = -1;

    public AssistantBotProgressViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AssistantBotProgressViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ViewAssistantAvatarBinding) bindings[1], (DotProgressView) bindings[2]
        );
        // Links the included avatar binding to this one as its container.
        setContainedBinding(this.avatarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the child as well makes a full refresh reach the avatar views, not only
        // this binding.
        avatarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the avatar binding counts as pending here too.
        if (avatarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setProgress((Integer) variable);
        }
        else if (40 == variableId) {
            setMessage((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(Integer progress) {
        // Progress is a plain value that is not observed, so it needs no updateRegistration, only
        // the bit and a rebind request.
        this.progress = progress;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setMessage(AssistantMessageModel message) {
        updateRegistration(1, message);
        this.message = message;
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
                return onAvatarChanged((ViewAssistantAvatarBinding) object, fieldId);
            case 1 :
                return onMessageChanged((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onAvatarChanged(ViewAssistantAvatarBinding Object, int fieldId) {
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
    private boolean onMessageChanged(AssistantMessageModel Object, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int message_show_avatar_ui = 0;
        Integer progress = this.progress;
        AssistantMessageModel message = this.message;
        boolean messageShowAvatarUi = false;

        // 0xa matches the message bit (0x2) or the full-rebind bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            if (message != null) {
                // read message.showAvatarUi
                messageShowAvatarUi = message.showAvatar;
            }
            // These bits change only the local copy and record which branch was taken; mDirtyFlags
            // is not touched.
            if((dirtyFlags & 0xaL) != 0) {
                if(messageShowAvatarUi) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read messageShowAvatarUi ? View.VISIBLE : View.INVISIBLE
            message_show_avatar_ui = ((messageShowAvatarUi) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.avatarBinding.setModel(message);
            this.avatarBinding.getRoot().setVisibility(message_show_avatar_ui);
        }
        // Example: setProgress sets 0x4. Then 0x4 & 0xa is 0, so the model and visibility stay as
        // they are, while 0x4 & 0xc is 0x4, so only setAvatarSize runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.avatarBinding.setAvatarSize(progress);
        }
        // Runs after the setters above, so the avatar binding applies the values pushed in this
        // same pass.
        executeBindingsOn(avatarBinding);
    }
}
