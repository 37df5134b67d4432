package com.weldatra.advodroid.datarepository.assistant;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapRedux;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AssetButton;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistantredux.landing.models.AssistantBotModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;
import com.weldatra.advodroid.ui.common.SCTLCItemDataModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * The contract that assistant screens use for assistant data. Single and Completable methods cover
 * remote fetches and cache writes. LiveData methods expose cached data that updates when the store
 * changes. getMessagesDataSource feeds a paged list of card models. Some fetch methods also cache
 * their results as a side effect, so later cached reads reflect them.
 */
public interface AssistantRepository {

    /**
     * The page number is sent as a "page" entry in params, and that entry is added only when
     * params is not null.
     */
    Single<AssistantDataPagedResponse> getPagedList(
            String endpoint,
            int pageNum,
            Map params);

    Completable deleteMessage(String messageId);

    Single<AssistantListResponse> fetchInbox();

    Single<List<AssistantBotModel>> getBotMessages();

    LiveData<List<ButtonItemModel>> observeCommands();

    /**
     * The list type is the key the fetched messages are cached under. Page 1 clears the earlier
     * messages of that type. A response that is neither a list nor a single item makes the Single
     * fail.
     */
    Single<Object> refreshMessages(String assistantListType, String refreshUrl, Class responseType,
                     Map params, int pageNo);

    Single<AssistantDataPagedResponse> getServices(String endpoint, int pageNum);

    LiveData<List<AssistantActions>> observeInboxItems();

    Single<PollButtonAssetResponse> performAction(AssistantActions action, Map params);

    Single<AssistantActions> getMessage(String sentUid);

    Single<List<AssistantMessageModel>> searchInSubject(String post, String data, String notificationUid,
                                           String item, String text);

    Single<List<AssetButton>> getBootstrap( );

    Completable saveButtonItems(List apiButtonItems);

    Single<List<AssistantMessageModel>> search(String query);

    LiveData<List<SCTLCItemDataModel>> observeSearchResults(String query, String post, String notificationUid, Integer maxRetries);

    /**
     * Each page of cached messages for the list type is emitted already mapped to card models.
     */
    DataSource<Integer, BaseAssistantCardModel> getMessagesDataSource(ApplicationConstants.AssistantListType assistantListType);

    Single<List<BaseAssistantLandingCardItemModel>> getLandingCards(AssistantTypesRedux.AssistantModelType type, String endPoint, Map params);

    Completable saveMessage(AssistantMessageApiModel assistantMessageModel, String programId );

    /**
     * The result is empty when no update time has been stored. Otherwise it holds updated_since,
     * set one millisecond after the stored time.
     */
    Single<Map<String, String>> getUpdatedSinceParams( );

    LiveData<List<AssistantBootstrapEntityRedux>> observeLandingItems( );

    /**
     * This completes after the command list is fetched. Saving the commands runs separately and is
     * not awaited.
     */
    Completable fetchAllCommands(String notificationUid);

    Single<List<BaseAssistantLandingCardItemModel>> getLandingCardItems( BaseAssistantLandingCardModel baseAssistantLandingCardModel, Map params);

    void clearMessage(String messageId);

    Completable refreshBootstrap(String notificationUid);

    Single<ApiButtonModel> getCard(String localId);

    /**
     * Channel shortcuts are stored first, and only then is the bootstrap refreshed.
     */
    Completable syncMessages( String sourceIdentifier);

    LiveData<List<AssistantDeeplinkRoute>> observeMessages();

    Single<List<BaseAssistantLandingCardModel>> getBootstrapCards( String messageId);

    Single<List<AssistantBootstrapEntityRedux>> getForProgram( String spotId );

    /**
     * Writes the deeplink routes, bootstrap items, actions, assets and empty-inbox actions. It
     * completes only when all five writes have finished.
     */
    Completable saveBootstrap( AssistantBootStrapRedux data);

    /**
     * The program's notification counters (alerts, messages, activities) as the server counts them.
     */
    Single<com.weldatra.advodroid.notificationcenter.models.Counters> fetchAllCommands();

    /**
     * The stored TLC items of a channel (or those matching the query), at most limit of them.
     */
    LiveData<List<com.weldatra.advodroid.ui.common.SCTLCItemDataModel>> getTlcLiveData(String channelId, String channel, String query, Integer limit);

    /**
     * The unviewed count that the given endpoint reports.
     */
    Single<com.weldatra.advodroid.api.model.CounterResponse> fetchCount(String endpoint);

}
