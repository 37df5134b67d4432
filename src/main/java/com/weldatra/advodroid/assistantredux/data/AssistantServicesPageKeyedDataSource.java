/*
 * Loads the services list for one key from AssistantRepository page by page and passes each page
 * or error to the consumer the base class supplied. After either outcome it clears the fragment's
 * loading flag. Deciding whether more pages follow is left to the base class, which reads the
 * response metadata unchanged. The repository is injected in the constructor.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

/**
 * PageKeyedDataSource implementation for Assistant Service Lists
 *
 * it requests paged data from the repository and incrementally loads the repository
 * data page by page.
 */
public class AssistantServicesPageKeyedDataSource extends BaseAssistantPageKeyedDataSource {

    @Inject
    AssistantRepository repository;
    /**
     * Identifies which service list the repository should fetch.
     */
    public final String key;

    public AssistantServicesPageKeyedDataSource(String key,
                                                CompositeDisposable disposables,
                                                AssistantDetailsFragment.DataFetchingCallback callback,
                                                Map extras) {
        super(disposables, callback, extras);
        WeldaTraApplication.getInjectionComponent().injectAssistantServicesPageKeyedDataSource(this);
        this.key = key;
    }

    @Override
    public void loadPage(int requestedPage,
                         PlainConsumer onSuccess,
                         PlainConsumer onError,
                         Map extras) {
        // The extras argument is not sent; only the key and page number go to the repository.
        disposables.add(repository.getServices(key, requestedPage)
                .subscribe(
                        response -> deliverResponse(onSuccess, response),
                        error -> handleError(onError, error)));
    }

    /**
     * Runs the paging callback first, then clears the loading flag that loadAfter set.
     */
    private void deliverResponse(PlainConsumer onSuccess, AssistantDataPagedResponse response) {
        onSuccess.accept(response);
        callback.setLoading(false);
    }

    /**
     * The error goes to the base class's error handler, which logs it and offers the fragment a
     * retry, and then loading is marked as finished.
     */
    private void handleError(PlainConsumer onError, Throwable error) {
        onError.accept(error);
        callback.setLoading(false);
    }


}
