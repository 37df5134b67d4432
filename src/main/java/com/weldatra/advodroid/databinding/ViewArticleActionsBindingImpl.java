/*
 * Wires seven action buttons so that each click is forwarded, with the clicked view, to the editor
 * set through setArticle. The constructor pulls the views out of a bound-view array, creates one
 * numbered callback per button and requests a full rebind. executeBindings then attaches those
 * callbacks. Each callback reports its number to _internalCallbackOnClick, and every case there
 * does the same null check and forward. Dirty bits are shared state guarded by synchronizing on
 * this: 0x1 marks a new editor and 0x2 a full rebind.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.weldatra.advodroid.generated.callback.OnClickListener;

public class ViewArticleActionsBindingImpl extends ViewArticleActionsBinding implements OnClickListener.Listener {

    public static final IncludedLayouts sIncludes = null;
    /**
     * The divider is located by its id and stored in slot 8; the constructor reads the buttons
     * from slots 1 to 7 and the root from slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.weldatra.advodroid.R.id.divider, 8);
    }
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback7;

    public ViewArticleActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ViewArticleActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order: slot 5 becomes firstActionButton and slot 1
        // becomes seventhActionButton. The 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.firstActionButton.setTag(null);
        this.secondActionButton.setTag(null);
        this.thirdActionButton.setTag(null);
        this.fourthActionButton.setTag(null);
        this.fifthActionButton.setTag(null);
        this.sixthActionButton.setTag(null);
        this.seventhActionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 7);
        // Sets the full-rebind bit, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 bit is dropped, which changes nothing because
                // only 0x2 drives the work in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the only one accepted; any other id leaves state untouched and returns false, so
        // the caller knows it was not consumed.
        if (1 == variableId) {
            setArticle((com.weldatra.advodroid.submitcontent.ActivityEditArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticle(com.weldatra.advodroid.submitcontent.ActivityEditArticle Article) {
        // Click callbacks read this field directly, so a new editor takes effect on the next click
        // even before any rebind runs.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (the superclass got a count of 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a setter running during the bind
            // queues a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        // click listeners are only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairing: first uses callback 5, second 7, third 6, fourth 4, fifth 3, sixth 2 and
            // seventh 1. For example, setArticle alone leaves dirtyFlags at 0x1, so this block is
            // skipped and the listeners attached earlier stay in place.
            this.firstActionButton.setOnClickListener(mCallback5);
            this.secondActionButton.setOnClickListener(mCallback7);
            this.thirdActionButton.setOnClickListener(mCallback6);
            this.fourthActionButton.setOnClickListener(mCallback4);
            this.fifthActionButton.setOnClickListener(mCallback3);
            this.sixthActionButton.setOnClickListener(mCallback2);
            this.seventhActionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copying the field into a local means the null check and the call see the same
                // editor, even if setArticle runs in between.
                com.weldatra.advodroid.submitcontent.ActivityEditArticle article = mArticle;
                // article != null
                boolean articleJavaLangObjectNull = false;



                articleJavaLangObjectNull = (article) != (null);
                // With no editor set yet, the click is ignored.
                if (articleJavaLangObjectNull) {




                    // Passes the clicked view itself, the only thing that differs between the
                    // seven cases.
                    article.onArticleAction(callbackArg_0);
                }
                break;
            }
            // Reached from sixthActionButton; handled the same as case 1.
            case 2: {
                com.weldatra.advodroid.submitcontent.ActivityEditArticle article = mArticle;
                // article != null
                boolean articleJavaLangObjectNull = false;



                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {




                    article.onArticleAction(callbackArg_0);
                }
                break;
            }
            // Reached from fifthActionButton; same handling.
            case 3: {
                com.weldatra.advodroid.submitcontent.ActivityEditArticle article = mArticle;
                // article != null
                boolean articleJavaLangObjectNull = false;



                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {




                    article.onArticleAction(callbackArg_0);
                }
                break;
            }
            // Reached from fourthActionButton; same handling.
            case 4: {
                com.weldatra.advodroid.submitcontent.ActivityEditArticle article = mArticle;
                // article != null
                boolean articleJavaLangObjectNull = false;



                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {




                    article.onArticleAction(callbackArg_0);
                }
                break;
            }
            // Reached from firstActionButton; same handling.
            case 5: {
                com.weldatra.advodroid.submitcontent.ActivityEditArticle article = mArticle;
                // article != null
                boolean articleJavaLangObjectNull = false;



                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {




                    article.onArticleAction(callbackArg_0);
                }
                break;
            }
            // Reached from thirdActionButton; same handling.
            case 6: {
                com.weldatra.advodroid.submitcontent.ActivityEditArticle article = mArticle;
                // article != null
                boolean articleJavaLangObjectNull = false;



                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {




                    article.onArticleAction(callbackArg_0);
                }
                break;
            }
            // Reached from secondActionButton; same handling.
            case 7: {
                com.weldatra.advodroid.submitcontent.ActivityEditArticle article = mArticle;
                // article != null
                boolean articleJavaLangObjectNull = false;



                articleJavaLangObjectNull = (article) != (null);
                if (articleJavaLangObjectNull) {




                    article.onArticleAction(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
