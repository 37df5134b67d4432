/*
 * Binds an assistant error message to a row with an included avatar, an error text and a retry
 * button, and turns a tap on the button into a new search. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask they hit. onFieldChange routes slot 0 to the avatar and slot 1
 * to the message, and the click callback reads the stored message and delegate when the button is
 * tapped.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.assistantredux.search.SearchError;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class AssistantBotErrorMessageViewModelImpl extends AssistantBotErrorMessageViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Layout index 0 includes view_assistant_avatar, whose binding fills slot 3 of the
        // four-slot bindings array; no view is found by ID, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"view_assistant_avatar"}, new int[] {3}, new int[] {com.weldatra.advodroid.R.layout.view_assistant_avatar});
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout mboundView0;
    public final AppCompatImageButton mboundView2;
    // listeners
    public final View.OnClickListener mCallback1;

    public AssistantBotErrorMessageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AssistantBotErrorMessageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ViewAssistantAvatarBinding) bindings[3]
            , (TextView) bindings[1]
            );
        setContainedBinding(this.avatar);
        this.textView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x10, so the first executeBindings sets every
        // view and the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 alone hits every mask in executeBindings (0x12, 0x14
                // and 0x10), so earlier bits need not be kept.
                mDirtyFlags = 0x10L;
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
        if (avatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing; a value of the wrong type throws
        // ClassCastException at the cast.
        if (11 == variableId) {
            setErrorCount((Integer) variable);
        }
        else if (40 == variableId) {
            setMessage((AssistantMessageModel) variable);
        }
        else if (128 == variableId) {
            setSearchDelegate((SearchDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorCount(Integer ErrorCount) {
        // The error count is kept in mIndex, and its bit 0x4 only rebinds the avatar size.
        this.mIndex = ErrorCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setMessage(AssistantMessageModel Message) {
        // Observes the message as local field 1 and moves the observation off any earlier message,
        // so whole-object changes to it set 0x2 through onChangeMessage.
        updateRegistration(1, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setSearchDelegate(SearchDelegate SearchDelegate) {
        // Bit 0x8 hits no mask in executeBindings, because the delegate is only read when the
        // retry button is tapped.
        this.mSearchDelegate = SearchDelegate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvatar((ViewAssistantAvatarBinding) object, fieldId);
            case 1 :
                return onChangeMessage((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAvatar(ViewAssistantAvatarBinding Avatar, int fieldId) {
        // Only fieldId 0, a whole-object change, counts; bit 0x1 hits no mask below, and
        // executeBindingsOn(avatar) lets the avatar rebind itself.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessage(AssistantMessageModel Message, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes that arrive while the views update
        // set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer errorCount = mIndex;
        String textViewError = null;
        AssistantMessageModel message = mMessage;
        int canRetryVisibility = 0;
        boolean canRetry = false;
        SearchError searchErrorModel = null;

        // 0x12 is message (0x2) or full invalidation (0x10). Example: setErrorCount(3) alone gives
        // 0x4, and 0x4 & 0x12 = 0, so this block is skipped and only the avatar size is set, to 3.
        if ((dirtyFlags & 0x12L) != 0) {

            // A null message leaves canRetry false, so the retry button becomes INVISIBLE and the text
            // is cleared.
            if (message != null) {
                // read message.searchError
                searchErrorModel = message.searchError;
                // read message.canRetry
                canRetry = message.canRetry;
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(canRetry) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read message.canRetry ? View.VISIBLE : View.INVISIBLE
            canRetryVisibility = ((canRetry) ? (View.VISIBLE) : (View.INVISIBLE));

            // With no searchError the text stays null, which also clears it.
            if (searchErrorModel != null) {
                // read message.searchError.copy
                textViewError = searchErrorModel.copy;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.avatar.setModel(message);
            this.mboundView2.setVisibility(canRetryVisibility);
            TextViewBindingAdapter.setText(this.textView, textViewError);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.avatar.setAvatarSize(errorCount);
        }
        // The callback object never changes, so the listener is set only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        executeBindingsOn(avatar);
    }

    // retries the failed search with the parameters kept in its error
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Uses the current fields rather than bound values, so values set just before a tap count
        // even before a rebind; sourceId is ignored because the only callback has id 1.
        AssistantMessageModel message = mMessage;
        SearchDelegate searchDelegate = mSearchDelegate;
        // Without a delegate, a message or a stored search error, the tap does nothing.
        if (searchDelegate != null && message != null) {
            SearchError searchError = message.searchError;
            if (searchError != null) {
                searchDelegate.openSearchResult(searchError.text, searchError.endpoint, searchError.title, searchError.subtitle);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
