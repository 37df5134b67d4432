/*
 * Article card that adds a video URL and notifies bound views when it changes; its id and type
 * come from the feed field, which must be set first.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

public class VideoCardModel extends ArticleCardModel{

    public String videoUrl;

    public String getVideoUrl(){
        return videoUrl;
    }
    @Override
    public String getId() {
        return feed.getId();
    }


    @Override
    public String getType() {
        return feed.getType();
    }
    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
        notifyPropertyChanged(159);
    }
}
