/*
 * Binds an assistant message summary card. The title, description, rounded image, background
 * colour and tag table all come from the subject reached through the message and then its api
 * model. Observers sit on three objects, the message, its api model and the subject, and each
 * change sets a dirty bit saying which value moved. executeBindings snapshots and clears the bits,
 * reads the chain again from the message down, and updates only the views whose mask overlaps the
 * bits. A click on the card goes through a numbered callback to the search delegate held at that
 * moment.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.search.SearchDelegate;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.util.BindingAdapters;

import java.util.List;

public class AssistantItemSummaryViewModelImpl extends AssistantItemSummaryViewModel implements OnClickListener.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The guidelines are found by id into slots 6 to 9; the tagged views take slots 0 to 5.
        sViewsWithIds.put(R.id.imageGuideLine, 6);
        sViewsWithIds.put(R.id.guideLineTop, 7);
        sViewsWithIds.put(R.id.guideLineLeft, 8);
        sViewsWithIds.put(R.id.guideLineRight, 9);
    }

    /**
     * The bits are 0x1 for the api model or message field 94, 0x2 for api field 139 or a replaced
     * subject, 0x4 for the message and 0x8 for the delegate. Bits 0x10 to 0x100 each stand for one
     * subject field, and 0x200 marks a full invalidation. The field starts with every bit set.
     */
    public long mDirtyFlags = -1;
    public final CardView card;
    public final ConstraintLayout container;
    public final LinearLayout tagsContainer;
    /**
     * Created once in the constructor and attached to the card on a full pass; its source id 1
     * comes back to _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback1;

    public AssistantItemSummaryViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AssistantItemSummaryViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields, matching the cases in onFieldChange: 0 for the
        // api model, 1 for the subject and 2 for the message.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
        );
        this.descriptionText.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.tagsContainer = (LinearLayout) bindings[5];
        this.tagsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x200 is set, but every update mask includes it, so each view is refreshed
            // and the click listener is attached again.
            mDirtyFlags = 0x200L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageApi((AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onMessageSubject((AssistantSubjectModel) object, fieldId);
            case 2 :
                return onMessage((AssistantMessageModel) object, fieldId);
        }
        return false;
    }
    private boolean onMessageApi(AssistantMessageApiModel MessageApi, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            // Field 139 sets the same bit as replacing the subject, so every subject-derived view
            // refreshes.
            case 139 :
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Each subject field has its own bit, so only the view reading that field updates; field 0
     * means the whole object changed and sets the shared bit 0x2.
     */
    private boolean onMessageSubject(AssistantSubjectModel MessageSubject, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 75 :
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 76 :
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            case 149 :
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            case 42 :
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            case 41 :
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onMessage(AssistantMessageModel Message, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            // Field 94 of the message sets bit 0x1, the same bit as an api model change, which
            // forces the chain to be read again.
            case 94 :
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setMessage(AssistantMessageModel Message) {
        // Registers the new message in slot 2 before storing it, so the observer moves off the
        // previous message; null leaves slot 2 unwatched.
        updateRegistration(2, Message);
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setSearchDelegate(SearchDelegate SearchDelegate) {
        this.mSearchDelegate = SearchDelegate;
        synchronized(this) {
            // No mask in executeBindings contains bit 0x8, so setting the delegate redraws
            // nothing; the delegate is read directly when the card is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageSubjectTitle = null;
        java.lang.String messageSubjectDescription = null;
        java.lang.String messageSubjectImageBackgroundColor = null;
        AssistantMessageApiModel messageApi = null;
        java.lang.String messageSubjectImageUrl = null;
        AssistantMessageModel message = mMessage;
        List messageSubjectDataTable = null;
        AssistantSubjectModel messageSubject = null;

        // The mask 0x3f7 holds every bit except the delegate's, so any change other than a new
        // delegate walks message, api model and subject again.
        if ((dirtyFlags & 0x3f7L) != 0) {

                    if (message != null) {
                        // read Message.api
                        messageApi = message.getApiModel();
                    }
                    // Re-registering on each pass moves the observer to the current api model and
                    // subject, so replacing either one is watched as well; a null link leaves the
                    // later values null.
                    updateRegistration(0, messageApi);


                    if (messageApi != null) {
                        // read Message.api.subject
                        messageSubject = messageApi.subject;
                    }
                    updateRegistration(1, messageSubject);


            // Each mask is bits 0x1, 0x2, 0x4 and 0x200 plus the one bit of the field it reads:
            // 0x100 for the data table, 0x80 for the description, 0x10 for the background colour,
            // 0x20 for the image url and 0x40 for the title.
            if ((dirtyFlags & 0x307L) != 0) {

                    if (messageSubject != null) {
                        // read Message.api.subject.dataTable
                        messageSubjectDataTable = messageSubject.dataTable;
                    }
            }
            if ((dirtyFlags & 0x287L) != 0) {

                    if (messageSubject != null) {
                        // read Message.api.subject.description
                        messageSubjectDescription = messageSubject.description;
                    }
            }
            if ((dirtyFlags & 0x217L) != 0) {

                    if (messageSubject != null) {
                        // read Message.api.subject.imageBackgroundColor
                        messageSubjectImageBackgroundColor = messageSubject.imageBackgroundColor;
                    }
            }
            if ((dirtyFlags & 0x227L) != 0) {

                    if (messageSubject != null) {
                        // read Message.api.subject.imageUrl
                        messageSubjectImageUrl = messageSubject.imageUrl;
                    }
            }
            if ((dirtyFlags & 0x247L) != 0) {

                    if (messageSubject != null) {
                        // read Message.api.subject.title
                        messageSubjectTitle = messageSubject.title;
                    }
            }
        }
        // Example: a title change alone gives flags 0x40. Then 0x40 & 0x3f7 reads the chain again
        // and 0x40 & 0x247 updates the title, while 0x40 & 0x287 is zero, so the description is
        // left as it is.
        if ((dirtyFlags & 0x287L) != 0) {
            BindingAdapters.bindText(this.descriptionText, 2, messageSubjectDescription);
        }
        if ((dirtyFlags & 0x227L) != 0) {
            AssistantBinderAdapters.loadRoundedImage(this.imageView, messageSubjectImageUrl);
        }
        if ((dirtyFlags & 0x247L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, messageSubjectTitle);
        }
        // The listener is attached only on a full pass, because the callback object never changes
        // after the constructor.
        if ((dirtyFlags & 0x200L) != 0) {
            this.card.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            AssistantBinderAdapters.setOuterColor(this.container, messageSubjectImageBackgroundColor);
        }
        if ((dirtyFlags & 0x307L) != 0) {
            AssistantBinderAdapters.bindDataTable(this.tagsContainer, messageSubjectDataTable, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 40 is also the id setMessage notifies, and 128 the id setSearchDelegate notifies; any
        // other id returns false.
        if (40 == variableId) {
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

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // message
        AssistantMessageModel message = mMessage;
        // searchDelegate != null
        boolean searchDelegateJavaLangObjectNull = false;
        // searchDelegate
        SearchDelegate searchDelegate = mSearchDelegate;

        // Both fields are read at click time, so the latest delegate and message are used; with no
        // delegate, the click is dropped.
        searchDelegateJavaLangObjectNull = (searchDelegate) != (null);
        if (searchDelegateJavaLangObjectNull) {
            searchDelegate.onMessageClicked(callbackArg_0, message);
        }
    }
}
