/*
 * Loads the resources list page by page from FeedRepository and hands each page or error to the
 * base class's paging callbacks. The page metadata is not trusted to say whether more pages exist.
 * Instead, any page that contains items gets its total-page count rewritten so the base class
 * always asks for one more page. Only a page with no items stops the paging. The loading flag is
 * cleared after each result.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Page;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AssistantResourcesPageKeyedDataSource extends BaseAssistantPageKeyedDataSource {

    @Inject
    FeedRepository feedRepository;

    public AssistantResourcesPageKeyedDataSource(CompositeDisposable disposables,
                                                 AssistantDetailsFragment.DataFetchingCallback callback,
                                                 Map extras) {
        super(disposables, callback, extras);
        WeldaTraApplication.getInjectionComponent().injectAssistantResourcesPageKeyedDataSource(this);
    }

    @Override
    public void loadPage(int requestedPage,
                         PlainConsumer onSuccess,
                         PlainConsumer onError,
                         Map extras) {
        // The extras argument is ignored; only the page number goes to the feed request.
        disposables.add(feedRepository.fetchResourcesPaged(requestedPage)
                .subscribe(
                        response -> onPageLoaded(requestedPage, onSuccess, response),
                        error -> handleError(onError, error)));
    }

    /**
     * Adjusts the metadata before passing it on, because the success consumer is the base class's
     * onInitialLoaded or onPageLoaded, and they read it through hasMorePages.
     */
    public final void onPageLoaded(int requestedPage, PlainConsumer onSuccess, AssistantDataPagedResponse response) {
        applyTotalPages(response, requestedPage);
        onSuccess.accept(response);
        callback.setLoading(false);
    }

    /**
     * Example: a non-empty page 3 gets totalpages 4, so hasMorePages(meta, 3) is true and page 4
     * is requested next. An empty or null model list leaves the metadata untouched, so the
     * server's value decides whether paging continues.
     */
    public final void applyTotalPages(AssistantDataPagedResponse response, int requestedPage) {
        List<BaseAssistantCardModel> cardModels = response.models;
        if (cardModels != null && !cardModels.isEmpty()) {
            if (response.meta.getPage() == null) {
                // Creates a Page object when the server sent none, so the total can be written.
                response.meta.setPage(new Page());
            }
            response.meta.getPage().setTotalpages(requestedPage + 1);
        }
    }

    /**
     * The loading flag is cleared on failure too, so the fragment does not keep showing progress
     * while it offers a retry.
     */
    private void handleError(PlainConsumer onError, Throwable error) {
        onError.accept(error);
        callback.setLoading(false);
    }

}
