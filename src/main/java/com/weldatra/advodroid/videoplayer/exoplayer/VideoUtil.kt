/*
 * Builds ExoPlayer media sources, data source factories and DRM session managers, and stores
 * per-profile playback state in a shared feeds cache. createMediaSource picks a source type from
 * the URI or an override extension, then gives it data source factories built through
 * createHttpDataSourceFactory, so HTTP reads made through them carry an Authorization header with
 * the current session id. The bandwidth meter is attached only to factories requested as metered.
 * The cache methods key entries by feed id joined with the active profile id and depend on the
 * managers injected in init.
 */
package com.weldatra.advodroid.videoplayer.exoplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.model.feed.FeedCacheParams
import com.weldatra.advodroid.cache.CacheManager
import com.weldatra.advodroid.cache.FeedsCacheManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import java.util.UUID
import javax.inject.Inject

class VideoUtil {
    @Inject lateinit var mFeedsCacheManager: FeedsCacheManager
    @Inject lateinit var mCacheManager: CacheManager

    /**
     * Shared by every metered factory, so only transfers made through those factories feed its
     * bandwidth estimate.
     */
    var bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(WeldaTraApplication.instance).build()

    /**
     * A null meter means no transfer is reported; the HTTP factory gets the same meter, so network
     * reads are measured as well.
     */
    fun createDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?, context: Context): DataSource.Factory =
            DefaultDataSourceFactory(context, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter))

    fun createMeteredDataSourceFactory(metered: Boolean, context: Context): DataSource.Factory =
            createDataSourceFactory(if (metered) bandwidthMeter else null, context)

    fun createDrmSessionManager(uuid: UUID, licenseUrl: String, keyRequestPropertiesArray: Array<String>?): DrmSessionManager {
        // License requests go through an unmetered factory, so they never affect the bandwidth
        // estimate.
        val callback = HttpMediaDrmCallback(licenseUrl, createMeteredHttpDataSourceFactory(false))

        // This is to add optional key request properties
        if (keyRequestPropertiesArray != null) {
            var index = 0
            // Elements are read as name/value pairs and the loop stops before size - 1, so
            // ["A","1","B"] sets only A=1 and an unpaired trailing name is skipped.
            while (index < keyRequestPropertiesArray.size - 1) {
                callback.setKeyRequestProperty(keyRequestPropertiesArray[index], keyRequestPropertiesArray[index + 1])
                index += 2
            }
        }
        // Multi-session mode lets more than one DRM session be open at once for the given scheme
        // UUID.
        return DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .setMultiSession(true).build(callback)
    }
    fun createHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter?): HttpDataSource.Factory {
        // Uses the default connect and read timeouts, no transfer listener, and the final true
        // allows redirects that switch between http and https.
        val factory = DefaultHttpDataSourceFactory(Util.getUserAgent(WeldaTraApplication.instance, "ExoPlayer"), null, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true);
        // The session id is read when the factory is built, so a factory created before the
        // session changes keeps sending the earlier id.
        factory.defaultRequestProperties.set("Authorization", "WeldaTraAuth sessionId=\"${StateManager.sessionId}\"");
        return factory

    }

    fun createMeteredHttpDataSourceFactory(metered: Boolean): HttpDataSource.Factory =
            createHttpDataSourceFactory(if (metered) bandwidthMeter else null)

    fun createMediaSource(uri: Uri, overrideExtension: String?, context: Context, drmSessionManager: DrmSessionManager?): MediaSource {
        // A non-blank override wins: "mpd" becomes ".mpd" and infers DASH; a null or blank
        // override falls back to inferring from the URI.
        @C.ContentType val type = if (overrideExtension.isNullOrBlank())
            Util.inferContentType(uri) else
            Util.inferContentType(".$overrideExtension")

        return when (type) {
            // Segment loads use the metered factory and manifest loads the unmetered one, so only
            // media data shapes the bandwidth estimate.
            C.TYPE_DASH -> DashMediaSource.Factory(
                    DefaultDashChunkSource.Factory(createMeteredDataSourceFactory(true, context)), createMeteredDataSourceFactory(false, context)
            )
                    .setDrmSessionManager(drmSessionManager)
                    .createMediaSource(uri)
            C.TYPE_SS -> SsMediaSource.Factory(
                    DefaultSsChunkSource.Factory(createMeteredDataSourceFactory(true, context)), createMeteredDataSourceFactory(false, context)
            )
                    .setDrmSessionManager(drmSessionManager)
                    .createMediaSource(uri)
            // HLS gets a single metered factory that serves both playlists and segments.
            C.TYPE_HLS -> HlsMediaSource.Factory(createMeteredDataSourceFactory(true, context))
                    .setDrmSessionManager(drmSessionManager)
                    .createMediaSource(uri)
            // No DRM session manager is set on progressive sources, so drmSessionManager has no
            // effect for this type.
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(createMeteredDataSourceFactory(true, context), DefaultExtractorsFactory())
                    .createMediaSource(uri)
            else -> throw IllegalStateException("Unsupported type: $type")
        }
    }

    //start block of caching methods
    fun getFeedCacheParams(feedId: String): FeedCacheParams? {
        // The profile id is read on every call, so the result follows whichever profile is active
        // at that moment.
        val profileId = StateManager.profileId
        if (profileId != null) {
            // The cache key is feedId followed directly by profileId. A missing entry yields a
            // fresh FeedCacheParams that is not stored; null means no member is signed in, so there
            // is no profile id.
            return mFeedsCacheManager.feedsCache[feedId + profileId] as FeedCacheParams? ?: return FeedCacheParams()
        }
        return null
    }

    /**
     * Only entries holding FeedCacheParams are changed; the safe cast skips any other value, and
     * resume positions stay as they are.
     */
    fun clearCurrentlyPlaying() {
        for (feedCacheParams in mFeedsCacheManager.feedsCache.entries) {
            (feedCacheParams.value as? FeedCacheParams)?.isCurrentlyPlaying = false
        }
    }

    fun updateResumePosition(feedId: String, position: Long, isPlaying: Boolean) {
        // Without a profile nothing is recorded; unlike getFeedCacheParams, a missing entry here
        // is created and then stored under feedId + profileId, e.g. "f1" and "p2" give "f1p2".
        val profileId = StateManager.profileId ?: return
        val feedCacheParams = mFeedsCacheManager.feedsCache[feedId + profileId] as FeedCacheParams? ?: FeedCacheParams()
        feedCacheParams.resumeVideoPosition = position
        feedCacheParams.isCurrentlyPlaying = isPlaying
        // Storing under the key keeps a newly created entry and replaces any existing one.
        mFeedsCacheManager.feedsCache[feedId + profileId] = feedCacheParams
    }

    /**
     * This block runs after the property initializers, so the lateinit managers are unset until it
     * finishes and any earlier access throws UninitializedPropertyAccessException.
     */
    init {
        WeldaTraApplication.getInjectionComponent().injectVideoUtil(this)
    }
}
