package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.PagedList;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import io.reactivex.disposables.CompositeDisposable;

public class BoundaryCallbackFactory {

    public final String key;
    public final CompositeDisposable disposables;
    public final AssistantDetailsFragment.DataFetchingCallback fetchCallback;
    public DatasourceChangedCallback changeCallback;

    public BoundaryCallbackFactory(CompositeDisposable disposables, String key,
                                   AssistantDetailsFragment.DataFetchingCallback fetchCallback) {
        this.disposables = disposables;
        this.key = key;
        this.fetchCallback = fetchCallback;
    }

    public void reset() {
        if (changeCallback != null) changeCallback.reset();
    }

    public PagedList.BoundaryCallback<BaseAssistantCardModel> createBoundaryCallback(ApplicationConstants.AssistantListType listType) {
        PagedList.BoundaryCallback<BaseAssistantCardModel> callback = null;
        switch (listType) {
            case TODO:
            case ANSWERED_POLLS:
            case POLL:
                // The list type is passed as its enum name, for example "POLL", which the callback
                // sends to the repository.
                callback = new TodoBoundaryCallback(disposables, listType.name(), key, fetchCallback);
                changeCallback = (DatasourceChangedCallback) callback;
                break;
        }
        return callback;
    }

    /**
     * refresh refetches the first page; reset forgets the last metadata, so the next empty list
     * starts a fetch.
     */
    public interface DatasourceChangedCallback {
        void refresh();

        void reset();
    }

    public void refresh() {
        if (changeCallback != null) changeCallback.refresh();
    }
}
