/*
 * Turns assistant data from an AssistantDataSource into card, button and paging models for the UI,
 * and writes fetched data back into that source's cache. Remote reads are moved to io threads, and
 * most are then observed on the main thread. Handlers such as handleResponse, handleBootstrap and
 * handleAllCommands run as side effects of a fetch and subscribe to their own save Completables
 * without waiting for them, so a fetch can finish before its data is stored. syncMessages saves
 * channel shortcuts and only then refreshes the bootstrap data. getUpdatedSinceParams turns the
 * last stored update time into an updated_since query value.
 */
package com.weldatra.advodroid.datarepository.assistant;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantAllCommandsResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapRedux;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantItemResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantLandingCardDataResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantServicesResponse;
import com.weldatra.advodroid.assistantredux.AssistantTypesRedux;
import com.weldatra.advodroid.assistantredux.landing.models.AssistantBotModel;
import com.weldatra.advodroid.assistantredux.landing.models.AssistantBotModelType;
import com.weldatra.advodroid.assistantredux.mapping.AssistantButtonItemMapper;
import com.weldatra.advodroid.assistantredux.mapping.AssistantCardsModelListMapperRedux;
import com.weldatra.advodroid.assistantredux.mapping.AssistantLandingCardsItemsMapperRedux;
import com.weldatra.advodroid.assistantredux.mapping.BaseAssistantCardModelMapperRedux;
import com.weldatra.advodroid.assistantredux.mapping.BootstrapItemsMapperRedux;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantLandingCardModel;
import com.weldatra.advodroid.cache.ProgramDataCacheManager;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.util.DateUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class AssistantDataRepository  implements AssistantRepository {

    /**
     * The store behind every read, write and remote call in this class. The mapper fields below
     * are built by the constructor, so each repository has its own instances.
     */
    public final AssistantDataSource dataSource;
    public final BootstrapItemsMapperRedux bootstrapItemsMapper;
    public final AssistantLandingCardsItemsMapperRedux landingCardsItemsMapper;
    public final BaseAssistantCardModelMapperRedux baseCardModelMapper;
    public final AssistantCardsModelListMapperRedux cardsModelListMapper;
    public final AssistantButtonItemMapper buttonItemMapper;
    public final ProgramDataCacheManager programDataCacheManager;

    @Inject
    public AssistantDataRepository(
            AssistantDataSource dataSource,
            ProgramDataCacheManager programDataCacheManager
    ) {
        this.dataSource = dataSource;
        bootstrapItemsMapper = new BootstrapItemsMapperRedux();
        landingCardsItemsMapper = new AssistantLandingCardsItemsMapperRedux();
        baseCardModelMapper = new BaseAssistantCardModelMapperRedux();
        cardsModelListMapper = new AssistantCardsModelListMapperRedux();
        buttonItemMapper = new AssistantButtonItemMapper();
        this.programDataCacheManager = programDataCacheManager;
    }

    /**
     * When params is not null, the caller's own map gets a "page" entry, for example "3" for
     * pageNum 3, and that entry stays in the map afterwards. With a null map the page is not sent.
     * The map step comes after observeOn, so the response is converted on the main thread. Errors
     * are logged and then still passed on.
     */
    @Override
    public Single getPagedList(String endpoint, int pageNum, Map params) {
        if (params != null) {
            params.put("page", pageNum + "");
        }
        return dataSource.fetchRemoteMessages(endpoint, params)
                .doOnError(error -> Timber.e((Throwable) error))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> toPagedResponse((AssistantListResponse) response));
    }

    /**
     * Nothing is deleted until the Completable is subscribed. The delete then runs on an io
     * thread.
     */
    @Override
    public Completable deleteMessage(String assistantMessageId) {
        return Completable.fromAction(() -> deleteItemById(assistantMessageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * There is no observeOn, so applyEmptyInbox runs on the io thread. It changes the response
     * before the subscriber sees it. Its blocking read in buildEmptyInboxItems therefore stays off
     * the main thread.
     */
    @Override
    public Single fetchInbox() {
            return this.dataSource.fetchRemoteLanding()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(response ->
                            applyEmptyInbox((AssistantListResponse) response)
                    );
    }

    /**
     * The list is built when this method is called, not when it is subscribed. It holds a single
     * bot message whose text is formatted with the current program's name.
     */
    @Override
    public Single getBotMessages() {
        Context context = WeldaTraApplication.getInstance();
        List<AssistantBotModel> items = new ArrayList<AssistantBotModel>();
        String programIconUrl = "";
        String programName = "";
        // The icon and the name fall back to an empty string when there is no current program.
        if(programDataCacheManager.getCurrentProgram() != null) {
            programIconUrl = programDataCacheManager.getCurrentProgram().getIconImageUrl();
            programName = programDataCacheManager.getCurrentProgram().getName();
        }

        items.add(new AssistantBotModel(
                AssistantBotModelType.BOT_MESSAGE,
                programIconUrl,
                context.getString(R.string.command_center_messsage_2, programName),
                null,
                null ));
        return Single.just(items);
    }

    /**
     * Each change to the cached items is mapped again into button models, through the LiveData
     * mapping on the main thread.
     */
    @Override
    public LiveData observeCommands() {
        return Transformations.map(this.dataSource.observeCachedItems(), buttonItemMapper::mapList);
    }

    /**
     * Blocks the calling thread until the role items for the current app state are loaded. Each
     * item's identifier joins the program id and the title, so program "p1" with title "Help"
     * gives "p1Help".
     */
    public List<AssistantInboxItem> buildEmptyInboxItems() {
        List<AssistantInboxItem> list = new ArrayList<>();
        List<AssistantEmptyInboxAction> inboxItems = Collections.singletonList((AssistantEmptyInboxAction) dataSource
                .getRoleItems(StateManager.getAppStateIdentifier())
                .subscribeOn(Schedulers.io())
                .blockingGet());

        if (!inboxItems.isEmpty()) {
            for (AssistantEmptyInboxAction emptyInbox : inboxItems) {
                AssistantInboxItem item = new AssistantInboxItem();
                item.action = emptyInbox.getAction();
                item.buttonImageUrl = emptyInbox.getIcon();
                item.inboxItemText = emptyInbox.getTitle();
                item.attribution = emptyInbox.getDescription();
                item.identifier = emptyInbox.getProgramId() + emptyInbox.getTitle();
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The subscriber gets the raw response. Caching through handleResponse happens on the io
     * thread as a side effect, and the page and type decide how it is stored.
     */
    @Override
    public Single refreshMessages(String type, String endpoint, Class targetClass, Map params, int page) {
        return dataSource.fetchTypedData(endpoint, targetClass, params)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(response -> handleResponse(page, type, response));
    }

    /**
     * An empty command list is only logged. Any other list replaces the stored commands, because
     * the clear flag is true. The save is started and not awaited.
     */
    public final void handleAllCommands(AssistantAllCommandsResponse response) {
        if (response.items != null && response.items.isEmpty()) {
            Timber.d("AssistantSearchCommands Empty");
        } else {
            saveCommandItems(response.items, true).subscribe();
        }
    }

    /**
     * Only the endpoint is used for the request. The response is mapped into a paged card response
     * on the main thread.
     */
    @Override
    public Single getServices(String endpoint, int pageNum) {
        return dataSource.fetchRemoteDetails(endpoint)
                .doOnError(error -> Timber.e((Throwable) error))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> toServicesPagedResponse((AssistantServicesResponse) response));
    }

    /**
     * A null response is ignored. Otherwise all parts of the bootstrap are saved, and the save is
     * started without waiting for it.
     */
    public final void handleBootstrap(AssistantBootStrapRedux response) {
        if (response != null) {
            saveBootstrap(response).subscribe();
        }
    }

    @Override
    public LiveData observeInboxItems() {
        return dataSource.observeActions();
    }

    @Override
    public Single performAction(AssistantActions action, Map params) {
        return dataSource.fetchRemoteActions(action, params);
    }

    @Override
    public Single getMessage(String assistantMessageId) {
        return dataSource.loadCachedActions(assistantMessageId);
    }

    /**
     * Because of observeOn, item extraction runs on an io thread. The query string is the key used
     * to pick items out of the response.
     */
    @Override
    public Single searchInSubject(String id, String type, String subjectId, String query, String programId) {
        return dataSource.searchRemote(id, type, subjectId, query, programId)
                .observeOn(Schedulers.io())
                .map(response -> extractItems(query, (AssistantResponse) response));
    }

    public final AssistantDataPagedResponse toPagedResponse(AssistantListResponse response) {
        return new AssistantDataPagedResponse(cardsModelListMapper.mapList(response.data), response.meta);
    }

    @Override
    public Single getBootstrap() {
        return dataSource.fetchBootstrapItems().subscribeOn(Schedulers.io());
    }

    /**
     * Page 1 passes the clear flag, so stored messages of this type are cleared. Later pages pass
     * false. A single-item response is wrapped in a one-element list. Any other response type
     * throws inside doOnSuccess, and that turns the refresh into an error.
     */
    public final void handleResponse(int pageNum, String type, Object response) {
        Timber.d("response");
        if (response instanceof AssistantListResponse) {
            AssistantListResponse assistantResponse = (AssistantListResponse) response;
            boolean isFirstPage = pageNum == 1;
            saveInboxMessages(assistantResponse.data, isFirstPage, type)
                    .subscribe();
        } else if (response instanceof AssistantItemResponse) {
            AssistantItemResponse assistantResponse = (AssistantItemResponse) response;
            boolean isFirstPage = pageNum == 1;
            saveInboxMessages(Collections.singletonList(assistantResponse.data), isFirstPage, type)
                    .subscribe();
        } else {
            throw new ClassCastException("cant cast assistant BaseDataResponse");
        }
    }

    /**
     * No scheduler is set, so the write runs on whichever thread subscribes.
     */
    @Override
    public Completable saveButtonItems(List items) {
        return Completable.fromAction(() ->
                        saveInboxItems(items)
                );
    }

    /**
     * The card type comes from the subject type of the response, through
     * BootstrapTypesEnum.fromValue.
     */
    public final AssistantDataPagedResponse toServicesPagedResponse(AssistantServicesResponse response) {
        return new AssistantDataPagedResponse(
                baseCardModelMapper.mapCards(
                        response.data, AssistantTypesRedux.BootstrapTypesEnum.fromValue(response.data.subject.type)),
                response.meta);
    }

    /**
     * Unlike searchInSubject, the response items are taken without a type key.
     */
    @Override
    public Single search(String query) {
        return dataSource.fetchRemoteBootstrap(query)
                .observeOn(Schedulers.io())
                .map(response -> ((AssistantResponse) response).items());
    }

    /**
     * Only the first message is checked. If its subject has no inbox items, they are filled with
     * the empty-inbox actions and the message is flagged. A null subject or a non-empty list sets
     * the flag to false. Empty or null data leaves the response as it was.
     */
    public final void applyEmptyInbox(AssistantListResponse response) {
        if (response.data != null && !response.data.isEmpty()) {
            AssistantMessageApiModel message = response.data.get(0);
            if (message.subject != null
                    && message.subject.inboxItems.isEmpty()) {
                message.subject.inboxItems.addAll(buildEmptyInboxItems());
                message.withEmptyInbox = true;
            } else {
                message.withEmptyInbox = false;
            }
        }
    }

    @Override
    public LiveData observeSearchResults(String query, String type, String subjectId, Integer maxRetryTries) {
        return dataSource.observeChannelSearch(query, type, subjectId, maxRetryTries);
    }

    /**
     * Each page loaded from the cache is converted to card models by the shared list mapper. The
     * anonymous class reaches that mapper through the static accessor.
     */
    @Override
    public DataSource getMessagesDataSource(ApplicationConstants.AssistantListType assistantListType) {
        return dataSource.getPagedMessages(assistantListType)
                .mapByPage(new Function<List<AssistantMessageApiModel>, List<BaseAssistantCardModel>>() {
                    @Override
                    public List<BaseAssistantCardModel> apply(List<AssistantMessageApiModel> input) {
                        return getCardsModelListMapper(AssistantDataRepository.this).mapList(input);
                    }
                });
    }

    /**
     * The model type is passed in by the caller here, unlike getLandingCardItems, which takes it
     * from the card model. Mapping runs on the main thread.
     */
    @Override
    public Single getLandingCards(AssistantTypesRedux.AssistantModelType BootstrapTypesEnum, String endpoint, Map params) {
        return dataSource.fetchRemoteWithParams(endpoint, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((response) -> mapLandingCardsByType(BootstrapTypesEnum, (AssistantLandingCardDataResponse) response));
    }

    @Override
    public Completable saveMessage(AssistantMessageApiModel assistantMessageModel, String programId) {
        return Completable.fromAction(() -> saveMessageSync(assistantMessageModel, programId))
                .subscribeOn(Schedulers.io());
    }

    public final void deleteItemById(String assistantId) {
        this.dataSource.deleteCachedMessages(assistantId);
    }

    /**
     * If there is no stored timestamp, EmptyResultSetException becomes an empty string, which then
     * yields an empty map. Every other error still fails the Single.
     */
    @Override
    public Single getUpdatedSinceParams() {
        return dataSource
                .queryLastUpdatedAt()
                .onErrorResumeNext(error -> emptyOnNotFound((Throwable) error))
                .flatMap(lastUpdatedAt -> createUpdatedSinceSingle((String) lastUpdatedAt));
    }

    @Override
    public LiveData observeLandingItems() {
        return this.dataSource.observeBootstrap();
    }

    /**
     * Callers see only completion or error. handleAllCommands runs on the main thread after
     * observeOn, and it starts its own io-thread save.
     */
    @Override
    public Completable fetchAllCommands(String notificationUid) {
        return dataSource
                .fetchRemoteItem(notificationUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> Timber.e((Throwable) error))
                .doOnSuccess(response -> handleAllCommands((AssistantAllCommandsResponse) response))
                .ignoreElement();
    }

    /**
     * Before the items are mapped, the card model's unreadCount is set from the page total in the
     * response. The model is therefore changed as a side effect.
     */
    @Override
    public Single getLandingCardItems(BaseAssistantLandingCardModel model, Map params) {
        return dataSource
                .fetchRemoteWithParams(model.endpoint, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(response -> applyPageCount(model, (AssistantLandingCardDataResponse) response))
                .map((response) -> mapLandingCards(model, (AssistantLandingCardDataResponse) response));
    }

    @Override
    public void clearMessage(String assistantMessageId) {
        this.dataSource.removeCachedMessages(assistantMessageId);
    }

    /**
     * The fetched bootstrap is stored through handleBootstrap. Callers only learn whether the
     * fetch succeeded.
     */
    @Override
    public Completable refreshBootstrap(String sourceIdentifier){
        return dataSource
                .fetchRemoteShortcuts(sourceIdentifier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> Timber.e((Throwable) error))
                .doOnSuccess(response -> handleBootstrap((AssistantBootStrapRedux) response))
                .ignoreElement();
    }

    @Override
    public Single getCard(String localId) {
        return dataSource.getCachedChannels(localId);
    }

    /**
     * The fetch itself has no subscribeOn. Storing and the bootstrap refresh follow in
     * storeAndRefresh.
     */
    @Override
    public Completable syncMessages(String sourceIdentifier) {
        return dataSource.fetchRemoteAll()
                .flatMapCompletable(data -> storeAndRefresh(sourceIdentifier, (AssistantListResponse) data));
    }

    @Override
    public LiveData observeMessages() {
        return dataSource.observeSearchItems();
    }

    @Override
    public Single getForProgram(String programId) {
        return dataSource.getBootstrapByKey(programId);
    }

    @Override
    public Single getBootstrapCards(String requestId) {
        return dataSource.getBootstrapByKey(requestId).map(items -> bootstrapItemsMapper.toCardModels((List) items));
    }

    /**
     * Follow the call chain, not the names. deeplinkRoutes go to the data source's
     * saveSearchItems, actions go to saveActions, and emptyInboxActions go to saveLandingItems.
     * Each part is a synchronous fromAction, so mergeArray runs them one after another on the io
     * thread. The merge completes when all five are done, and the first error ends it.
     */
    @Override
    public Completable saveBootstrap(AssistantBootStrapRedux bootStrapRedux) {
        return Completable.mergeArray(
                saveDeeplinkRoutes(bootStrapRedux.deeplinkRoutes),
                saveBootstrapItems(bootStrapRedux.assistantBootstrap),
                saveEmptyInboxItems(bootStrapRedux.actions),
                saveAssets(bootStrapRedux.assets),
                saveEmptyInboxActions(bootStrapRedux.emptyInboxActions)
        )
                .subscribeOn(Schedulers.io())
                .doOnError(Timber::e);
    }

    /**
     * andThen starts the bootstrap refresh only after the list is saved. The refresh uses the
     * current app state identifier, not sessionId.
     */
    public final CompletableSource storeAndRefresh(String sessionId, AssistantListResponse data) {
        return Completable
                .fromAction(() -> saveListSync(data, sessionId))
                .andThen(refreshBootstrap(StateManager.getAppStateIdentifier()))
                .subscribeOn(Schedulers.io());
    }

    public final Completable saveEmptyInboxItems(List assets) {
        return Completable.fromAction(() ->
                saveEmptyInboxSync(assets))
                ;
    }

    public final Completable saveAssets(final List items) {
        return Completable.fromAction(() ->
                persistAssets(items));
    }

    public final Completable saveBootstrapItems(final List items) {
        return Completable.fromAction(() ->
                saveBotItems(items)
        );
    }

    /**
     * When clearCommands is true, the stored commands are replaced rather than added to.
     */
    public final Completable saveCommandItems(final List items, boolean clearCommands) {
        return Completable.fromAction(() ->
                saveCommands(items, clearCommands))
                .subscribeOn(Schedulers.io());
    }

    public final Completable saveDeeplinkRoutes(final List items) {
        return Completable.fromAction(() ->
                saveLandingItems(items)
                );
    }

    public final Completable saveEmptyInboxActions(final List items) {
        return Completable.fromAction(() ->
                saveActions(items)
        );
    }

    /**
     * From handleResponse, the endpoint parameter receives the list type string, which is the key
     * the messages are cached under.
     */
    public Completable saveInboxMessages(final List items,
                                          boolean clearInboxMessages, String endpoint) {
        return Completable.fromAction(() ->
                storeInboxMessages(items, clearInboxMessages, endpoint))
                .subscribeOn(Schedulers.io());
    }


    /**
     * Turns "no row" from Room into an empty string, so the caller can go on. Other errors are
     * passed through unchanged.
     */
    public static SingleSource emptyOnNotFound(Throwable error) {
        if (error instanceof EmptyResultSetException) {
            return Single.just("");
        }
        return Single.error(error);
    }

    /**
     * If meta or its page info is missing, the unread count keeps its previous value.
     */
    public static void applyPageCount(BaseAssistantLandingCardModel landingCardModel, AssistantLandingCardDataResponse assistantLandingCardDataResponse) {
        if(assistantLandingCardDataResponse.meta != null
                && assistantLandingCardDataResponse.meta.getPage() != null) {
            landingCardModel.unreadCount.set(assistantLandingCardDataResponse.meta.getPage().getTotalItemCount());
        }
    }

    /**
     * A blank or unparsable time gives an empty map, so no updated_since filter is sent. Otherwise
     * the bound is one millisecond after the stored time: a stored time of 12:00:00.250 is sent as
     * 12:00:00.251. The emitter is checked first, so nothing is emitted to a disposed subscriber.
     */
    public static void buildUpdatedSinceParams(String lastUpdatedAt, SingleEmitter emitter) {
        Map<String, String> header = new HashMap<>();
        if (!StringUtils.isBlank(lastUpdatedAt)) {
            Date lastDate = DateUtil.INSTANCE.parseDate(lastUpdatedAt);
            if (lastDate != null) {
                // ask only for changes after the last stored update time
                header.put("updated_since",
                        DateUtil.formatDate(new Date(lastDate.getTime() + 1), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            }
        }
        if (!emitter.isDisposed()) {
            emitter.onSuccess(header);
        }
    }

    public static void persistAssets(List items){
        AssetManager.storeAssets(items);
    }

    /**
     * Building the params is deferred until subscription, one run per subscriber.
     */
    public static SingleSource createUpdatedSinceSingle(String lastUpdatedAt) {
        return Single.create(emitter -> buildUpdatedSinceParams(lastUpdatedAt, emitter));
    }

    public static AssistantCardsModelListMapperRedux getCardsModelListMapper(AssistantDataRepository assistantDataRepository) {
        return assistantDataRepository.cardsModelListMapper;
    }

    public static List extractItems(String type, AssistantResponse response) {
        return response.items(type);
    }

    /**
     * Deeplink routes arrive here, and they are written through the data source's saveSearchItems.
     */
    public final void saveLandingItems(List items) {
        dataSource.saveSearchItems(items);
    }

    public final void saveBotItems(List items) {
        this.dataSource.saveBootstrapItems(items);
    }

    public final void storeInboxMessages(List items, boolean clearInboxMessages, String endpoint) {
        this.dataSource.cacheMessages(items, clearInboxMessages, endpoint);
    }

    public final void saveInboxItems(List items) {
        this.dataSource.saveBootstrapEntities(items);
    }

    public final void saveCommands(List items, boolean deleteOldCommands) {
        this.dataSource.cacheAllCommands(items, deleteOldCommands);
    }

    /**
     * Empty-inbox actions arrive here, and they are written through the data source's
     * saveLandingItems.
     */
    public final void saveActions(List items) {
        this.dataSource.saveLandingItems(items);
    }

    /**
     * The bootstrap's actions list arrives here, and it is written through the data source's
     * saveActions.
     */
    public final void saveEmptyInboxSync(List items) {

        this.dataSource.saveActions(items);
    }

    public final void saveListSync(AssistantListResponse response, String sessionId) {
        this.dataSource.saveChannelShortcuts(response.data, sessionId);
    }

    public final void saveMessageSync(AssistantMessageApiModel assistantMessageModel, String programId) {
        this.dataSource.cacheMessage(assistantMessageModel, programId);
    }

    public final List mapLandingCards(BaseAssistantLandingCardModel model, AssistantLandingCardDataResponse dataResponse) {
        return landingCardsItemsMapper
                .mapItems(dataResponse.data, model.modelType);
    }

    public final List mapLandingCardsByType(AssistantTypesRedux.AssistantModelType assistantCardModelTypes, AssistantLandingCardDataResponse dataResponse) {
        return landingCardsItemsMapper
                .mapItems(dataResponse.data, assistantCardModelTypes);
    }

    /**
     * This overload takes no argument and returns the counters straight from the remote call, with
     * no caching.
     */
    @Override
    public Single<com.weldatra.advodroid.notificationcenter.models.Counters> fetchAllCommands() {
        return dataSource.fetchRemoteQuickAccess()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public LiveData<List<com.weldatra.advodroid.ui.common.SCTLCItemDataModel>> getTlcLiveData(String channelId, String channel, String query, Integer limit) {
        return dataSource.loadTlcItems(channelId, channel, query, limit);
    }

    @Override
    public Single<com.weldatra.advodroid.api.model.CounterResponse> fetchCount(String endpoint) {
        return dataSource.fetchRemoteDetail(endpoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
