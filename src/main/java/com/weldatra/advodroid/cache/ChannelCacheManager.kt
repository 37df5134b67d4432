/*
 * Keeps an in-memory map of content channels keyed by id, filled from the repository's observed
 * channel list, and starts repository refreshes. The init block attaches a LiveData observer,
 * bound to the process lifecycle, that replaces channelsMap with a filtered map on every emission.
 * fetchChannels only reports success or failure through its callbacks, so channelsMap changes only
 * through that observer. refreshIfReady rebuilds the observer and then fetches, but only while a
 * program is logged in.
 */
package com.weldatra.advodroid.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.map
import com.weldatra.advodroid.api.model.channels.ContentChannel
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.statemanagers.AppStateManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChannelCacheManager @Inject constructor(val mChannelRepository: ChannelRepository) : CacheListener {
    /**
     * Read inside the mapping lambda on each emission to exclude the default channel.
     */
    @Inject lateinit var mProgramDataCacheManager: ProgramDataCacheManager
    /**
     * Reassigned whole by the observer instead of being mutated in place, so each emission swaps
     * in a new map.
     */
    var channelsMap: MutableMap<String, ContentChannel> = mutableMapOf()
    /**
     * Kept so a later initChannelsObserver call can detach the previous observer before attaching
     * a new one.
     */
    var mChannelsLiveData: LiveData<MutableMap<String, ContentChannel>>? = null
    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        initChannelsObserver()
    }

    override fun clear() {
        // CompositeDisposable.clear cancels in-flight fetches but stays usable, so later
        // fetchChannels calls can still add to it.
        disposables.clear()
        // The observer stays attached, so the next emission fills the map again.
        channelsMap.clear()
    }

    fun fetchChannels(
        onSuccess: Action? = null,
        onError: Action? = null
    ) {
        disposables.add(
            mChannelRepository.refreshChannels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Runs on the main thread because of observeOn; no channel data is passed
                        // to either callback.
                        onSuccess?.run()
                    },
                    {
                        onError?.run()
                    }
                )
        )
    }

    /**
     * Reflects whichever map channelsMap holds when the getter is called.
     */
    val channels: Collection<ContentChannel>
        get() = channelsMap.values

    @Synchronized
    fun getChannel(value: String?): ContentChannel? {
        // Returns null both for a null id and for an id not in the map.
        return if (value == null) {
            null
        } else {
            channelsMap[value]
        }
    }

    private fun initChannelsObserver() {
        // Removes only observers tied to ProcessLifecycleOwner, so repeated calls do not stack
        // observers on old transformed LiveData.
        mChannelsLiveData?.let {
            if (it.hasActiveObservers()) {
                it.removeObservers(ProcessLifecycleOwner.get())
            }
        }
        val channelsDbLiveData = mChannelRepository.observeChannels()
        val dbChannelsLiveData: LiveData<MutableMap<String, ContentChannel>> =
            channelsDbLiveData.map { list: List<ContentChannel> ->
                val channelsDataMap: MutableMap<String, ContentChannel> =
                    mutableMapOf()
                // Read on each emission, so a changed default id takes effect at the next
                // emission.
                val defaultChannel: String? = mProgramDataCacheManager.defaultContentChannelId
                // Example: ids "0", "a" and "b" with default "a" yield a map holding only "b"; a
                // repeated id keeps the later entry.
                for (channelData in list) {
                    // Skip the program's default channel and the channel with id "0".
                    if (channelData.id != defaultChannel && channelData.id != "0") {
                        channelsDataMap[channelData.id] = channelData
                    }
                }
                channelsDataMap
            }
        this.mChannelsLiveData = dbChannelsLiveData
        dbChannelsLiveData.observe(
            ProcessLifecycleOwner.get()
        ) { map: MutableMap<String, ContentChannel> ->
            channelsMap = map
        }
    }

    fun refresh() {
        refreshIfReady()
    }

    fun refreshIfReady() {
        if (AppStateManager.getIsProgramLoggedIn()) {
            // The observer is rebuilt before fetching, so the new list lands in a freshly attached
            // observer.
            initChannelsObserver()
            fetchChannels()
        }
    }
}
