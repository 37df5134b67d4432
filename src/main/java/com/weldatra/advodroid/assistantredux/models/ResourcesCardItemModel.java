/*
 * A resource row holding a feed's title, background image url and description, plus the source
 * Feed object.
 */
package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.feed.Feed;

public class ResourcesCardItemModel extends BaseAssistantLandingCardItemModel {

     public Feed feed;

     public ResourcesCardItemModel(String title, String url, String description,Feed feed) {
          this.title=title;
          this.imageUrl=url;
          this.description = description;
          this.feed = feed;

     }

}
