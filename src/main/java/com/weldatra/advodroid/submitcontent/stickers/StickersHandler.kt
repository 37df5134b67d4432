package com.weldatra.advodroid.submitcontent.stickers

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.StickersResponse
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.dataprovider.ApplicationDataBase
import com.weldatra.advodroid.mediaPicker.stickers.StickersProvider
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * A wrapper that will decide where to fetch the stickers from(cache/api call), and return the
 * results
 *
 *
 */
class StickersHandler
/**
 * Constructor
 *
 * @param database the application database
 * @param retrofitHelper helps retrofit api calls
 */
    (
    private val database: ApplicationDataBase,
    private val retrofitHelper: RetrofitHelper
) : StickersProvider {

    // Each Pager load requests 100 items, and loading starts again when 8 items remain before the
    // end.
    private val pageSize = 100
    private val prefetchDistance = 8

    /**
     * Get StickerModel list flow
     *
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getStickers(): Flow<PagingData<StickerModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = pageSize,
                prefetchDistance = prefetchDistance
            ),
            remoteMediator = StickersRemoteMediator(this),
            pagingSourceFactory = { database.stickersDao.getStickersPagingSource(StateManager.appStateSecondaryIdentifier) }
        ).flow.map { stickers ->
            stickers.map {
                StickerModel(it.id, it.type, it.attributes)
            }
        }
    }

    /**
     * Fetch stickers from server
     *
     * @param page Page id
     * @return the stickers of the page
     */
    private suspend fun fetchStickers(page: Int): List<StickerModel> {
        return suspendCoroutine { continuation ->
            val call =
                retrofitHelper.submitContentV3Service.getStickers(StateManager.appStateIdentifier, page.toString())
            call.enqueue(object : Callback<StickersResponse> {
                override fun onFailure(call: Call<StickersResponse>, t: Throwable) {
                    // Network failures resume with the exception, so the caller of fetchStickers
                    // sees it thrown.
                    continuation.resumeWithException(t)
                }

                override fun onResponse(call: Call<StickersResponse>, response: Response<StickersResponse>) {
                    val stickersList = response.body()?.stickersList
                    // A successful status with a missing body or sticker list is still treated as
                    // an error.
                    if (response.isSuccessful && stickersList != null) {
                        continuation.resume(stickersList)
                    } else {
                        continuation.resumeWithException(
                            ApiErrorResponse(
                                response.errorBody()?.string(),
                                response.code()
                            )
                        )
                    }
                }
            })
        }
    }

    /**
     * Fetch a page of stickers and store it in the database.
     *
     * @param page the next set of data to load.
     */
    suspend fun loadStickersPage(page: Int): List<StickerModel> {
        val list = fetchStickers(page)

        if (list.isNotEmpty()) {
            // Passing page == 1 to replaceStickers marks the first page. An empty page is neither
            // stored nor, for page 1, passed on to replaceStickers.
            database.stickersDao.replaceStickers(page == 1, StickerModelConverter.toStickers(list))
        }

        return list
    }

}
