/*
 * Holds whether video is playing as an observable data-binding property; setPlaying stores the
 * flag and then notifies bound views that it changed.
 */
package com.weldatra.advodroid.videoplayer.datamodels;

import androidx.databinding.BaseObservable;

public class VideoPlayerModel extends BaseObservable {
    public boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        // Data binding id of the "playing" property
        notifyPropertyChanged(46);
    }
}
