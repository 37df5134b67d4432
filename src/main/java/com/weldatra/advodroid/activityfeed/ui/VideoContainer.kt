/*
 * Draws a feed video tile: a thumbnail with a centred play icon and duration badge, which is
 * swapped for an ExoPlayer in an embedded PlayerView once playback is requested. Four remembered
 * flags are shared between the click handlers and the player listener, and flipping them makes
 * recomposition show or hide the thumbnail, spinner and icon. When playback starts, the feed id is
 * published through actionBarClickHandler, and observing its liveData pauses this player once
 * another id becomes current. A lifecycle observer saves the position and playing state through
 * VideoUtil on pause and restores them on resume, and disposal releases the player.
 */
package com.weldatra.advodroid.activityfeed.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.ui.PlayerView
import com.weldatra.advodroid.R
import com.weldatra.advodroid.util.getDimen
import androidx.compose.ui.res.stringResource
import com.weldatra.advodroid.util.ui.SnackBarUtils
import com.weldatra.advodroid.videoplayer.exoplayer.EventLogger
import com.weldatra.advodroid.videoplayer.exoplayer.VideoUtil

/**
 * Square icon sized by play_video_icon_size, drawn over a faint circular grey backdrop so it stays
 * visible on light thumbnails.
 */
@Composable
fun PlayIcon(modifier: Modifier = Modifier) {
    Icon(
        painterResource(R.drawable.ic_play_circle_outline),
        contentDescription = stringResource(R.string.exo_controls_play_description),
        modifier = modifier
            .height(getDimen(R.dimen.play_video_icon_size))
            .width(getDimen(R.dimen.play_video_icon_size))
            .background(
                color = colorResource(R.color.grey_90).copy(alpha = 0.1f),
                shape = CircleShape
            ),
        tint = Color.White
    )
}

/**
 * videoImageUrl is parsed as the media URI to play, while thumbnailUrl only feeds the still image.
 * A tap plays inline only for content of type "admin_created" (compared case-insensitively) when
 * skipAdminPrompt is false; every other tap goes to onClick.
 */
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun VideoContainer(
    videoImageUrl: String,
    videoDuration: String?,
    feedId: String,
    imageDescription: String?,
    contentType: String?,
    thumbnailUrl: String?,
    skipAdminPrompt: Boolean,
    actionBarClickHandler: ActionBottomBarClickHandler,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Starts with the thumbnail and play icon visible, no spinner and no player, so nothing is
    // loaded until the first qualifying tap.
    val showThumbnail = remember { mutableStateOf(true) }
    val showProgress = remember { mutableStateOf(false) }
    val playerRequested = remember { mutableStateOf(false) }
    val showPlayIcon = remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Set below whenever the player branch composes, so the play-icon handler can reach the
    // player; it stays null while playerRequested is false.
    var currentPlayer: SimpleExoPlayer? = null

    Box(modifier = Modifier.clickable {
        onClick()
    }) {
        // True only after the first admin play tap, which also shows the spinner until the player
        // reports ready or idle.
        if (playerRequested.value) {
            val playerView = PlayerView(context)
            // The controller stays off until playback really starts, when onIsPlayingChanged
            // enables it.
            playerView.useController = false
            playerView.setShowPreviousButton(false)
            playerView.setShowNextButton(false)
            playerView.useArtwork = true
            playerView.controllerHideOnTouch = false
            playerView.setLayoutParams(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // Remembered so the same player and its listener survive recomposition; the media
            // source and player are built once each time this branch enters composition.
            val exoPlayer = remember {
                val videoUtil = VideoUtil()
                val mediaSource = videoUtil.createMediaSource(
                    Uri.parse(videoImageUrl), null, context, DrmSessionManager.DUMMY
                )
                // Logs media-source events, with callbacks delivered on the main thread.
                mediaSource.addEventListener(
                    Handler(Looper.getMainLooper()),
                    EventLogger(null)
                )
                SimpleExoPlayer
                    .Builder(context)
                    .build().apply {
                        setMediaSource(mediaSource, false)
                        prepare()
                        // The first tap both requests and starts playback, because playback begins
                        // as soon as preparation reaches ready.
                        playWhenReady = true
                        addListener(object : Player.EventListener {
                            override fun onIsPlayingChanged(isPlaying: Boolean) {
                                // On start, the feed id is published so other tiles observing the
                                // same liveData pause, and the controller is turned on and shown
                                // in place of the play icon.
                                if (isPlaying) {
                                    actionBarClickHandler.publishMessage(feedId)
                                    if (!playerView.useController) {
                                        playerView.useController = true
                                    }
                                    showPlayIcon.value = false
                                    playerView.showController()
                                } else {
                                    showPlayIcon.value = true
                                    playerView.hideController()
                                }
                            }

                            override fun onPlaybackStateChanged(playbackState: Int) {
                                when (playbackState) {
                                    // Reaching idle after prepare is treated as a load failure:
                                    // playback pauses, the tile returns to thumbnail and play
                                    // icon, and a snackbar is shown. A later tap on the icon calls
                                    // prepare again.
                                    Player.STATE_IDLE -> {
                                        pause()
                                        if (playerView.isControllerVisible) {
                                            playerView.useController = false
                                            playerView.hideController()
                                        }
                                        showThumbnail.value = true
                                        showProgress.value = false
                                        showPlayIcon.value = true
                                        SnackBarUtils.showSnackBar(R.string.could_not_retrieve_video)
                                    }
                                    // The thumbnail is drawn above the player in the Box, so
                                    // hiding it here is what reveals the video surface.
                                    Player.STATE_READY -> {
                                        showThumbnail.value = false
                                        showProgress.value = false
                                    }
                                    // Rewinds to zero and saves position 0 as not playing, so a
                                    // later resume starts from the beginning instead of the end.
                                    Player.STATE_ENDED -> {
                                        pause()
                                        playerView.player?.seekTo(0)
                                        playerView.useController = false
                                        playerView.hideController()
                                        VideoUtil().updateResumePosition(feedId, 0, false)
                                    }
                                }
                            }
                        })
                    }
            }
            currentPlayer = exoPlayer
            // Taps on the video surface are handled by onVideoClick and not by the Box's
            // clickable.
            playerView.setOnClickListener { view ->
                onVideoClick(exoPlayer, playerView, feedId, onClick, view)
            }

            // Holds the last published feed id. The initial value is this tile's own id, so the
            // first composition does not pause the player.
            val feedUid by actionBarClickHandler.liveData.observeAsState(initial = feedId)
            // Pause this video once another feed item becomes the active one
            LaunchedEffect(feedUid) {
                // Case-insensitive comparison. For example, if another tile publishes "b" while
                // this tile is "a", this player pauses.
                if (!feedUid.equals(feedId, true)) {
                    if (exoPlayer.isPlaying) {
                        exoPlayer.pause()
                    }
                }
            }

            val lifecycleOwner = LocalLifecycleOwner.current
            // The factory only attaches the prebuilt player to the prebuilt view. An aspect ratio
            // of 1.77 gives roughly 16:9, so a width of 360dp yields a height of about 203dp.
            AndroidView(
                factory = { context ->
                    playerView.player = exoPlayer
                    playerView
                },
                modifier = Modifier
                    .background(Color.Black)
                    .fillMaxWidth()
                    .aspectRatio(1.77f)
            )
            // The observer is re-registered only when the lifecycle owner changes.
            DisposableEffect(lifecycleOwner, Unit) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        // The state is saved before pausing, so isPlaying records whether the
                        // video was running when the screen left the foreground.
                        VideoUtil().updateResumePosition(
                            feedId,
                            exoPlayer.currentPosition,
                            exoPlayer.isPlaying
                        )
                        if (exoPlayer.isPlaying) {
                            exoPlayer.pause()
                        }
                        if (playerView.isControllerVisible) {
                            playerView.hideController()
                        }
                        playerView.useController = false
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        if (exoPlayer.isPlaying) {
                            exoPlayer.pause()
                        }
                        if (playerView.isControllerVisible) {
                            playerView.useController = false
                            playerView.hideController()
                        }
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        // Restores what ON_PAUSE saved. It seeks only for a positive position and
                        // only ever turns playWhenReady on, never off.
                        val params = VideoUtil().getFeedCacheParams(feedId)
                        if (params != null) {
                            if (params.resumeVideoPosition > 0) {
                                exoPlayer.seekTo(params.resumeVideoPosition)
                            }
                            if (params.isCurrentlyPlaying) {
                                exoPlayer.playWhenReady = params.isCurrentlyPlaying
                            }
                        }
                    }
                }
                lifecycleOwner.lifecycle.addObserver(observer)
                // Releases the player when the branch leaves composition or the owner changes,
                // then detaches the observer.
                onDispose {
                    exoPlayer.release()
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
        }
        // The thumbnail is composed after the player, so it covers the video until STATE_READY
        // clears this flag.
        if (showThumbnail.value) {
            ImageContainer(thumbnailUrl, imageDescription) {
                onClick()
            }
        }
        if (showPlayIcon.value) {
            PlayIcon(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clickable {
                        if ("admin_created".equals(contentType, true) && !skipAdminPrompt) {
                            // On the first tap, this branch only requests the player. Later taps
                            // reuse the existing player and re-prepare it first if it fell back to
                            // idle after a failure.
                            if (!playerRequested.value) {
                                showProgress.value = true
                                playerRequested.value = true
                            } else {
                                val player = currentPlayer
                                if (player != null && !player.isPlaying) {
                                    if (player.playbackState == Player.STATE_IDLE) {
                                        showProgress.value = true
                                        player.prepare()
                                    }
                                    player.play()
                                }
                            }
                            // The icon is hidden right after an admin tap, even before playback
                            // actually begins.
                            showPlayIcon.value = false
                        } else {
                            onClick()
                        }
                    })
            // The duration badge is shown only while the play icon is visible, and only when the
            // text is not null or blank.
            if (!videoDuration.isNullOrBlank()) {
                VideoDuration(
                    videoDuration = videoDuration,
                    contentDescription = imageDescription,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                )
            }
        }
        // Composed last, so the spinner draws above both the thumbnail and the player.
        if (showProgress.value) {
            CircularProgressIndicator(modifier = Modifier
                .align(alignment = Alignment.Center),
                color = Color.White,
                strokeWidth = 3.dp)
        }
    }
}

/**
 * There are three cases. If the video is playing with the controller shown, the position is saved
 * as playing, the controller is hidden and the click is forwarded. If it is playing with the
 * controller hidden, the tap only reveals the controller. If it is not playing, the position is
 * saved as paused, the controller is hidden and the click is forwarded.
 */
private fun onVideoClick(
    exoPlayer: SimpleExoPlayer,
    playerView: PlayerView,
    feedId: String,
    onClick: () -> Unit,
    view: View?,
) {
    if (exoPlayer.isPlaying) {
        if (playerView.isControllerVisible) {
            VideoUtil().updateResumePosition(feedId, exoPlayer.currentPosition, true)
            playerView.hideController()
            onClick()
        } else {
            playerView.showController()
        }
    } else {
        VideoUtil().updateResumePosition(feedId, exoPlayer.currentPosition, false)
        playerView.hideController()
        onClick()
    }
}

/**
 * A translucent black badge in the tile's bottom-end corner, inset by half_padding, showing an
 * icon next to the duration text.
 */
@Composable
fun VideoDuration(
    videoDuration: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .padding(
                end = getDimen(R.dimen.half_padding),
                bottom = getDimen(R.dimen.half_padding)
            ),
        backgroundColor = Color.Black.copy(alpha = 0.5f),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = getDimen(R.dimen.half_padding),
                    vertical = getDimen(R.dimen.mini_padding)
                ),
            horizontalArrangement = Arrangement.spacedBy(getDimen(R.dimen.mini_padding)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the caller's image description as its accessibility label, so screen readers
            // announce the tile's description here.
            Icon(
                painterResource(id = R.drawable.ic_video_duration),
                contentDescription = contentDescription,
                modifier = Modifier.size(
                    getDimen(R.dimen.small_icon_20)
                ),
                tint = Color.White)
            Text(text = videoDuration, color = Color.White)
        }
    }

}
