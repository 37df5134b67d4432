/*
 * Fetches the assistant bootstrap over Retrofit as soon as the ViewModel is built, stores the
 * payload through the repository, then streams the stored cards into cards. Network and HTTP
 * failures go to errors, and so do card loading failures, while a failed save is only logged. The
 * repository subscriptions share one CompositeDisposable, which clearCards and onCleared empty.
 */
package com.weldatra.advodroid.assistantredisign.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorResponse
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapResponseRedux
import com.weldatra.advodroid.api.retrofit.RetrofitHelper
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

@HiltViewModel
class AssistantLandingViewModel @Inject constructor(
    private val retrofitHelper: RetrofitHelper,
    private val repository: AssistantRepository
) : ViewModel() {
    /**
     * Cleared rather than disposed, so it keeps accepting subscriptions after clearCards and a
     * later fetch still works.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    var cardsLiveData: MutableLiveData<List<BaseAssistantLandingCardModel<*>>> = MutableLiveData()
    /**
     * Returns the same instance as cardsLiveData, so observers of either see the same posts.
     */
    val cards: MutableLiveData<List<BaseAssistantLandingCardModel<*>>>
        get() = cardsLiveData

    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    val errors: MutableLiveData<Throwable>
        get() = errorLiveData

    init {
        fetchAssistantBootstrap()
    }

    fun clearCards() {
        // Stops pending repository work first, so a late card load cannot post after the empty
        // list below.
        disposables.clear()
        cardsLiveData.postValue(ArrayList())
    }

    fun fetchAssistantBootstrap() {
        retrofitHelper.assistantService.getAssistantBootstrap(StateManager.appStateIdentifier).enqueue(object : Callback<AssistantBootStrapResponseRedux> {
            override fun onResponse(call: Call<AssistantBootStrapResponseRedux>, response: Response<AssistantBootStrapResponseRedux>) {
                if (response.isSuccessful) {
                    // Store the bootstrap payload, then load the cards from the repository
                    disposables.add(repository.saveBootstrap(response.body()?.data).subscribe({
                        bootstrapData()
                    }, {Timber.d(it)}))
                } else {
                    // For a non-2xx reply the error carries the HTTP code, e.g. a 404 reply yields
                    // an ApiErrorResponse with code 404.
                    errorLiveData.setValue(ApiErrorResponse(response.errorBody().toString(), response.code()))
                }
            }

            override fun onFailure(call: Call<AssistantBootStrapResponseRedux>, t: Throwable) {
                errorLiveData.setValue(t)
            }
        })
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun bootstrapData() {
        // Only non-empty card lists are published
        disposables.add(repository.getBootstrapCards(StateManager.appStateSecondaryIdentifier).filter {
            it.isNotEmpty()
        }.subscribeOn(Schedulers.io())
            .subscribe({
                cardsLiveData.postValue(it)
                     }, { error ->
                errorLiveData.postValue(error)
            }))
    }
}
