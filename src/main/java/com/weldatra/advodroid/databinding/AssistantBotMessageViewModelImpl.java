/*
 * Binds a bot chat message to a row. It reads the message's API model, then that model's subject,
 * and pushes three values into the views: the subject's image URL into the avatar, the message as
 * HTML into the text view, and the subject's data table into the content layout. Changes arrive
 * either through setMessage or through observers that ViewDataBinding registers on the message,
 * its API model and its subject, and each change sets a bit in mDirtyFlags. executeBindings later
 * consumes those bits and rebinds only the views whose inputs a set bit covers.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;

import java.util.List;

public class AssistantBotMessageViewModelImpl extends AssistantBotMessageViewModel  {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the guideline's id to slot 4 of the bindings array so mapBindings finds it even though
     * no expression binds it; slots 0 to 3 hold the tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.weldatra.advodroid.R.id.imageGuideLine, 4);
    }

    public final ConstraintLayout rootLayout;

    public final LinearLayout contentLayout;
    /**
     * Bits of pending work: 0x1 is a whole-object change on the API model or field 94 of the
     * message, 0x2 is the message being set or changed as a whole, 0x4 is API field 139 or a whole
     * subject change, 0x8 is subject field 41, 0x10 is subject field 76, and 0x20 is a full
     * rebind. The constructor overwrites the starting value through invalidateAll.
     */
    public long mDirtyFlags = -1;

    public AssistantBotMessageViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a five-slot array, which the next constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AssistantBotMessageViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ImageView) bindings[3], (TextView) bindings[1], (Guideline) bindings[4]
        );
        this.avatarView.setTag(null);
        this.messageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views show the current state right after inflation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already satisfies every mask checked
                // in executeBindings.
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
        // Only variable id 40 is accepted; any other id returns false so the caller knows this
        // binding ignores it.
        if (40 == variableId) {
            setMessage((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(AssistantMessageModel message) {
        // Registers the new message in slot 1 so its later notifications reach onMessageChanged;
        // the previous registration in that slot is replaced.
        updateRegistration(1, message);
        this.mMessageModel = message;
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
                return onMessageApiChanged((AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onMessageChanged((AssistantMessageModel) object, fieldId);
            case 2 :
                return onSubjectChanged((AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is the whole-object notification; field 139 sets 0x4, the same bit as a subject
     * change, so both subject-derived views refresh.
     */
    public final boolean onMessageApiChanged(AssistantMessageApiModel Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 139: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each recognised field has its own bit, so a field 41 change rebinds only the data table and
     * a field 76 change only the avatar; unknown ids return false and cause no rebind.
     */
    public final boolean onSubjectChanged(AssistantSubjectModel Object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 41: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onMessageChanged(AssistantMessageModel Object, int fieldId) {
        switch (fieldId) {
            case 94: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
            // Snapshot and clear under the lock, so a change arriving while views are bound sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantMessageModel message = mMessageModel;
        List dataTableMessageModel = null;
        AssistantMessageApiModel messageMessageModel = null;
        String imageUrlSubjectModel = null;
        AssistantSubjectModel subjectMessageModel = null;

        // 0x3f covers every bit, so the model chain is re-read on any change; a null link leaves
        // everything below it null.
        if ((dirtyFlags & 0x3fL) != 0) {
            if (message != null) {
                // read message.api
                messageMessageModel = message.getApiModel();
            }
            // Re-registering on each pass moves the observer to whichever API model the message
            // holds now; a null argument removes the old one.
            updateRegistration(0, messageMessageModel);


            if (messageMessageModel != null) {
                // read message.api.subject
                subjectMessageModel = messageMessageModel.subject;
            }
            updateRegistration(2, subjectMessageModel);


            // 0x2f leaves out 0x10, so a change to subject field 76 alone leaves the data table
            // untouched.
            if ((dirtyFlags & 0x2fL) != 0) {
                if (subjectMessageModel != null) {
                    // read message.api.subject.dataTable
                    dataTableMessageModel = subjectMessageModel.dataTable;
                }
            }
            if ((dirtyFlags & 0x37L) != 0) {
                if (subjectMessageModel != null) {
                    // read message.api.subject.imageUrl
                    imageUrlSubjectModel = subjectMessageModel.imageUrl;
                }
            }
        }
        // Example: subject field 41 sets 0x8. Then 0x8 & 0x37 is 0, 0x8 & 0x22 is 0 and 0x8 & 0x2f
        // is 0x8, so only the data table is rebound.
        if ((dirtyFlags & 0x37L) != 0) {
            AssistantBinderAdapters.loadRoundedImage(this.avatarView, imageUrlSubjectModel);
        }
        // The HTML text depends only on the message object itself, so only 0x2 and the full-rebind
        // bit reach it.
        if ((dirtyFlags & 0x22L) != 0) {
            AssistantBinderAdapters.bindMessageHtml(this.messageView, message);
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            // A null message, API model or subject leaves the list null, and that null is still
            // passed to the adapter.
            AssistantBinderAdapters.bindDataTable(this.contentLayout, dataTableMessageModel, false);
        }
    }
}
