/*
 * Holds the data-bound fields of an article card. Most setters store the value and notify data
 * binding with that property's id. The feed item backs the card's id, type and feed accessors.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;

public class ArticleCardModel extends BaseCardModel {
  public String title;
  public String description;
  public String feedSourceText;
  public String buttonText;
  public String publishedDate;
  public int likes;
  public boolean viewed;
  /**
   * Must be set before getId or getType is called, as both read from it.
   */
  public Feed feed;

  public String getTitle() {
    return title;
  }

  // the numbers passed to notifyPropertyChanged are generated data binding property ids
  public void setTitle(String title) {
    this.title = title;
    notifyPropertyChanged(151);
  }

  public void setDescription(String description) {
    this.description = description;
    notifyPropertyChanged(42);
  }

  public void setFeedSourceText(String feedSourceText) {
    this.feedSourceText = feedSourceText;
    notifyPropertyChanged(59);
  }

  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
    notifyPropertyChanged(5);
  }

  @Override
  public String getId() {
    return feed.getId();
  }

  @Override
  public String getType() {
    return feed.getType();
  }

  @Override
  public Feed getFeedItem() {
    return feed;
  }

  /**
   * Unlike the other setters, this one sends no change notification.
   */
  public void setFeedItem(Feed feedItem) {
    this.feed = feedItem;
  }

  public void setViewed(boolean viewed) {
    this.viewed = viewed;
    notifyPropertyChanged(87);
  }

  public void setPublishedDate(String publishedDate) {
    this.publishedDate = publishedDate;
    notifyPropertyChanged(120);
  }

  public void setLikes(int likes) {
    this.likes = likes;
    notifyPropertyChanged(123);
  }

}
