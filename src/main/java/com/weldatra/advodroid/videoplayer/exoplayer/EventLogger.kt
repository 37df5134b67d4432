package com.weldatra.advodroid.videoplayer.exoplayer

import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import timber.log.Timber
import java.io.IOException

/**
 * Logs what a media source loads and why a load fails, for diagnosing video playback.
 */
class EventLogger(private val trackSelector: MappingTrackSelector?) : MediaSourceEventListener {

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        Timber.d("Video loaded %s (%d bytes)", loadEventInfo.uri, loadEventInfo.bytesLoaded)
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        Timber.e(error, "Video load failed for %s", loadEventInfo.uri)
    }
}
