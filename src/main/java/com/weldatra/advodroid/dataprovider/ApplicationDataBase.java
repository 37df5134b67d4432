/*
 * Room database that exposes one DAO per stored area and adds helpers to wipe data, either for one
 * portal id or entirely, plus a batch insert for feeds. clearUserData deletes that id's rows
 * through the DAOs and clears its assets. clearAll empties every table and all assets. The async
 * variants run these on RxJava's io scheduler and return without waiting.
 */
package com.weldatra.advodroid.dataprovider;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.AssetButton;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction;
import com.weldatra.advodroid.api.model.channels.ContentChannel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.stickers.Sticker;
import com.weldatra.advodroid.dataprovider.dao.AssetButtonsDao;
import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantEmptyInboxDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.FeatureFlagsDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.JobsDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;
import com.weldatra.advodroid.dataprovider.dao.ProgramDao;
import com.weldatra.advodroid.dataprovider.dao.StickersDao;
import com.weldatra.advodroid.dataprovider.dao.TlcDao;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;
import com.weldatra.advodroid.model.FeatureFlag;
import com.weldatra.advodroid.model.ProgramData;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.ui.common.TLCItemDataEntity;
import com.weldatra.advodroid.userprofile.data.ProfileData;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Room database at schema version 24 with no exported schema. Every stored entity is listed here,
 * and non-primitive columns go through RoomTypeConverter.
 */
@Database(
        entities = {ProfileData.class, Feed.class, ContentChannel.class,
                UploadContentJobModel.class,
                AssistantBootstrapEntity.class, AssistantBootstrapEntityRedux.class,
                AssistantActions.class, AssistantDeeplinkRoute.class,
                AssetButton.class,
                Sticker.class,
                ProgramData.class,
                AssistantEmptyInboxAction.class,
                TLCItemDataEntity.class,
                FeatureFlag.class},
        version = 24,
        exportSchema = false)
@TypeConverters(RoomTypeConverter.class)
public abstract class ApplicationDataBase extends RoomDatabase {

    // Room implements these abstract getters, and each one returns the DAO for its tables in this
    // database.
    public abstract JobsDao getJobsDao();

    public abstract FeedsDao getFeedsDao();

    public abstract AssistantBootstrapDaoRedux getAssistantBootstrapDao();

    public abstract AssistantActionsDaoRedux getAssistantActionsDao();

    public abstract AssistantDeeplinksDaoRedux getAssistantDeeplinksDao();

    public abstract ContentChannelDao getContentChannelDao();

    public abstract StickersDao getStickersDao();

    public abstract  AssistantEmptyInboxDaoRedux getAssistantEmptyInboxDao();

    public abstract ProgramDao getProgramDao();

    public abstract FeatureFlagsDao getFeatureFlagsDao();

    public abstract TlcDao getTlcDao();

    public abstract ProfileDao getProfileDao();

    public abstract AssetButtonsDao getAssetButtonsDao();

    public void clearUserDataAsync(final String portalId) {
        // subscribe() is given no callbacks, so the caller returns at once and receives no
        // completion or error signal while clearUserData runs on an io thread.
        Completable.fromAction(() -> clearUserData(portalId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    // Same fire-and-forget pattern as clearUserDataAsync, running clearAll off the calling thread.
    public void clearAllAsync() {
        Completable.fromAction(this::clearAll)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    // Runs on the calling thread, one DAO call after another with no shared transaction. An
    // exception stops the remaining steps and leaves earlier deletions in place.
    public final void clearUserData(String portalId) {
        // deleteAll takes no id, so jobs are removed for every program, not only portalId.
        getJobsDao().deleteAll();
        getFeedsDao().deleteFeed(portalId);
        getAssistantBootstrapDao().deleteByProgramId(portalId);
        getAssistantActionsDao().deleteByProgramId(portalId);
        getAssistantDeeplinksDao().deleteByProgramId(portalId);
        getAssetButtonsDao().deleteByProgramId(portalId);
        getContentChannelDao().deleteByProgramId(portalId);
        // Stickers here, and TLC items at the end, are removed by channel, keyed by the same
        // portal id.
        getStickersDao().deleteStickersByChannel(portalId);
        getAssistantEmptyInboxDao().deleteByProgramId(portalId);
        // The program is first marked as not logged in, then its row is deleted.
        getProgramDao().updateProgramLogged(portalId, false);
        getProgramDao().deleteProgramById(portalId);
        getFeatureFlagsDao().deleteByProgramId(portalId);
        // Assets are kept outside Room, so AssetManager clears them rather than a DAO.
        AssetManager.clearAssets(portalId);
        getTlcDao().deleteTlcItemsForChannel(portalId);
    }

    public final void clearAll() {
        // Empties every entity table listed on the class but keeps the schema. Room refuses this
        // call on the main thread, and clearAllAsync moves it to an io thread.
        clearAllTables();
        AssetManager.clearAllAssets();
    }

    public void saveFeeds(List feedList) {
        // The raw List is passed straight to the feeds DAO's insertList.
        getFeedsDao().insertList(feedList);
    }

}
