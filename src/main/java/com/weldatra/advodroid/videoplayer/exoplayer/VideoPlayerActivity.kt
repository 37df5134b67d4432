package com.weldatra.advodroid.videoplayer.exoplayer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.weldatra.advodroid.cache.FeedsCacheManager
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Plays a post's video full screen. It starts where the member stopped last time, and on leaving
 * it keeps that position and the stretches of the video that were watched.
 */
@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    @Inject
    lateinit var feedsCacheManager: FeedsCacheManager

    @Inject
    lateinit var feedDataRepository: FeedDataRepository

    private lateinit var playerView: StyledPlayerView
    private var player: SimpleExoPlayer? = null
    private var feedId: String? = null
    private var segmentStart = 0L

    /** A stretch of the video that was played, in milliseconds from its start. */
    data class WatchedSegment(val start: Long, val end: Long)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playerView = StyledPlayerView(this)
        setContentView(playerView)
        feedId = intent.getStringExtra("feed_id")
    }

    override fun onStart() {
        super.onStart()
        val uri = intent.data ?: return finish()
        val videoUtil = VideoUtil()
        val mediaSource = videoUtil.createMediaSource(uri, null, this, DrmSessionManager.DUMMY)
        mediaSource.addEventListener(Handler(Looper.getMainLooper()), EventLogger(null))
        val resumeAt = feedId?.let { videoUtil.getFeedCacheParams(it)?.resumeVideoPosition } ?: 0L
        player = SimpleExoPlayer.Builder(this).build().apply {
            setMediaSource(mediaSource)
            seekTo(resumeAt)
            prepare()
            playWhenReady = true
        }
        segmentStart = resumeAt
        playerView.player = player
    }

    override fun onStop() {
        player?.let { player ->
            val position = player.currentPosition
            feedId?.let { id ->
                val videoUtil = VideoUtil()
                videoUtil.updateResumePosition(id, position, false)
                videoUtil.getFeedCacheParams(id)?.let { params ->
                    if (position > segmentStart) {
                        params.viewedVideoSegments.add(WatchedSegment(segmentStart, position))
                    }
                }
            }
            player.release()
        }
        player = null
        playerView.player = null
        super.onStop()
    }
}
