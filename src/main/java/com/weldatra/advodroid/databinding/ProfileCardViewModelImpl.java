/*
 * Binds a profile carousel card layout to a UserProfileCarouselCardModel and two click handlers.
 * Each setter, and each model property change, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads only the model values that the set bits depend on. It pushes
 * them into the list, the state view, a Group and the title views through static binding helpers.
 * A click on the title text goes through mCallback1 to whatever UserProfileClickHandler is held at
 * the moment of the click.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.BindingAdapters;

import java.util.List;

public class ProfileCardViewModelImpl extends ProfileCardViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is located by id, as slot 6. Slots 0 to 5 come from layout tags, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.titleicon, 6);
    }
    /**
     * The Group in slot 3 has no field in the parent class, so it is kept here for the visibility
     * binding.
     */
    public final Group mboundView3;
    public final View.OnClickListener mCallback1;

    public ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (SCMultiStateView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[6]
            );
        this.recyclerView.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.multiStateView.setTag(null);
        this.constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener when OnClickListener calls back into
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 is a new model or a whole-model change, 0x2 the article handler,
                // 0x4 the click handler, 0x8 to 0x40 the model fields 134, 138, 25 and 113, and
                // 0x80 a full rebind.
                mDirtyFlags = 0x80L;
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
        // Ids 21, 40 and 111 route to the three setters; any other id returns false.
        if (21 == variableId) {
            setArticleClickHandler((BaseArticleCardClickHandler) variable);
        }
        else if (40 == variableId) {
            setCardModel((UserProfileCarouselCardModel) variable);
        }
        else if (111 == variableId) {
            setClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setArticleClickHandler(BaseArticleCardClickHandler ArticleClickHandler) {
        // The article handler is passed into bindRecyclerView, so its bit 0x2 lies in mask 0xe3
        // and rebinds the list.
        this.articleClickHandler = ArticleClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setCardModel(UserProfileCarouselCardModel CardModel) {
        // Moves local field 0 to the new model so that its property changes come back through
        // onFieldChange.
        updateRegistration(0, CardModel);
        this.cardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setClickHandler(UserProfileClickHandler ClickHandler) {
        // Bit 0x4 is outside every mask in executeBindings, because the handler is only read when
        // a click arrives.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardModelChanged((UserProfileCarouselCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means every property may have changed, and it sets the same bit as replacing the
     * model. Ids not listed return false.
     */
    public final boolean onCardModelChanged(UserProfileCarouselCardModel CardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        BaseArticleCardClickHandler articleClickHandler = this.articleClickHandler;
        List cardModelItems = null;
        boolean cardModelCardEnabled = false;
        boolean cardModelExpanded = false;
        boolean cardModelGroupVisibility = false;
        UserProfileCarouselCardModel cardModel = this.cardModel;
        ApplicationConstants.ShortListType cardModelShortListType = null;
        boolean cardModelTitleVisibility = false;
        String cardModelProfileId = null;
        // These two masks are kept in locals because each is tested twice: once to read the value
        // and once to apply it.
        long dirtyFlagsAndFIELD_0x91L = dirtyFlags & 0x91L;
        long dirtyFlagsAndFIELD_0x89L = dirtyFlags & 0x89L;

        // 0xfb is every bit except the click handler bit 0x4. Example: a change of field 134 sets
        // only 0x8. Since 0x8 falls in 0x89 but not in 0xe3, 0x91 or 0x81, only expanded is read,
        // and only the Group visibility and the empty state are rebound.
        if ((dirtyFlags & 0xfbL) != 0) {


            if ((dirtyFlags & 0xe3L) != 0) {

                // With a null model the list inputs stay null and expanded, enabled and the title
                // flag all stay false. As a result, setVisible gets true for the Group and false
                // for the title text.
                if (cardModel != null) {
                    // read cardModel.items
                    cardModelItems = cardModel.getItems();
                    // read cardModel.shortListType
                    cardModelShortListType = cardModel.getShortListType();
                    // read cardModel.profileId
                    cardModelProfileId = cardModel.getProfileId();
                }
            }
            if (dirtyFlagsAndFIELD_0x89L != 0) {


                    if (cardModel != null) {
                        // read cardModel.expanded
                        cardModelExpanded = cardModel.isExpanded();
                    }


                    // read !cardModel.expanded
                    cardModelGroupVisibility = !cardModelExpanded;
                }
            if (dirtyFlagsAndFIELD_0x91L != 0) {


                    if (cardModel != null) {
                        // read cardModel.enabled
                        cardModelCardEnabled = cardModel.isEnabled();
                    }
                }
            if ((dirtyFlags & 0x81L) != 0) {


                    if (cardModel != null) {
                        // read cardModel.notFollowing
                        cardModelTitleVisibility = cardModel.isNotFollowing();
                    }
                }
        }
        // The list depends on the model, the article handler and fields 25 and 113, which together
        // make up mask 0xe3.
        if ((dirtyFlags & 0xe3L) != 0) {
            UserProfileCarouselCardModel.bindRecyclerView(this.recyclerView, cardModelItems, cardModelShortListType, cardModelProfileId, articleClickHandler);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listener is attached only on a full rebind (bit 0x80), since mCallback1 never
            // changes.
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setVisible(this.mboundView3, cardModelGroupVisibility);
            UserProfileCarouselCardModel.bindEmptyState(this.multiStateView, cardModelExpanded, cardModel);
        }
        if ((dirtyFlagsAndFIELD_0x91L) != 0) {
            UserProfileCardModel.bindLoading(this.multiStateView, cardModelCardEnabled);
        }
        // The title row is rebound only when the model itself is replaced or on a full rebind; no
        // single field bit reaches mask 0x81.
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.setVisible(this.titleText, cardModelTitleVisibility);
            UserProfileCarouselCardModel.bindTitle(this.subtitleText, this.iconView, cardModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        UserProfileClickHandler clickHandler = this.clickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        // A null handler makes the click do nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onDiscoverMoreClick(callbackArg_0);
        }
    }
    // bit set of bindings that still have to be executed
    public long mDirtyFlags = 0xffffffffffffffffL;
}
