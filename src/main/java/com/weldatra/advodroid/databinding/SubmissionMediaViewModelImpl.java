/*
 * Binds a submission editing screen to a SubmitContentViewModel. The two-argument constructor maps
 * the inflated view tree into 23 slots, hands the typed views to the superclass and schedules a
 * first full rebind. The setters store the view model or the submission handler, raise a bit in
 * mDirtyFlags and request a rebind. executeBindings then copies text, hints, visibility and the
 * preview image from the view model into the views. Edits flow back through the two inverse
 * listeners into the view model's description and title, and a click on the media container
 * reaches the handler only if one is set at click time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnClickListener.Listener so that the click callback built in the constructor can call
 * back into _internalCallbackOnClick on this binding.
 */
public class SubmissionMediaViewModelImpl extends SubmissionMediaViewModel implements OnClickListener.Listener {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, each given a fixed slot from 11 to 22 in
     * the bindings array, after slots 0 to 10, which hold the bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataContainer, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.shimmerLayout, 13);
        sViewsWithIds.put(R.id.shimmerImage, 14);
        sViewsWithIds.put(R.id.shimmerText1, 15);
        sViewsWithIds.put(R.id.shimmerText2, 16);
        sViewsWithIds.put(R.id.shimmerText3, 17);
        sViewsWithIds.put(R.id.shimmerTitle, 18);
        sViewsWithIds.put(R.id.shimmerTitle1, 19);
        sViewsWithIds.put(R.id.shimmerDesc, 20);
        sViewsWithIds.put(R.id.shimmerDesc1, 21);
        sViewsWithIds.put(R.id.shimmerDesc2, 22);
    }
    /**
     * A single click listener for the media container, created once with id 1 and attached during
     * a full rebind.
     */
    public final android.view.View.OnClickListener mCallback1;

    public SubmissionMediaViewModelImpl(
            DataBindingComponent bindingComponent,
            View root) {
        // 23 is the size of the bindings array, slots 0 to 22, which covers every index cast in
        // the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public SubmissionMediaViewModelImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // A local field count of 0 means this binding observes no observable fields, which matches
        // onFieldChange returning false unconditionally.
        super(bindingComponent, root, 0, (com.even.mricheditor.RichEditorView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (android.widget.EditText) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.ScrollView) bindings[0]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[14]
                , (com.weldatra.advodroid.customviews.ShimmerFrameLayout) bindings[13]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tags on the bound views in slots 0 to 10 before the root tag is set; the
        // id-only views in slots 11 to 22 are not touched here.
        this.richEditor.setTag(null);
        this.characterCountText.setTag(null);
        this.titleInput.setTag(null);
        this.linkInput.setTag(null);
        this.titleCounterText.setTag(null);
        this.mediaList.setTag(null);
        this.mediaDivider.setTag(null);
        this.mediaPreview.setTag(null);
        this.mediaContainer.setTag(null);
        this.scrollContainer.setTag(null);
        this.mediaLabel.setTag(null);
        setRootTag(root);
        // Built after super() so that it can take this; the id 1 comes back as sourceId in
        // _internalCallbackOnClick, which does not inspect it.
        mCallback1 = new OnClickListener(this, 1);
        // Queues the first pass with the full-rebind bit 0x4, which is the only bit that attaches
        // the text watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so pending 0x1 or 0x2 bits are replaced by 0x4. Nothing
            // is lost, because 0x4 passes both masks tested in executeBindings (0x5 and 0x4).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings swaps the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids must match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and leaves both variables unchanged.
        if (40 == variableId) {
            setSubmitContentViewModel((com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel) variable);
        }
        else if (30 == variableId) {
            setSubmissionHandler((com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
    }

    @Override
    public void setSubmitContentViewModel(SubmitContentViewModel SubmitContentViewModel) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // value. A null view model is accepted and makes executeBindings fall back to default
        // values.
        this.mSubmitContentViewModel = SubmitContentViewModel;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass refreshes all text and
            // visibility driven by the view model. The listeners are not reattached, because that
            // needs 0x4.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setSubmissionHandler(BaseSubmissionHandler SubmissionHandler) {
        this.mSubmissionHandler = SubmissionHandler;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2, because the click callback reads
            // mSubmissionHandler afresh each time it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, and the views are updated outside it.
            // A setter that runs mid-pass sets bits in the new mDirtyFlags and requests another
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every value in this pass comes from the same view model
        // object.
        com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel submitContentViewModel = mSubmitContentViewModel;
        java.lang.String submitContentViewModelGetChangeActionLabel3 = null;
        int submitContentViewModelPublishableViewGONEViewVISIBLE = 0;
        java.lang.String submitContentViewModelGetFirstItemLocation14 = null;
        java.lang.String submitContentViewModelGetDisplayName11 = null;
        java.lang.String submitContentViewModelDescription = null;
        boolean submitContentViewModelIsArticle12 = false;
        java.lang.String submitContentViewModelSummary10 = null;
        java.lang.String submitContentViewModelTitle6 = null;
        boolean submitContentViewModelPublishable = false;
        int submitContentViewModelIsArticleViewGONEViewVISIBLE = 0;
        com.weldatra.advodroid.submitcontent.SubmitContentType submitContentViewModelContentType7 = null;
        int submitContentViewModelIsContentTypeNOTEViewVISIBLEViewGONE = 0;
        int submitContentViewModelGetImagePlaceholderRes = 0;
        int submitContentViewModelIsNotArticleViewVISIBLEViewGONE = 0;
        boolean isStringEmoptyInCounterText = false;
        int isStringEmoptyInCounterTextViewVISIBLEViewGONE = 0;
        int submitContentViewModelIsNotImageViewVISIBLEViewGONE = 0;
        java.lang.String submitContentViewModelPlaceholderText8 = null;
        boolean submitContentViewModelIsNotArticle = false;
        boolean submitContentViewModelIsNotImage = false;
        java.lang.String submitContentViewModelUrlOrPath = null;

        // Runs for 0x1 (a new view model) or 0x4 (a full rebind). For example, after invalidateAll
        // the flags are 0x4, and 0x4 & 0x5 = 0x4, so this block runs.
        if ((dirtyFlags & 0x5L) != 0) {

                // read submitContentViewModel != null
                boolean submitContentViewModelJavaLangObjectNull = (submitContentViewModel) != (null);

                // With a null view model, every local keeps its default: strings null, booleans
                // false, content type null and placeholder resource 0.
                if (submitContentViewModelJavaLangObjectNull) {
                    // read submitContentViewModel.description
                    submitContentViewModelDescription = submitContentViewModel.description;
                    // read submitContentViewModel.title
                    submitContentViewModelTitle6 = submitContentViewModel.title;
                    // read submitContentViewModel.summary
                    submitContentViewModelSummary10 = submitContentViewModel.summary;

                    // read submitContentViewModel.getUrlOrPath()
                    submitContentViewModelUrlOrPath = submitContentViewModel.getUrlOrPath();
                    // read submitContentViewModel.isPublishable()
                    submitContentViewModelPublishable = submitContentViewModel.isPublishable();
                    // read submitContentViewModel.contentType
                    submitContentViewModelContentType7 = submitContentViewModel.contentType;
                    // read submitContentViewModel.placeholderText
                    submitContentViewModelPlaceholderText8 = submitContentViewModel.placeholderText;
                    // read submitContentViewModel.getChangeActionLabel()
                    submitContentViewModelGetChangeActionLabel3 = submitContentViewModel.getChangeActionLabel();
                    // read submitContentViewModel.getImagePlaceholderRes()
                    submitContentViewModelGetImagePlaceholderRes = submitContentViewModel.getImagePlaceholderRes();
                    // read submitContentViewModel.isNotArticle()
                    submitContentViewModelIsNotArticle = submitContentViewModel.isNotArticle();
                    // read submitContentViewModel.isNotImage()
                    submitContentViewModelIsNotImage = submitContentViewModel.isNotImage();
                    // read submitContentViewModel.isArticle()
                    submitContentViewModelIsArticle12 = submitContentViewModel.isArticle();
                    // read submitContentViewModel.getDisplayName()
                    submitContentViewModelGetDisplayName11 = submitContentViewModel.getDisplayName();
                    // read submitContentViewModel.getFirstItemLocation()
                    submitContentViewModelGetFirstItemLocation14 = submitContentViewModel.getFirstItemLocation();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // The branch taken is recorded only in the local copy of the flags; mDirtyFlags is
                // not changed here.
                if(submitContentViewModelPublishable) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(submitContentViewModelIsNotArticle) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(submitContentViewModelIsNotImage) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(submitContentViewModelIsArticle12) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }


                // read submitContentViewModel.publishable ? View.VISIBLE : View.GONE
                submitContentViewModelPublishableViewGONEViewVISIBLE = ((submitContentViewModelPublishable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read submitContentViewModel.contentType == NOTE
                boolean submitContentViewModelContentTypeNOTE = (submitContentViewModelContentType7) == (com.weldatra.advodroid.submitcontent.SubmitContentType.NOTE);


                // read submitContentViewModel.isNotArticle ? View.VISIBLE : View.GONE
                submitContentViewModelIsNotArticleViewVISIBLEViewGONE = ((submitContentViewModelIsNotArticle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read submitContentViewModel.isNotImage ? View.VISIBLE : View.GONE
                submitContentViewModelIsNotImageViewVISIBLEViewGONE = ((submitContentViewModelIsNotImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read submitContentViewModel.isArticle ? View.VISIBLE : View.GONE
                submitContentViewModelIsArticleViewGONEViewVISIBLE = ((submitContentViewModelIsArticle12) ? (android.view.View.VISIBLE) : (android.view.View.GONE));




                // read StringUtils.isNotBlank(submitContentViewModel.getDisplayName())
                isStringEmoptyInCounterText = StringUtils.isNotBlank(submitContentViewModelGetDisplayName11);
            if((dirtyFlags & 0x5L) != 0) {
                if(submitContentViewModelContentTypeNOTE) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                // isStringEmoptyInCounterText is true only when the display name has a
                // non-whitespace character, so null, "" and "   " all hide titleCounterText.
                if(isStringEmoptyInCounterText) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
            }


                // read submitContentViewModel.contentType == NOTE ? View.VISIBLE : View.GONE
                submitContentViewModelIsContentTypeNOTEViewVISIBLEViewGONE = ((submitContentViewModelContentTypeNOTE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read StringUtils.isNotBlank(submitContentViewModel.getDisplayName()) ? View.VISIBLE : View.GONE
                isStringEmoptyInCounterTextViewVISIBLEViewGONE = ((isStringEmoptyInCounterText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Worked case for a null view model: richEditor, titleInput, linkInput, titleCounterText,
        // mediaList, mediaDivider and mediaContainer all get GONE, and every text setter receives
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

            this.richEditor.setVisibility(submitContentViewModelIsArticleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.characterCountText, submitContentViewModelGetChangeActionLabel3);
            // titleInput shows summary as its hint and description as its text.
            this.titleInput.setHint(submitContentViewModelSummary10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, submitContentViewModelDescription);
            this.titleInput.setVisibility(submitContentViewModelIsNotArticleViewVISIBLEViewGONE);
            // linkInput shows placeholderText as its hint and title as its text, and is visible
            // only while isNotImage is true.
            this.linkInput.setHint(submitContentViewModelPlaceholderText8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkInput, submitContentViewModelTitle6);
            this.linkInput.setVisibility(submitContentViewModelIsNotImageViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCounterText, submitContentViewModelGetDisplayName11);
            this.titleCounterText.setVisibility(isStringEmoptyInCounterTextViewVISIBLEViewGONE);
            // mediaList and mediaDivider are visible only when contentType is exactly NOTE; any
            // other type, or a null type, hides both.
            this.mediaList.setVisibility(submitContentViewModelIsContentTypeNOTEViewVISIBLEViewGONE);
            // Called on every pass that reaches this block, so with no view model
            // setupColorPalette receives null as its second argument.
            com.weldatra.advodroid.submitcontent.SubmissionMediaView.setupColorPalette(this.mediaList, submitContentViewModel);
            this.mediaDivider.setVisibility(submitContentViewModelIsContentTypeNOTEViewVISIBLEViewGONE);
            // Passes the superclass's uploadProgress view together with the first item location
            // and the placeholder resource id; with no view model these are null and 0.
            com.weldatra.advodroid.submitcontent.SubmissionMediaView.loadImage(this.mediaPreview, this.uploadProgress, submitContentViewModelGetFirstItemLocation14, submitContentViewModelGetImagePlaceholderRes);
            // mediaContainer is shown only while the view model reports publishable.
            this.mediaContainer.setVisibility(submitContentViewModelPublishableViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaLabel, submitContentViewModelUrlOrPath);
        }
        // Listeners are attached only on a full rebind. After invalidateAll sets 0x4 they are
        // attached, and a later view model change (0x1) does not reattach them, because 0x1 & 0x4
        // = 0.
        if ((dirtyFlags & 0x4L) != 0) {

            // bodyTextListener writes the description input back into description, and
            // titleTextListener writes the title input back into title.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, bodyTextListener);
            // With null before, on and after callbacks, the watcher's only effect is to call the
            // inverse listener when the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.linkInput, null, null, null, titleTextListener);
            // The same mCallback1 instance is reused on every full rebind.
            this.mediaContainer.setOnClickListener(mCallback1);
        }
    }
    /**
     * sourceId and the clicked view are ignored. The handler is read at click time, so the latest
     * one set is used, and a click with no handler set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // submissionHandler != null
        boolean submissionHandlerJavaLangObjectNull = false;
        // submissionHandler
        com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler submissionHandler = mSubmissionHandler;


        submissionHandlerJavaLangObjectNull = (submissionHandler) != (null);
        if (submissionHandlerJavaLangObjectNull) {

            submissionHandler.hideKeyboardIfAllowed();
        }
    }
    /**
     * The inverse listener for titleInput, attached on a full rebind. It writes to description,
     * the field the forward binding shows in that input.
     */
    public androidx.databinding.InverseBindingListener bodyTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of the description input back to submitContentViewModel.description
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleInput);
            // submitContentViewModel
            com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel submitContentViewModel = mSubmitContentViewModel;
            // submitContentViewModel != null
            boolean submitContentViewModelJavaLangObjectNull = false;



            // With no view model attached, the typed text is dropped.
            submitContentViewModelJavaLangObjectNull = (submitContentViewModel) != (null);
            if (submitContentViewModelJavaLangObjectNull) {




                // Only the field is assigned and no dirty bit is raised, so an edit does not
                // schedule a rebind that would push the text back into the input.
                submitContentViewModel.description = callbackArg_0;
            }
        }
    };
    /**
     * The inverse listener for linkInput, mirroring bodyTextListener but writing to title.
     */
    public androidx.databinding.InverseBindingListener titleTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of the title input back to submitContentViewModel.title
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(linkInput);
            // submitContentViewModel != null
            boolean submitContentViewModelJavaLangObjectNull = false;
            // submitContentViewModel
            com.weldatra.advodroid.submitcontent.model.SubmitContentViewModel submitContentViewModel = mSubmitContentViewModel;



            submitContentViewModelJavaLangObjectNull = (submitContentViewModel) != (null);
            if (submitContentViewModelJavaLangObjectNull) {




                // As in bodyTextListener, the write raises no dirty bit, and a null view model
                // drops the text.
                submitContentViewModel.title = callbackArg_0;
            }
        }
    };
    // dirty flags: 0x1 view model, 0x2 submission handler, 0x4 full rebind
    public  long mDirtyFlags = -1L;
}
