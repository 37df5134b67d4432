/*
 * Binds one to-do card layout: a caption label, a title, an icon loaded from an image URL together
 * with date text, and a swipe layout whose click opens the to-do list through the handler. Setters
 * and model change events OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes a copy of those bits under the lock, clears them, and writes only the model fields whose
 * bits are set. The click listener is created once in the constructor and attached on the first
 * binding pass, and it reads the handler only when a click arrives.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;

/**
 * Represents a class binded to todo card
 */
public class AssistantTodosItemBindingImpl extends AssistantTodosItemBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier has an id but no binding expression. Index 4 puts it in the last of the five
        // binding slots, after the four tagged views at 0 to 3.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.bottom_barrier, 4);
    }
    /**
     * One shared click listener with source id 1, routed back through _internalCallbackOnClick.
     */
    public final android.view.View.OnClickListener mCallback1;

    // dirty bits: 0x1 model, 0x2 handler, 0x4 model property 4, 0x8 initial binding
    public long mDirtyFlags = -1L;
    public AssistantTodosItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots are the root swipe layout (0), label (1), title (2), icon (3) and barrier
        // (4), which match the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AssistantTodosItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.weldatra.advodroid.customviews.SwipeLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
        );
        // The tags used to find these views are cleared, so afterwards the views carry no tag.
        this.label.setTag(null);
        this.icon.setTag(null);
        this.swipeLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick receives. This listener is attached
        // only in executeBindings, when bit 0x8 is set.
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8, so the first pass writes every binding and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 alone selects every branch of executeBindings,
            // because each mask there (0x9, 0xd, 0x8) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x2, which executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 1 and 40 are the handler and model variable ids. Any other id returns false to
            // report that no variable was set.
            if (1 == variableId) {
                setHandler((com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler) variable);
            }
            else if (40 == variableId) {
                setModel((com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so a new handler changes no
            // view. The click path reads this.handler when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setModel(com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel Model) {
        // Registering Model as observed field 0 before storing it makes its property changes come
        // back through onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.item = Model;
        synchronized(this) {
            // Bit 0x1 selects both the title and icon block (mask 0x9) and the caption block (mask
            // 0xd).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed. Other ids return false and request no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(com.weldatra.advodroid.assistantredux.models.ToDoCardItemModel Model, int fieldId) {
        // Field id 0 means the whole model changed, so the model bit is set. Id 4 sets only 0x4,
        // which mask 0xd includes and 0x9 does not. For example, a change with fieldId 4 leaves
        // the flags at 0x4, so the next pass rewrites the label but not the title or icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits for a later pass instead of being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelImageUrl = null;
        boolean modelImageUrlEmpty = false;
        java.lang.String modelDateText = null;
        java.lang.String modelCaption = null;
        // With a null model every string stays null, so the texts are set to null and setVisible
        // receives false.
        BaseAssistantLandingCardItemModel model = item;

        if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                    // read model.dateText
                    modelDateText = model.dateText;
                    // read model.imageUrl
                    modelImageUrl = model.imageUrl;
                }

                // True only when the URL contains a non-whitespace character. For example, null,
                // "" and "  " all give false, and that value is passed to setVisible for the icon.
                modelImageUrlEmpty = org.apache.commons.lang3.StringUtils.isNotBlank(modelImageUrl);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.caption
                    modelCaption = model.caption;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on the model bit, the caption bit 0x4 or the initial bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, modelCaption);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisible(this.icon, modelImageUrlEmpty);
            // Receives the URL and date text even when the URL is blank; only visibility depends
            // on the blank check.
            com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters.loadImageWithBackground(this.icon, modelImageUrl, modelDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the initial pass (0x8), since the listener object never changes.
            this.swipeLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.weldatra.advodroid.assistantredux.AssistantUserActionsHandler handler = this.handler;
        boolean handlerJavaLangObjectNull = false;

        // The flag is true when a handler is set. With no handler, a click does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.openTodoList();
        }
    }
}
