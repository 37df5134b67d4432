package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.DataSource;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class AssistantDataSourceFactory extends DataSource.Factory<Integer, BaseAssistantCardModel> {

    public final ApplicationConstants.AssistantListType listType;
    @Inject
    AssistantRepository assistantRepository;
    public final AssistantDetailsFragment.DataFetchingCallback callback;

    public final Map extras;
    public final String key;
    public final CompositeDisposable disposables;

    /**
     * Holds the source most recently returned by create(), and invalidateDataSource() acts on it;
     * it stays null until create() first runs.
     */
    public DataSource dataSource = null;
    public AssistantDataSourceFactory(ApplicationConstants.AssistantListType listType,
                                      CompositeDisposable disposables,
                                      String key,
                                      AssistantDetailsFragment.DataFetchingCallback callback,
                                      Map extras) {
        super();
        // Injection fills only assistantRepository, so running it before the final fields are
        // assigned is harmless.
        WeldaTraApplication.getInjectionComponent().injectAssistantDataSourceFactory(this);
        this.disposables = disposables;
        this.listType = listType;
        this.key = key;
        this.callback = callback;
        this.extras = extras;
    }
    @Override
    public DataSource create() {
        switch (listType) {
            case RESOURCES:
                dataSource = new AssistantResourcesPageKeyedDataSource(disposables,
                        callback, extras);
                break;
            case SERVICE:
                dataSource = new AssistantServicesPageKeyedDataSource(key,
                        disposables,
                        callback,
                        extras);
                break;
            case NOTIFICATIONS:
                dataSource = new AssistantPageListDataSource(key,
                        disposables,
                        callback,
                        extras);
                break;
            case TODO:
            case ANSWERED_POLLS:
            case POLL:
                // These three types share one repository call, and the list type tells the
                // repository which message set to serve.
                dataSource = assistantRepository.getMessagesDataSource(listType);
                break;
            default:
                break;
        }
        return dataSource;
    }



    public void clearCache() {
        assistantRepository.clearMessage(listType.name());
    }

    public void removeItem(String itemId) {
        // The deletion is added to the shared disposables, so disposing them cancels a delete that
        // is still pending; on success the id is logged, and a failure only reaches Timber.
        disposables.add(assistantRepository.deleteMessage(itemId)
                .subscribe(() -> logRemovedItem(itemId),
                        Timber::e
                ));
    }

    public static void logRemovedItem(String itemId) {
        Timber.d("removed item %s", itemId);
    }

    /**
     * Returns true only when a live source was invalidated, which makes the paging library call
     * create() again; it returns false if nothing has been created yet or the source is already
     * invalid.
     */
    public boolean invalidateDataSource() {
        if (dataSource != null && !dataSource.isInvalid()) {
            dataSource.invalidate();
            return true;
        }
        return false;
    }


}
