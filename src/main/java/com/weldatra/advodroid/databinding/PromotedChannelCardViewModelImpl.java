/*
 * Binds a CarouselPromotedChannelCard to its card layout: a background image with overlay and
 * loading bar, the channel name, a follow icon, a follower count, and two click targets. The card
 * is observed, and each field notification sets its own dirty bit, so executeBindings redraws only
 * the affected view. Replacing the card, or a full rebind, redraws all of them. Clicks arrive at
 * _internalCallbackOnClick by source id: the follow button goes to the handler's
 * toggleChannelFollow, and the card container goes to the card's openChannel.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class PromotedChannelCardViewModelImpl extends PromotedChannelCardViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageoverlay and loading are found by id at indices 6 and 7; the constructor's casts of
        // bindings[6] and [7] rely on these numbers.
        sViewsWithIds.put(com.weldatra.advodroid.R.id.imageoverlay, 6);
        sViewsWithIds.put(com.weldatra.advodroid.R.id.loading, 7);
    }
    public final CardView cardView;
    public final RelativeLayout cardContainer;
    public final View.OnClickListener followClickListener;
    public final View.OnClickListener cardClickListener;

    public PromotedChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PromotedChannelCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[7]
            );
        this.channelBackground.setTag(null);
        this.channelName.setTag(null);
        this.followButton.setTag(null);
        this.followerCount.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.cardContainer = (RelativeLayout) bindings[1];
        this.cardContainer.setTag(null);
        setRootTag(root);
        // Source ids 2 and 1 must match the cases in _internalCallbackOnClick, otherwise taps fall
        // through and do nothing.
        followClickListener = new OnClickListener(this, 2);
        cardClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (21 == variableId) {
            setClickHandler((BaseArticleCardClickHandler) variable);
        }
        else if (40 == variableId) {
            setCard((CarouselPromotedChannelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(BaseArticleCardClickHandler ClickHandler) {
        // The handler is not observed, and its bit 0x2 is in none of the executeBindings masks;
        // taps read mClickHandler at tap time.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setCard(CarouselPromotedChannelCard Card) {
        // Slot 0 registration sends the card's notifications to onChangeCard.
        updateRegistration(0, Card);
        this.mCard = Card;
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
                return onChangeCard((CarouselPromotedChannelCard) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCard(CarouselPromotedChannelCard Card, int fieldId) {
        // Field 0 marks the whole card (0x1); field 64 marks the follow state (0x4), field 151 the
        // title (0x8), and field 65 the follower count (0x10), so each redraws only its own view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 65) {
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
        String cardTitle = null;
        boolean cardIsFollowing = false;
        CarouselPromotedChannelCard card = mCard;
        int cardFollowerCount = 0;

        // 0x3d is the union of 0x29, 0x25 and 0x31, so when only the handler bit 0x2 is set, no
        // getter runs. With a null card the defaults stay: a null title, not following, and a
        // count of 0.
        if ((dirtyFlags & 0x3dL) != 0) {
                if ((dirtyFlags & 0x29L) != 0 && card != null) {
                    cardTitle = card.getTitle();
                }
                // For flags 0x4, 0x4 & 0x25 is nonzero, so isFollowing2 is read again, while the
                // title and count masks give 0; only setFollowIcon runs below.
                if ((dirtyFlags & 0x25L) != 0 && card != null) {
                    cardIsFollowing = card.isFollowing2();
                }
                if ((dirtyFlags & 0x31L) != 0 && card != null) {
                    cardFollowerCount = card.getFollowerCount2();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // 0x21 covers only card replacement or a full rebind, not individual field
            // notifications; a null card is passed through to loadBackground.
            CtaPromotedChannelCardModel.loadBackground(this.channelBackground, this.imageoverlay, this.loading, card);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.channelName, cardTitle);
        }
        // Both listeners are attached only on a full rebind, starting with the constructor's
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.followButton.setOnClickListener(followClickListener);
            this.cardContainer.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            CarouselPromotedChannelCard.setFollowIcon(this.followButton, cardIsFollowing);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CarouselPromotedChannelCard.setFollowerText(this.followerCount, cardFollowerCount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Any source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // follow button
                BaseArticleCardClickHandler clickHandler = mClickHandler;
                CarouselPromotedChannelCard card = mCard;
                if (clickHandler != null) {
                    // Passes the follow button field, not the clicked view argument, along with
                    // the card, which may be null.
                    clickHandler.toggleChannelFollow(this.followButton, card);
                }
                break;
            }
            case 1: {
                // whole card
                CtaPromotedChannelCardModel ctaCard = mCard;
                // A tap with no card is ignored; otherwise the card is both the receiver and the
                // argument.
                if (ctaCard != null) {
                    ctaCard.openChannel(view, ctaCard);
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* dirty flags
        0x1L: card
        0x2L: clickHandler
        0x4L: card following state
        0x8L: card title
        0x10L: card follower count
        0x20L: rebind everything
    */
}
