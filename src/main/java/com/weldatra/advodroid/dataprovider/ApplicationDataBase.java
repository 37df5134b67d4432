package com.weldatra.advodroid.dataprovider;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.iaction.Action;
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

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Room database at schema version 1 with no exported schema. Every stored entity is listed here,
 * and non-primitive columns go through RoomTypeConverter.
 */
@Database(
        entities = {Jobs.class, Feeds.class, ApiButtonModel.class,
                AssistantBootStrapDBModel.class,
                AssistantMessageApiModel.class,
                Action.class, AssistantDeepLinks.class,
                ContentChannel.class,
                StickersModel.class,
                EmptyInbox.class,
                LandingPageTabModel.class,
                FeatureFlagModel.class,
                TlcModel.class},
        version = 1,
        exportSchema = false)
@TypeConverters(RoomTypeConverter.class)
public abstract class ApplicationDataBase extends RoomDatabase {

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
        // Runs on a background scheduler and is never awaited. subscribe() has no error handler,
        // so a failing delete is not reported to the caller.
        Completable.fromAction(() -> clearUserData(portalId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void clearAllAsync() {
        Completable.fromAction(this::clearAll)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public final void clearUserData(String portalId) {
        // Jobs are deleted without the portalId, so every portal's jobs are cleared, unlike the
        // other tables.
        getJobsDao().deleteAll();
        getFeedsDao().deleteAll(portalId);
        getAssistantBootstrapDao().deleteAll(portalId);
        getAssistantActionsDao().deleteAll(portalId);
        getAssistantDeeplinksDao().deleteAll(portalId);
        getAssetButtonsDao().deleteAll(portalId);
        getContentChannelDao().deleteAll(portalId);
        getStickersDao().deleteAll(portalId);
        getAssistantEmptyInboxDao().deleteAll(portalId);
        // The program is marked inactive before its row is deleted.
        getProgramDao().setActive(portalId, false);
        getProgramDao().deleteProgram(portalId);
        getFeatureFlagsDao().deleteAll(portalId);
        // Cached assets for the portal are cleared between the feature-flag and TLC deletes. The
        // calls are not wrapped in a transaction, so a failure leaves the earlier deletes applied.
        AssetManager.clearAssets(portalId);
        getTlcDao().deleteAll(portalId);
    }

    public final void clearAll() {
        // Clears every table, then removes all cached assets for every portal.
        clearAllTables();
        AssetManager.clearAllAssets();
    }

    public void saveFeeds(List feedList) {
        getFeedsDao().insertAll(feedList);
    }

}
