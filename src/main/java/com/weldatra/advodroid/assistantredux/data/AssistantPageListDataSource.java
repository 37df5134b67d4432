/*
 * Loads pages of the notifications list for one key from AssistantRepository and passes each page
 * or error to the base class's paging callbacks. When page 1 is requested, it also asks a count
 * endpoint for the total and forwards it to the fragment callback. After every page result,
 * success or failure, it clears the fragment's loading flag. The repository and cache manager are
 * injected in the constructor after the base fields are set.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.CounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantPageListDataSource extends BaseAssistantPageKeyedDataSource {

    @Inject
    AssistantRepository repository;
    @Inject
    CacheManager cacheManager;
    public final String key;

    public AssistantPageListDataSource(String key,
                                       CompositeDisposable disposables,
                                       AssistantDetailsFragment.DataFetchingCallback callback,
                                       Map extras) {
        super(disposables, callback, extras);
        WeldaTraApplication.getInjectionComponent().injectAssistantPageListDataSource(this);
        this.key = key;
    }

    @Override
    public void loadPage(int requestedPage,
                         PlainConsumer onSuccess,
                         PlainConsumer onError,
                         Map extras) {
        // Sends the extras given to the constructor, not the extras parameter, though the base
        // class passes the same map for both.
        disposables.add(repository.getPagedList(key, requestedPage, this.extras)
                .subscribe(
                        response -> deliverResponse(onSuccess, response),
                        error -> deliverError(onError, error)));
        // Only page 1 triggers a count refresh, so the count updates on each initial load or
        // reload and not while scrolling to later pages.
        if (requestedPage == 1) {
            fetchNotificationsCount();
        }
    }

    public void fetchNotificationsCount() {
        // The count URL is looked up in the assistant cache under "notifications_count"; if it is
        // blank or missing, no request is made and the shown total stays as it was.
        String countUrl = cacheManager.getAssistantDataCacheManager().getActionEndpoint("notifications_count");
        if (StringUtils.isNotBlank(countUrl)) {
            disposables.add(repository.fetchCount(countUrl)
                    .subscribe(
                            this::updateCount,
                            AssistantPageListDataSource::logError
                    ));
        }
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    /**
     * Delivers the page before clearing the loading flag, so the fragment sees the new items
     * before it stops showing progress.
     */
    public final void deliverResponse(PlainConsumer onSuccess, AssistantDataPagedResponse response) {
        onSuccess.accept(response);
        callback.setLoading(false);
    }

    public final void deliverError(PlainConsumer onError, Throwable error) {
        onError.accept(error);
        callback.setLoading(false);
    }

    /**
     * The server's count goes directly to the fragment as the list total.
     */
    public final void updateCount(CounterResponse counterResponse) {
        callback.setTotalCount(counterResponse.count);
    }


}
