/*
 * Caches TLC items built from assistant messages and serves them as LiveData. getTlcLiveData picks
 * a path: with a channel name it wraps Room's per-channel LiveData in a MediatorLiveData that
 * filters in memory, and otherwise it queries the query column with a SQL LIMIT. insertTlcItems
 * replaces a channel's stored items by deleting them first and then inserting one entity per
 * message.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.room.Dao
import androidx.room.Query
import com.weldatra.advodroid.api.model.ApiButtonModel
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel
import com.weldatra.advodroid.ui.common.TLCItemDataEntity

@Dao
abstract class TlcDao : BaseDao<TLCItemDataEntity> {

    @JvmSuppressWildcards
    fun getTlcLiveData(channelId: String?, channel: String?, query: String?, limit: Int?): LiveData<List<SCTLCItemDataModel>?> {
        // A null limit becomes Int.MAX_VALUE, which in practice leaves the result uncapped.
        return if(!channel.isNullOrBlank()) {
                getTlcLiveDataForChannel(channelId, channel, limit?: Int.MAX_VALUE)
            } else {
                getTlcLiveDataByQuery(channelId, query, limit?: Int.MAX_VALUE)
            }
    }

    /**
     * The channelId parameter is not used by this query.
     */
    @Query("SELECT * FROM tlcitemdataentity WHERE :query NOT LIKE '' AND query = :query ORDER BY created_at DESC LIMIT :limit")
    abstract fun getTlcLiveDataByQuery(channelId: String?, query: String?, limit: Int): LiveData<List<SCTLCItemDataModel>?>


    @Query("SELECT * FROM tlcitemdataentity WHERE query = :channelId")
    abstract  fun getTlcItemsForChannel(channelId: String?): List<SCTLCItemDataModel>?

    @Query("SELECT * FROM tlcitemdataentity WHERE query = :channelId")
    abstract fun getTlcItemsLiveDataForChannel(channelId: String?): LiveData<List<SCTLCItemDataModel>?>

    fun getTlcLiveDataForChannel(channelId: String?, channel: String?, limit: Int): LiveData<List<SCTLCItemDataModel>?> {
        val liveData = MediatorLiveData<List<SCTLCItemDataModel>?>()
        // The read runs off the calling thread; the LiveData refreshes on later writes.
        liveData.addSource(getTlcItemsLiveDataForChannel(channelId)) { sourceItems ->
            var tlcItems = sourceItems
            if (tlcItems != null) {
                // Keep only items that belong to the given channel
                tlcItems = tlcItems.filter {
                    // Items with null or empty channels are dropped, and take applies after
                    // filtering. For example, limit 3 over ten rows, five of which list the
                    // channel, yields the first three of those five.
                    !it.channels.isNullOrEmpty() && it.channels!!.contains(channel)
                }.take(limit)
            }
            liveData.value = tlcItems
        }

        return liveData
    }

    @Query("DELETE FROM tlcitemdataentity WHERE query = :channelId")
    abstract fun deleteTlcItemsForChannel(channelId: String?)

    @JvmSuppressWildcards
    open fun insertTlcItems(tlcResponse : List<AssistantMessageApiModel>, channelId: String?) {
        // Delete TLC items before inserting new ones.
        deleteTlcItemsForChannel(channelId)

        // Insert the latest TLC items.
        tlcResponse.forEach {
            val subject = it.subject
            // Messages without a subject are skipped, so fewer rows than messages may be stored.
            if (subject != null) {
                // The id joins channelId and the message id, for example "c1" and 5 give "c1_5"; a
                // null channelId is formatted as "null".
                val tlcItem = TLCItemDataEntity(
                    id = String.format("%s_%s", channelId, it.id),
                    programIdentifier = channelId,
                    type = subject.integrationType,
                    title = subject.title,
                    description = subject.description,
                    imageUrl = subject.imageUrl,
                    buttons = subject.buttons,
                    actionButton = ApiButtonModel(subject.action, subject.trackingContext),
                    config = subject.tlcConfig
                )
                insertVararg(tlcItem)
            }
        }
    }

}
