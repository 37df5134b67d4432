/*
 * Binds a ShortListCardDataModel to a row's avatar, share icon, title and description, and turns a
 * click on the row's root into a feed-card click on a BaseArticleCardClickHandler. Setters and
 * model property notifications set bits in mDirtyFlags. executeBindings takes and clears the mask,
 * reads only the model values whose bits are set, then applies each view group whose mask matches.
 * Handler and position are read at click time rather than during binding, so setting them binds no
 * views.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.advodroid.util.BindingAdapters;

public class ShortListRowBindingImpl extends ShortListRowBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // dirty flag: 0x1 model, 0x2 position, 0x4 handler, 0x8 title, 0x10 description, 0x20 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final FrameLayout mRoot;
    public final TextView titleView;
    public final TextView descriptionView;
    public final View.OnClickListener mCallback1;

    public ShortListRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 avatar, 2 share icon, 3 title and 4 description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShortListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.avatar.setTag(null);
        this.shareIcon.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // The only listener, with source id 1; it is attached to the root view on a full rebind.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests contains 0x20, so a full rebind reapplies
                // every view.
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
            // 108 is position, 21 handler and 40 model; any other id returns false. A null value
            // makes the int cast throw NullPointerException when unboxing.
            if (108 == variableId) {
                setPosition((int) variable);
            }
            else if (21 == variableId) {
                setHandler((BaseArticleCardClickHandler) variable);
            }
            else if (40 == variableId) {
                setModel((ShortListCardDataModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask in executeBindings contains 0x2 or 0x4; the new value is used from the next
            // click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public void setHandler(BaseArticleCardClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setModel(ShortListCardDataModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ShortListCardDataModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeModel(ShortListCardDataModel Model, int fieldId) {
        // 0 marks the whole model, 149 only the title and 42 only the description; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 42) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shareIconVisibility = 0;
        ShortListCardDataModel model = mModel;
        String modelgetTitle = null;
        String modelgetDescription = null;

        // 0x39 combines full rebind, description, title and model, the bits that need any model
        // value. For example, after a description notification (0x10) only the description is
        // reread and set, and the title, avatar and share icon are left alone.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                // read model == null ? null : model.title
                modelgetTitle = ((model) != null) ? model.getTitle() : null;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                // Each step checks for null, so a missing model, feed item or attributes yields
                // canShare false and keeps the share icon at its default 0, which is visible.
                Feed modelgetFeedItem = ((model) != null) ? model.getFeedItem() : null;
                Attributes attributes = ((modelgetFeedItem) != (null)) ? modelgetFeedItem.getAttributes() : null;
                boolean attributesgetCanShare = ((attributes) != (null)) ? attributes.getCanShare() : false;

                if (attributesgetCanShare) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
                // the share icon is gone when the item can be shared
                if (attributesgetCanShare) {
                    shareIconVisibility = 8;
                }
            }
            // With a null model the description stays null and the description text is cleared
            // below.
            if ((dirtyFlags & 0x31L) != 0 && model != null) {
                modelgetDescription = model.getDescription();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs on model or full rebind, so a title-only change (0x8) updates the text without
            // calling initTitle again.
            ShortListCardDataModel.setAvatarImage(this.avatar, model);
            this.shareIcon.setVisibility(shareIconVisibility);
            // initTitle styles the title view while the model is set. Its text is set below.
            ShortListCardDataModel.initTitle(this.titleView, model);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The fixed tag, background and click listener depend on no variable, so they are set
            // only on a full rebind.
            this.mRoot.setTag("SHORT_LIST_CARD_ITEM");
            // The colour resource is converted to a ColorDrawable before being set as the root's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRoot, Converters.convertColorToDrawable(getColorFromResource(this.mRoot, R.color.black_10_fade)));
            this.mRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelgetTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, modelgetDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        BaseArticleCardClickHandler handler = mHandler;
        int position = mPosition;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        ShortListCardDataModel model = mModel;
        Feed modelFeedItem = null;

        handlerJavaLangObjectNull = (handler) != (null);
        // The model check runs only when a handler is present, so modelJavaLangObjectNull stays
        // false and nothing happens if either one is null.
        if (handlerJavaLangObjectNull) {

            modelJavaLangObjectNull = (model) != (null);
        }
        if (modelJavaLangObjectNull) {

            modelFeedItem = model.getFeedItem();

            // Passes the avatar view rather than the clicked root, along with the model's feed
            // item and the stored position.
            handler.onFeedCardClick(this.avatar, modelFeedItem, position);
        }
    }
}
