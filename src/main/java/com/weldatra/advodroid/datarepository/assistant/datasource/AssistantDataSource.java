package com.weldatra.advodroid.datarepository.assistant.datasource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AssetButton;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.cache.AssistantAllCommandsCached;
import com.weldatra.advodroid.cache.AssistantMessageApiModelCached;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Assistant data source (local, remote and cached)
 */
public class AssistantDataSource {
    /**
     * Remote API source
     */
    public final RemoteAssistantDataSource remoteDataSource;

    /**
     * Local data base
     */
    public final ApplicationDataBase appDataBase;
    /**
     * Cache data base
     */
    public final CacheApplicationDataBase cacheDataBase;

    /**
     * Dependencies arrive by injection, so this class never builds its own databases or remote
     * source.
     */
    @Inject
    public AssistantDataSource(ApplicationDataBase applicationDataBase, RemoteAssistantDataSource remoteDataSource, CacheApplicationDataBase cacheApplicationDataBase) {
        this.remoteDataSource = remoteDataSource;
        this.appDataBase = applicationDataBase;
        this.cacheDataBase = cacheApplicationDataBase;
    }

    /**
     * Gets actions from local source
     * @return Single: Actions
     */
    public Single loadCachedActions(String requestingScreen) {
        // Actions are scoped to the requesting screen and to the secondary app state ID, so the
        // same screen under another secondary ID reads a separate set.
        return appDataBase.getAssistantActionsDao().getByActionAndProgramId(requestingScreen, StateManager.getAppStateSecondaryIdentifier());
    }

    /**
     * Observes actions from local source
     * @return LiveData; actions
     */
    public LiveData observeActions() {
        // Unlike loadCachedActions, this observes every stored action without any screen or state
        // ID filter.
        return appDataBase.getAssistantActionsDao().observeActions();
    }

    /**
     * Observes cached commands
     * @return LiveData; list of cached commands
     */
    public LiveData observeCachedItems() {
        // Reads from the cache database rather than the application database, so these items go
        // when that cache is cleared.
        return Transformations.map(cacheDataBase.assistantAllCommandsDao().getAllLiveData(), AssistantDataSource::toButtons);
    }

    /**
     * Observes bootstrap data
     * @return LiveData; list of bootstrap data
     */
    public LiveData observeBootstrap() {
        return appDataBase.getAssistantBootstrapDao().observeBootstrap();
    }


    /**
     * Gets actions from remote API source
     * @return Single: Actions
     */
    public Single fetchRemoteActions(AssistantActions actions, Map props) {
        // Delegates straight to the remote source; nothing fetched here is stored until a save
        // method is called with the result.
        return remoteDataSource.getPollButtonAssets(actions, props);
    }

    /**
     * Returns the remote notification counters; the result is not stored locally here.
     */
    public Single fetchRemoteQuickAccess() {
        return remoteDataSource.notificationsCounters();
    }

    /**
     * Returns the remote inbox for the landing page; saveLandingItems is the matching call that
     * stores it.
     */
    public Single fetchRemoteLanding() {
        return remoteDataSource.inbox();
    }

    /**
     * Observes every stored deeplink item without a state ID filter, although saveSearchItems
     * writes them under the secondary ID.
     */
    public LiveData observeSearchItems() {
        return appDataBase.getAssistantDeeplinksDao().observeRoutes();
    }
    /**
     * Gets all commands from remote API source
     */
    public Single fetchRemoteItem(String endpoint) {
        // The endpoint is passed through unchanged to the remote all-commands call.
        return remoteDataSource.fetchAssistantAllCommandsFromEndpoint(endpoint);
    }

    /**
     * Despite the method name, this calls the remote search history request with the given type.
     */
    public Single fetchRemoteBootstrap(String type) {
        return remoteDataSource.getSearchHistory(type);
    }

    /**
     * Gets bootstrap cards for landing page and search pages from app data base
     * @param type type of the bootstrap item to be fetched
     * @return Single: AssistantBootstrapEntity
     */
    public Single getBootstrapByKey(String type) {
        // The type is the bootstrap key, for example a BootstrapTypesEnum value such as "landing".
        return appDataBase.getAssistantBootstrapDao().getBootstrapByProgramId(type);
    }

    /**
     * Gets landing page items by role
     * @param role role of the user
     * @return Single: List of AssistantEmptyInboxEntity
     */
    public Single getRoleItems(String role) {
        // Items are looked up only by role; saveLandingItems stores them under the app state
        // identifier, not the secondary ID.
        return appDataBase.getAssistantEmptyInboxDao().getEmptyInboxActions(role);
    }

    /**
     * Despite the method name, this calls the remote bootstrap request with the given type.
     */
    public Single fetchRemoteShortcuts(String type) {
        return remoteDataSource.fetchAssistantBootstrap(type);
    }

    /**
     * Saves fetched channel shortcuts from remote  to local source
     * @param items channel shortcuts to be saved
     * @param id ID of the channel shortcuts to be saved
     */
    public void saveChannelShortcuts(List items, String id) {
        // Shortcuts are stored under the given ID rather than under an app state ID.
        appDataBase.getTlcDao().insertTlcItems(items, id);
    }

    /**
     * Saves fetched inbox items from remote API to local source
     * @param inbox Items to be saved
     */
    public void saveLandingItems(List inbox) {
        // Keyed by the main app state identifier, while most other saves here use the secondary
        // ID.
        appDataBase.getAssistantEmptyInboxDao().insertEmptyInboxActions(inbox, StateManager.getAppStateIdentifier());
    }

    /**
     * Saves fetched bootstrap items from remote API to local source
     * @param items Items to be saved
     */
    public void saveBootstrapItems(List items) {
        // Keyed by the secondary app state ID.
        appDataBase.getAssistantBootstrapDao().insertBootstrapItems(items, StateManager.getAppStateSecondaryIdentifier());
    }


    /**
     * Saves fetched actions from remote API to local source
     * @param items Items to be saved
     */
    public void saveActions(List items) {
        // Stored under the secondary ID so that loadCachedActions, which filters on the same ID,
        // can find them.
        appDataBase.getAssistantActionsDao().insertWithProgramId(items, StateManager.getAppStateSecondaryIdentifier());
    }

    /**
     * Saves fetched search bootstrap items from remote API to local source
     * @param items Items to be saved
     */
    public void saveSearchItems(List items) {
        // Stored under the secondary app state ID.
        appDataBase.getAssistantDeeplinksDao().insertRoutes(items, StateManager.getAppStateSecondaryIdentifier());
    }

    /**
     * Saves fetched asset buttons to local source
     * @param items Items to be saved
     */
    public void saveBootstrapEntities(List items) {
        // Inserted without a state ID, but fetchBootstrapItems reads them back filtered by the
        // secondary ID.
        appDataBase.getAssetButtonsDao().insertAssetButtons(items);
    }
    /**
     * Fetches data from remote endpoint
     *
     * @param endpoint API endpoint to be queried
     * @param props Properties to be added to the URL
     */
    public Single fetchRemoteWithParams(String endpoint, Map props) {
        // The props map is passed through unchanged to the landing card request.
        return remoteDataSource.fetchLandingCard(endpoint, props);
    }

    /**
     * Gets cached asset buttons from app data base
     */
    public Single fetchBootstrapItems() {
        // Only asset buttons matching the current secondary app state ID are returned.
        return appDataBase.getAssetButtonsDao().getAssetButtonsByProgramId(StateManager.getAppStateSecondaryIdentifier());
    }

    /**
     * The endpoint and props are passed through unchanged to the remote list request.
     */
    public Single fetchRemoteMessages(String endpoint, Map props) {
        return remoteDataSource.fetchAssistantDataListFromEndpoint(endpoint, props);
    }
    /**
     * Deletes cached messages by type
     * @param cacheType type of messages to be deleted
     */
    public void deleteCachedMessages(String cacheType) {
        // Deletes only the rows whose cache type matches; cached messages of other types remain.
        cacheDataBase.assistantMessageApiModelsDao().deleteByListType(cacheType);
    }

    /**
     * Searches by key on local data base
     * @param query key of search to be looked for
     * @param type type of search
     * @param locale locale of current user's culture
     * @param category category to be barred on search (key filter)
     * @return LiveData: TLC list of options
     */
    public LiveData observeChannelSearch(String query, String type, String locale, Integer category) {
        // Runs only against the local database; the remote search is searchRemote.
        return appDataBase.getTlcDao().getTlcLiveData(query, type, locale, category);
    }
    /**
     * Searches by key on remote backend
     * @param deepLink deeplink to be searched
     * @param query key to be searched
     * @param sort sort order
     * @param cursor cursor if multiple search viewed
     * @param size size of the results
     * @return Single: TLC backend result
     */
    public Single searchRemote(String deepLink, String query, String sort, String cursor, String size) {
        // Paging values such as cursor and size are passed as strings, unchanged.
        return remoteDataSource.search(deepLink, query, sort, cursor, size);
    }
    /**
     * Gets all cached channels
     * @param type type of propagation (request)
     * @return Single: TLC list of channels
     */
    public Single getCachedChannels(String type) {
        // Reads from the cache database, filtering on the given type.
        return cacheDataBase.assistantAllCommandsDao().getById(type).map(AssistantAllCommandsCached::getButtonModel);
    }
    /**
     * The newest updated_at among the asset buttons stored for the current program, or an empty
     * string when none is stored.
     */
    public Single queryLastUpdatedAt() {
        return appDataBase.getAssetButtonsDao().getAssetButtonsByProgramId(StateManager.getAppStateSecondaryIdentifier())
                .map(buttons -> {
                    String last = "";
                    for (AssetButton button : buttons) {
                        if (button.getUpdatedAt() != null && button.getUpdatedAt().compareTo(last) > 0) {
                            last = button.getUpdatedAt();
                        }
                    }
                    return last;
                });
    }

    /**
     * Gets messages from data base
     * @param boxType type of box (category, inbox)
     */
    public DataSource getPagedMessages(ApplicationConstants.AssistantListType boxType) {
        // The enum constant name is the stored type key, so messages cached with a type string
        // that differs from a constant name never appear here.
        return cacheDataBase.assistantMessageApiModelsDao().getByListType(boxType.name()).map(AssistantMessageApiModelCached::getApiModel);
    }
    /**
     * The class tells the remote source what response type to produce for this request.
     */
    public Single fetchTypedData(String type, Class clazz, Map props) {
        return remoteDataSource.fetchAssistantTypedDataFromEndpoint(type, clazz, props);
    }

    /**
     * Fetches the full remote TLC data with no parameters.
     */
    public Single fetchRemoteAll() {
        return remoteDataSource.fetchTLCData();
    }

    /**
     * Fetches from remote API endpoint
     *
     * @param endpoint API endpoint to be queried
     */
    public Single fetchRemoteDetail(String endpoint) {
        // Despite the method name, this calls the remote unviewed count request for the endpoint.
        return remoteDataSource.getUnviewedCount(endpoint);
    }

    /**
     * Fetches from remote API endpoint
     *
     * @param endpoint API endpoint (deeplink) to be queried
     */
    public Single fetchRemoteDetails(String endpoint) {
        // Despite the method name, this calls the remote services request for the endpoint.
        return remoteDataSource.fetchAssistantServiceFromEndpoint(endpoint);
    }
    /**
     * Caches messages to local database
     * @param data list of message to be cached
     * @param clean flag to use to add or clear and cached messages
     * @param type request / category type
     */
    public void cacheMessages(List data, boolean clean, String type) {
        // Every element of data is treated as an AssistantMessageApiModel; an element of any other
        // type fails with a ClassCastException while the list is being built.
        List<AssistantMessageApiModelCached> cacheList = new ArrayList();
        for (Iterator<AssistantMessageApiModel> iterator = data.iterator(); iterator.hasNext();) {
            cacheList.add(new AssistantMessageApiModelCached(iterator.next(), type));
        }
        // All messages are written in one call, with the same type tag on each; the clean flag
        // decides whether the DAO clears earlier entries of that type first.
        cacheDataBase.assistantMessageApiModelsDao().replaceAll(cacheList, clean, type);
    }
    /**
     * Caches single message to local database
     * @param message message to be cached
     * @param type category or request type
     */
    public void cacheMessage(AssistantMessageApiModel message, String type) {
        // Adds a single message with no clean step, so existing cached messages stay.
        cacheDataBase.assistantMessageApiModelsDao().insertVararg(new AssistantMessageApiModelCached(message, type));
    }
    /**
     * clears all cached message
     */
    public void removeCachedMessages(String path) {
        // Clearing is asynchronous, so cached messages may still be readable straight after this
        // returns.
        cacheDataBase.clearMessageCacheAsync(path);
    }
    /**
     * Saves fetched commands items from remote to local source
     * @param items commands to be saved
     * @param clean do a clean save of cache
     */
    /**
     * The cached commands as the buttons they were made from.
     */
    public static List<ApiButtonModel> toButtons(List<AssistantAllCommandsCached> cached) {
        List<ApiButtonModel> buttons = new ArrayList<>();
        for (AssistantAllCommandsCached item : cached) {
            buttons.add(item.getButtonModel());
        }
        return buttons;
    }

    public void cacheAllCommands(List items, boolean clean) {
        List<AssistantAllCommandsCached> cacheList = new ArrayList<>();
        // The unchecked cast means a non-ApiButtonModel element fails here, before anything is
        // written.
        for (ApiButtonModel item: (List<ApiButtonModel>) items) {
            cacheList.add(new AssistantAllCommandsCached(item));
        }
        // A single insert with the clean flag, so the DAO handles replace and append in one step.
        cacheDataBase.assistantAllCommandsDao().replaceAll(cacheList, clean);
    }


    /**
     * The stored TLC items of a channel, or those matching the query when no channel is given.
     */
    public LiveData<List<com.weldatra.advodroid.ui.common.SCTLCItemDataModel>> loadTlcItems(String channelId, String channel, String query, Integer limit) {
        return appDataBase.getTlcDao().getTlcLiveData(channelId, channel, query, limit);
    }
}
