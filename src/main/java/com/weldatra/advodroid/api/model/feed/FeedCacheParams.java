/*
 * Holds playback state for one feed video: the resume position, whether it is playing, and the
 * segments already watched. The segment list starts empty, and setViewedVideoSegments replaces the
 * list reference instead of copying its items, so the caller and this object then share one list.
 */
package com.weldatra.advodroid.api.model.feed;

import com.weldatra.advodroid.videoplayer.exoplayer.VideoPlayerActivity;

import java.util.ArrayList;

public class FeedCacheParams {

    private long resumeVideoPosition;
    private boolean isCurrentlyPlaying = false;
    private ArrayList<VideoPlayerActivity.WatchedSegment> watchedSegments = new ArrayList<>();

    public long getResumeVideoPosition() {
        return resumeVideoPosition;
    }

    public ArrayList<VideoPlayerActivity.WatchedSegment> getViewedVideoSegments() {
        return watchedSegments;
    }

    public boolean isCurrentlyPlaying() {
        return isCurrentlyPlaying;
    }

    public void setCurrentlyPlaying(boolean currentlyPlaying) {
        isCurrentlyPlaying = currentlyPlaying;
    }

    public void setResumeVideoPosition(long resumeVideoPosition) {
        this.resumeVideoPosition = resumeVideoPosition;
    }

    public void setViewedVideoSegments(ArrayList<VideoPlayerActivity.WatchedSegment> segments) {
        this.watchedSegments = segments;
    }
}
