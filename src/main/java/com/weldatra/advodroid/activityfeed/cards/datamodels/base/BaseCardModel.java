/*
 * Holds the state that data binding reads for every activity-feed card: type, headline, label,
 * subtitle, rank, four display flags and four program feature flags. Subclasses supply the card's
 * identity and its feed item through getId, getType and getFeedItem. The setters here only assign
 * fields and send no property-change notifications, so bound views refresh only when a subclass or
 * other code notifies them.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.api.model.feed.Feed;

public abstract class BaseCardModel extends BaseObservable {
    public String cardType;
    public boolean visible;
    public boolean expanded;
    public boolean loading;
    public boolean dismissed;
    public String headline;
    public String label;
    /**
     * No setter exists in this class, so rank stays 0 unless code writes the public field
     * directly.
     */
    public int rank;
    public String subtitle;
    public boolean channelsToTopics;
    public boolean feedCardViews;
    public boolean tlcExperiment;
    public boolean newFoundationThumbIcon;

    public BaseCardModel() {
    }

    /**
     * Keeps the program's feature flags that change how the card is drawn: topics wording, view
     * counts, the link carousel experiment and thumb icons for likes.
     */
    public void setFeatureFlags(final boolean channelsToTopics, final boolean feedCardViews,
                                final boolean tlcExperiment, final boolean newFoundationThumbIcon) {
        this.channelsToTopics = channelsToTopics;
        this.feedCardViews = feedCardViews;
        this.tlcExperiment = tlcExperiment;
        this.newFoundationThumbIcon = newFoundationThumbIcon;
    }

    /**
     * The question cards read this id from their feed item, so it fails there until that item has
     * been set.
     */
    public abstract String getId();

    public abstract String getType();

    public abstract Feed getFeedItem();

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHeadline(final String headline) {
        this.headline = headline;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * All four display flags are written in one call, so a caller must pass the current value of
     * any flag it means to keep. Nothing is notified.
     */
    public void updateState(final boolean expanded, final boolean visible, final boolean loading,
                            final boolean dismissed) {
        this.expanded = expanded;
        this.visible = visible;
        this.loading = loading;
        this.dismissed = dismissed;

    }

    public void setCardType(final String cardType) {
        this.cardType = cardType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHeadline() {
        return headline;
    }

    public String getLabel() {
        return label;
    }

    public int getRank() {
        return rank;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public String getCardType() {
        return cardType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isVisible() {
        return visible;
    }
}
