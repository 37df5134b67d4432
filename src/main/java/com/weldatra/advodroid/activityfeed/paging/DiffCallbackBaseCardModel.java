/*
 * Compares feed card models for the paged list differ. Items match by id; contents match only when
 * a fixed set of feed item fields agree, and for changed contents getChangePayload returns a list
 * that tags the change partial, full or both. Strings are compared with null, empty and whitespace
 * treated alike; link carousel cards also compare their buttons by image URL and text, and
 * onboarding cards never count as unchanged, so they are rebound on every diff.
 */
package com.weldatra.advodroid.activityfeed.paging;

import androidx.recyclerview.widget.DiffUtil;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.util.UserUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

class DiffCallbackBaseCardModel extends DiffUtil.ItemCallback<BaseCardModel> {
  /**
   * Plain objects, so list contains checks match only these exact instances.
   */
  public static final Object partialChangePayload = new Object();
  public static final Object fullChangePayload = new Object();

  public DiffCallbackBaseCardModel() {}

  @Override
  public boolean areContentsTheSame(final BaseCardModel oldItem, final BaseCardModel newItem) {
    // Any difference in these fields returns false, and DiffUtil then asks getChangePayload for
    // the payload to send.
    return Objects.equals(oldItem.getFeedItem().getAttributes().isCacheChanged(),
                newItem.getFeedItem().getAttributes().isCacheChanged()) &&
        isSameOrBothBlank(oldItem.getFeedItem().getAttributes().getUpdatedAt(),
                newItem.getFeedItem().getAttributes().getUpdatedAt()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getIsBookmarked(),
                newItem.getFeedItem().getAttributes().getIsBookmarked()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getFollowerCount(),
                newItem.getFeedItem().getAttributes().getFollowerCount()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getIsLiked(),
                newItem.getFeedItem().getAttributes().getIsLiked()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getLikes(),
                newItem.getFeedItem().getAttributes().getLikes()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getViews(),
                newItem.getFeedItem().getAttributes().getViews()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getCommentCount(),
                newItem.getFeedItem().getAttributes().getCommentCount()) &&
        Objects.equals(oldItem.getFeedItem().isSharedToSocialNetworks(),
                newItem.getFeedItem().isSharedToSocialNetworks()) &&
        isSameOrBothBlank(oldItem.getFeedItem().getTitle(),
                newItem.getFeedItem().getTitle()) &&
        isSameOrBothBlank(oldItem.getFeedItem().getDescription(),
                newItem.getFeedItem().getDescription()) &&
        isSameOrBothBlank(oldItem.getFeedItem().getAttributes().getBorderColor(),
                newItem.getFeedItem().getAttributes().getBorderColor()) &&
        Objects.equals(oldItem.getFeedItem().getPublicationSettings(),
                newItem.getFeedItem().getPublicationSettings()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getIsViewed(),
                newItem.getFeedItem().getAttributes().getIsViewed()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().isTranslated(),
                newItem.getFeedItem().getAttributes().isTranslated()) &&
        Objects.equals(oldItem.getFeedItem().enableAcknowledgeButton(),
                newItem.getFeedItem().enableAcknowledgeButton()) &&
        !isLinkCarouselChanged(oldItem, newItem) &&
        !isOnboardingCard(oldItem, newItem);
  }

  @Override
  public boolean areItemsTheSame(final BaseCardModel oldItem, final BaseCardModel newItem) {
    // Equal ids, including two null ids, mark the same item.
    return Objects.equals(oldItem.getId(), newItem.getId());
  }

  public final boolean isSameOrBothBlank(String oldItemValue, String newItemValue) {
    // Example: null and "  " count as the same, while "a" and "A" do not.
    return Objects.equals(oldItemValue, newItemValue) ||
        (StringUtils.isBlank(oldItemValue) && StringUtils.isBlank(newItemValue));
  }


  @Override
  public Object getChangePayload(final BaseCardModel oldItem, final BaseCardModel newItem) {
    List<Object> payloadList = new ArrayList<>();
    // A title change alone yields [partial]; a likes-only change passes all six checks and yields
    // [full].
    if (isSameOrBothBlank(oldItem.getFeedItem().getAttributes().getUpdatedAt(),
        newItem.getFeedItem().getAttributes().getUpdatedAt()) &&
        isSameOrBothBlank(oldItem.getFeedItem().getTitle(),
        newItem.getFeedItem().getTitle()) &&
        isSameOrBothBlank(oldItem.getFeedItem().getDescription(),
        newItem.getFeedItem().getDescription()) &&
        isSameOrBothBlank(oldItem.getFeedItem().getAttributes().getBorderColor(),
        newItem.getFeedItem().getAttributes().getBorderColor()) &&
        Objects.equals(oldItem.getFeedItem().getAttributes().getIsViewed(),
        newItem.getFeedItem().getAttributes().getIsViewed()) &&
        Objects.equals(oldItem.getFeedItem().enableAcknowledgeButton(),
        newItem.getFeedItem().enableAcknowledgeButton())) {
      payloadList.add(fullChangePayload);
    } else {
      payloadList.add(partialChangePayload);
    }
    // A description change gives partial above and adds full here, giving [partial, full].
    if (!Objects.equals(oldItem.getFeedItem().getPublicationSettings(),
        newItem.getFeedItem().getPublicationSettings()) ||
        !isSameOrBothBlank(oldItem.getFeedItem().getAttributes().getPublicationState(),
            newItem.getFeedItem().getAttributes().getPublicationState()) ||
        !Objects.equals(oldItem.getFeedItem().getAttributes().isTranslated(),
            newItem.getFeedItem().getAttributes().isTranslated()) ||
        !isSameOrBothBlank(oldItem.getFeedItem().getDescription(), newItem.getFeedItem().getDescription()) ||
        !Objects.equals(oldItem.getFeedItem().enableAcknowledgeButton(),
            newItem.getFeedItem().enableAcknowledgeButton()) ||
        !Objects.equals(oldItem.getFeedItem().getAttributes().getIsViewed(),
        newItem.getFeedItem().getAttributes().getIsViewed())) {
      // contains uses identity for these markers, so full is never added twice.
      if (!payloadList.contains(fullChangePayload)) {
        payloadList.add(fullChangePayload);
      }
    }
    // The whole list is one payload object; MultiTypeDataBoundPagingAdapter unwraps it from the
    // first payload.
    return payloadList;
  }

  public final Boolean areButtonsEqual(ApiButtonModel oldButton, ApiButtonModel newButton ) {
    // Two buttons match when both their image URLs and their texts are equal or both blank.
    return isSameOrBothBlank(oldButton.getButtonImageUrl(), newButton.getButtonImageUrl())  &&
        isSameOrBothBlank(oldButton.getButtonText(), newButton.getButtonText());
  }


  public final boolean isOnboardingCard(BaseCardModel oldItem, BaseCardModel newItem) {
    // Only the old item's type is checked; newItem is ignored.
    return StringUtils.equals(oldItem.getType(), "onboarding");
  }

  public final boolean isLinkCarouselChanged(BaseCardModel oldItem, BaseCardModel newItem) {
    // Cards other than link carousels never count as changed here.
    if (!StringUtils.equals(oldItem.getType(), "link_carousel")) {
      return false;
    }
    // areButtonsEqual is passed in as the element comparison for the two button lists.
    return !UserUtils.areListsEqual(oldItem.getFeedItem().getAttributes().getButtons(),
        newItem.getFeedItem().getAttributes().getButtons(), this::areButtonsEqual);
  }
}
