package com.weldatra.advodroid.submitcontent.stickers

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.weldatra.advodroid.api.model.stickers.Sticker
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException

/**
 * Only tracks a page number; loaded stickers are not written to any store here, so
 * endOfPaginationReached depends only on whether the handler returned an empty page.
 */
@OptIn(ExperimentalPagingApi::class)
class StickersRemoteMediator (
    private val handler: StickersHandler) : RemoteMediator<Int, Sticker>() {

    // Page requested from the handler, starting at 1 and advanced on every successful APPEND
    private var pageNumber = 1

    override suspend fun initialize(): InitializeAction {

        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Sticker>
    ): MediatorResult {
        return try {
            // REFRESH restarts from page 1; APPEND requests the next page, which is kept only
            // once it has loaded, so a retried append asks for the same page again.
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Paging starts at page 1 and never goes backwards, so prepend always ends
                // immediately.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> pageNumber + 1
            }

            // An empty page ends pagination; any non-empty page, even a short one, lets another
            // APPEND request page + 1.
            return withContext(Dispatchers.IO) {
                val stickers: List<StickerModel> = handler.loadStickersPage(page = page)
                pageNumber = page
                MediatorResult.Success(endOfPaginationReached = stickers.isEmpty())
            }
        } catch (e: IOException) {
            Timber.e("Stickers Pagination IO Error while paging ${e.message}")
            MediatorResult.Error(e)
        }
    }

}
