/*
 * Room DAO for content channels, scoped by program identifier, offering list, LiveData, Flow and
 * single-channel reads. updateChannelsList replaces a program's channels inside one transaction.
 * It works out each incoming channel's newContent flag from the rows stored before the delete,
 * then inserts the new list.
 */
package com.weldatra.advodroid.dataprovider.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.weldatra.advodroid.api.model.channels.ContentChannel

import io.reactivex.Observable

import kotlinx.coroutines.flow.Flow

import org.apache.commons.lang3.StringUtils

@Dao
abstract class ContentChannelDao : BaseDao<ContentChannel> {

    @Query("SELECT * FROM contentChannel WHERE programIdentifier = :programIdentifier")
    abstract fun getChannelsByProgramId(programIdentifier: String?): List<ContentChannel>

    @Query("SELECT * FROM contentChannel WHERE programIdentifier = :programIdentifier ORDER BY sort_order ASC")
    abstract fun observeChannelsLive(programIdentifier: String): LiveData<List<ContentChannel>>

    @Query("SELECT * FROM contentChannel WHERE programIdentifier = :programIdentifier ORDER BY sort_order ASC")
    abstract fun observeChannelsFlow(programIdentifier: String): Flow<List<ContentChannel>>

    @Query("SELECT * FROM contentChannel WHERE programIdentifier = :programIdentifier AND _id = :channelId")
    abstract suspend fun getChannelByIdSuspend(programIdentifier: String, channelId: String): ContentChannel?

    @Query("SELECT * FROM contentChannel WHERE programIdentifier = :programIdentifier AND _id = :channelId")
    abstract fun getChannelById(programIdentifier: String, channelId: String): ContentChannel?

    @Query("DELETE FROM contentChannel WHERE programIdentifier = :programIdentifier")
    abstract fun deleteByProgramId(programIdentifier: String?)

    /**
     * The transaction makes the read, delete and insert happen together, so observers never see
     * the program with no channels. With a null programId, "= NULL" matches no rows, so nothing is
     * read or deleted.
     */
    @Transaction
    open fun updateChannelsList(channels: List<ContentChannel>, programId: String?) {
        // Keep the stored channels to carry over their new-content state.
        val oldChannelList = getChannelsByProgramId(programId)

        deleteByProgramId(programIdentifier = programId)
        // Runs synchronously on the calling thread and changes the passed channels in place before
        // insertList stores them.
        Observable.fromIterable(channels).blockingForEach { channel ->

            channel.programIdentifier = programId
            // When nothing was stored for this program, such as on the first sync, a channel
            // counts as new exactly when it has a non-blank last-published value.
            if(oldChannelList.isEmpty()) {
                channel.newContent = StringUtils.isNotBlank(channel.lastContentPublisedAt)
            } else {
                // Finds the stored channel with the same id by a linear scan. blockingGet gives
                // null when no stored channel matches.
                val oldChannel = Observable.fromIterable(oldChannelList)
                    .filter { StringUtils.equals(channel.id, it.id) }
                    .firstElement()
                    .blockingGet()
                // A channel the store has not seen counts as new if it has published content. For
                // a known channel, stored newContent false with date "A" and incoming date "B"
                // gives true, and the same "A" gives false.
                channel.newContent = if (oldChannel == null) {
                    StringUtils.isNotBlank(channel.lastContentPublisedAt)
                } else{
                    // Unless a channel is marked new we check if its lastPublished date had changed too.
                    oldChannel.newContent || !StringUtils.equals(
                        channel.lastContentPublisedAt, oldChannel.lastContentPublisedAt
                    )
                }
            }
        }
        insertList(channels)
    }
}
