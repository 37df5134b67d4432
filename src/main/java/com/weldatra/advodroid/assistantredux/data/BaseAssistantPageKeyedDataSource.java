/*
 * Adapts a page-number source to the paging library's PageKeyedDataSource, using integer page
 * numbers as keys and paging only forward. Subclasses supply loadPage; this class turns each
 * response into an onResult call with the next key, or null once the metadata shows no further
 * pages. On the initial load, a leading header card is removed from the list and sent to the
 * fragment callback separately, and the fragment is told whether the remaining list is empty.
 * Failures are logged, and the fragment receives a retry action that repeats the same load with
 * the same paging callback.
 */
package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.PageKeyedDataSource;

import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.HeaderCardModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import timber.log.Timber;

/***
 * A base-class for Page based PageKeyedDataSources
 * Takes care of the common functionality
 */
public abstract class BaseAssistantPageKeyedDataSource extends PageKeyedDataSource<Integer, BaseAssistantCardModel> {

    public final Map extras;
    public final CompositeDisposable disposables;
    /**
     * This is the fragment's callback; methods below that also take a paging-library parameter
     * named callback reach this one as this.callback.
     */
    public final AssistantDetailsFragment.DataFetchingCallback callback;
    /**
     * The first page number; it is not changed here, so loadInitial and its retries always request
     * this page.
     */
    public int page = 1;

    public BaseAssistantPageKeyedDataSource(CompositeDisposable disposables,
                                            AssistantDetailsFragment.DataFetchingCallback callback,
                                            Map extras) {
        this.disposables = disposables;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params,
                            LoadInitialCallback<Integer, BaseAssistantCardModel> callback) {
        // The initial load does not set the loading flag, unlike loadAfter, but subclasses still
        // clear it when the result arrives.
        loadPage(page,
                response -> onInitialLoaded(callback, response),
                error -> onInitialLoadError(params, callback, error),
                extras);
    }

    @Override
    public void loadBefore(LoadParams<Integer> params,
                           LoadCallback<Integer, BaseAssistantCardModel> callback) {
        // we support only forward pagination
    }

    @Override
    public void loadAfter(LoadParams<Integer> params,
                          LoadCallback<Integer, BaseAssistantCardModel> callback) {
        this.callback.setLoading(true);
        // The key is the page number that onInitialLoaded or onPageLoaded returned as the next
        // key.
        int requestedPage = params.key;
        loadPage(requestedPage,
                response -> onPageLoaded(callback, requestedPage, response),
                error -> onLoadAfterError(params, callback, error),
                extras);
    }

    public abstract void loadPage(int requestedPage,
                                  PlainConsumer<AssistantDataPagedResponse> onSuccess,
                                  PlainConsumer<Throwable> onError,
                                  Map extras);


    /**
     * True when the server reports more pages than the one requested. Example: totalpages 3 with
     * page 2 gives true, so the next key is 3; with page 3 it gives false, so the key is null and
     * paging stops. Missing metadata counts as no more pages.
     */
    public final boolean hasMorePages(Meta meta, int requestedPage) {
        return meta != null && meta.getPage().getTotalpages() > requestedPage;
    }

    public final void onPageLoaded(LoadCallback<Integer, BaseAssistantCardModel> callback,
                                   int requestedPage,
                                   AssistantDataPagedResponse response) {
        callback.onResult(response.models, hasMorePages(response.meta, requestedPage) ?
                requestedPage + 1 : null);
    }

    public final void onLoadAfterError(LoadParams<Integer> params,
                                       LoadCallback<Integer, BaseAssistantCardModel> callback,
                                       Throwable error) {
        // The retry sends the original params and callback back through loadAfter, which sets
        // loading again and requests the same page.
        this.callback.onError(() -> retryLoadAfter(params, callback));
        Timber.e(error);
    }

    public final void retryLoadAfter(LoadParams<Integer> params,
                                     LoadCallback<Integer, BaseAssistantCardModel> callback) {
        loadAfter(params, callback);
    }

    public final void onInitialLoaded(LoadInitialCallback<Integer, BaseAssistantCardModel> callback,
                                      AssistantDataPagedResponse response) {
        // Example: models [header, a, b] send the header to the fragment and deliver [a, b]. A
        // list holding only the header delivers [] and reports an empty list.
        if (!response.models.isEmpty() && response.models.get(0) instanceof HeaderCardModel) {
            this.callback.onHeaderChanged((BaseAssistantCardModel) response.models.get(0));
            response.models.remove(0);
        }
        callback.onResult(response.models,
                null,
                hasMorePages(response.meta, page) ? this.page + 1 : null);
        // The emptiness is checked after the header is removed, so a list that holds only a header
        // still counts as empty.
        this.callback.onDataLoaded(response.models.isEmpty());
    }

    public final void retryInitialLoad(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, BaseAssistantCardModel> callback) {
        loadInitial(params, callback);
    }

    public final void onInitialLoadError(LoadInitialParams<Integer> params,
                                         LoadInitialCallback<Integer, BaseAssistantCardModel> callback,
                                         Throwable error) {
        // Retrying runs loadInitial again with the same params and paging callback, so page 1 is
        // fetched from scratch.
        this.callback.onError(() -> retryInitialLoad(params, callback));
        Timber.e(error);
    }
}
