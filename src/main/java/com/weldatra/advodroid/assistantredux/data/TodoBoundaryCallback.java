package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.PagedList;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.feed.Meta;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Boundary callback to fetch data and manage pagination
 * for list fetching
 */
public class TodoBoundaryCallback extends PagedList.BoundaryCallback<BaseAssistantCardModel>
        implements BoundaryCallbackFactory.DatasourceChangedCallback {

    public final String key;
    public final AssistantDetailsFragment.DataFetchingCallback callback;
    /**
     * The key must be non-null, because the constructor calls contains on it.
     */
    public boolean singleItem;
    public final CompositeDisposable disposables;
    public final String listType;
    /**
     * Null until a fetch succeeds, and again after reset(); it tells a list that has never loaded
     * apart from one that loaded and is truly empty.
     */
    public Meta lastMeta;

    @Inject
    AssistantRepository repository;

    public TodoBoundaryCallback(CompositeDisposable disposables, String listType, String key,
                                AssistantDetailsFragment.DataFetchingCallback callback) {
        this.disposables = disposables;
        this.key = key;
        this.singleItem = key.contains("single_item_request");
        this.callback = callback;
        this.listType = listType;
        WeldaTraApplication.getInjectionComponent().injectTodoBoundaryCallback(this);
    }

    @Override
    public void refresh() {
        // Always page 1; later pages come only from onItemAtEndLoaded.
        fetchPage(1);
    }

    @Override
    public void reset() {
        lastMeta = null;
    }

    @Override
    public void onZeroItemsLoaded() {
        super.onZeroItemsLoaded();
        // The first time the list is empty, a fetch runs; once metadata exists, the same empty
        // list is reported as the empty state instead.
        if (lastMeta == null) {
            refresh();
        } else {
            callback.onDataLoaded(true);
        }
    }

    @Override
    public void onItemAtEndLoaded(BaseAssistantCardModel itemAtEnd) {
        super.onItemAtEndLoaded(itemAtEnd);
        // Example: page number 2 of 5 fetches page 3; on page 5 of 5 nothing is requested. Without
        // metadata nothing is requested either.
        if (lastMeta != null && lastMeta.getPage().getTotalpages() > lastMeta.getPage().getNumber()) {
            fetchPage(lastMeta.getPage().getNumber() + 1);
        }
    }

    public final void fetchPage(int page) {
        if (singleItem) {
            // A single-item request sends no paging parameters and always asks for page 1; the
            // page value is kept only so a retry calls fetchPage with it.
            disposables.add(repository.refreshMessages(listType, key, AssistantItemResponse.class, null, 1)
                    .subscribe(response -> onItemResponse((AssistantItemResponse) response),
                            error -> onItemError(page, error)));
        } else {
            // The page size comes from an integer resource and is sent as a string, like the page
            // number.
            String defaultPageSize = String.valueOf(WeldaTraApplication.getInstance().getResources().getInteger(R.integer.feed_per_page_size));
            Map params = new HashMap();
            params.put("page", String.valueOf(page));
            params.put("page_size", defaultPageSize);
            disposables.add(repository.refreshMessages(listType, key, AssistantListResponse.class, params, page)
                    .subscribe(response -> onListResponse(page, (AssistantListResponse) response),
                            error -> onListError(page, error)));
        }
    }

    public final void onItemResponse(AssistantItemResponse response) {
        lastMeta = response.meta;
        // A single-item response counts as empty when its data is null.
        callback.onDataLoaded(response.data == null);
    }
    public final void retryFetch(int page) {
        fetchPage(page);
    }

    public final void onItemError(int page, Throwable error) {
        Timber.e(error);
        callback.onError(() -> retryFetch(page));
    }

    public final void onListResponse(int page, AssistantListResponse response) {
        lastMeta = response.meta;
        if (page == 1) {
            // Only page 1 decides the empty state, based on the total item count; later pages only
            // update lastMeta.
            callback.onDataLoaded(lastMeta.getPage().getTotalItemCount() <= 0);
        }
    }

    public final void retryList(int page) {
        fetchPage(page);
    }

    public final void onListError(int page, Throwable error) {
        Timber.e(error);
        // The retry repeats the same page request.
        callback.onError(() -> retryList(page));
    }
}
