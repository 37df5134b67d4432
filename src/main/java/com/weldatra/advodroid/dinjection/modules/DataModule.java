/*
 * Hilt module in the singleton component that supplies the app's two Room databases and binds
 * repository interfaces to their data implementations. Every binding is @Singleton, so each is
 * built once per application component. The main database opens through Room with step migrations.
 * Depending on a persisted flag and the file's current encryption state, it may also open through
 * an SQLCipher helper keyed by DatabaseKeyManager. The repository methods only return their
 * argument, so each interface resolves to the same object as its implementation.
 */
package com.weldatra.advodroid.dinjection.modules;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.dataprovider.encription.DatabaseKeyManager;
import com.weldatra.advodroid.dataprovider.encription.SQLCipherUtils;
import com.weldatra.advodroid.datarepository.assistant.AssistantDataRepository;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelDataRepository;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.datarepository.jobs.JobDataRepository;
import com.weldatra.advodroid.datarepository.jobs.JobRepository;
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterDataRepository;
import com.weldatra.advodroid.datarepository.notificationcenter.NotificationCenterRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileDataRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;
import com.weldatra.advodroid.datarepository.search.SearchDataRepository;
import com.weldatra.advodroid.datarepository.search.SearchRepository;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import net.zetetic.database.sqlcipher.SupportOpenHelperFactory;

import timber.log.Timber;

@Module
@InstallIn(SingletonComponent.class)
public class DataModule {

    @Provides
    @Singleton
    public ApplicationDataBase provideApplicationDataBase(@ApplicationContext Context context) {
        // When this persisted flag is true, this start decrypts the database file. The failure
        // paths below set it, so an encryption error switches the next run to plain mode and a
        // decryption error switches it back.
        boolean decryptDb = StateManager.getFlag("decrypt_database");

        // The migrations step schema versions 19 through 24 one at a time. A database with no
        // migration chain to the expected version is dropped and recreated instead of failing, and
        // its data is lost.
        RoomDatabase.Builder<ApplicationDataBase> applicationDataBaseBuilder =  Room
                .databaseBuilder(
                        context,
                        ApplicationDataBase.class,
                        "room.db"
                )
                .addMigrations(
                        com.weldatra.advodroid.dataprovider.Migration.Companion.getMigration19To20(),
                        com.weldatra.advodroid.dataprovider.Migration.Companion.getMigration20To21(),
                        com.weldatra.advodroid.dataprovider.Migration.Companion.getMigration21To22(),
                        com.weldatra.advodroid.dataprovider.Migration.Companion.getMigration22To23(),
                        com.weldatra.advodroid.dataprovider.Migration.Companion.getMigration23To24()
                )
                .fallbackToDestructiveMigration();

        DatabaseKeyManager databaseKeyManager = new DatabaseKeyManager();
        // The same key chars feed both the file conversion and the open helper, so a file
        // encrypted here opens with the factory built from them.
        char[] databaseKeyChars = databaseKeyManager.getDbCharKey(context);
        // The on-disk state and the flag pick the branch. Flag off and not encrypted: encrypt now.
        // Flag on and encrypted: decrypt now. Flag off and encrypted: open with the key. Flag on
        // and not encrypted: open as plain.
        SQLCipherUtils.State sqlCipherState = SQLCipherUtils.getDatabaseState(
                context,
                context.getDatabasePath("room.db")
        );
        // While this stays null, Room uses its default helper without a key.
        SupportOpenHelperFactory factory = null;
        if (!decryptDb && sqlCipherState != SQLCipherUtils.State.ENCRYPTED) {
            try {
                SQLCipherUtils.encrypt(
                        context,
                        context.getDatabasePath("room.db"),
                        SQLCipherUtils.toBytes(databaseKeyChars)
                );
                // The factory is set only after encrypt returns, so a failed conversion leaves the
                // database opened without a key.
                factory = new SupportOpenHelperFactory(
                        SQLCipherUtils.toBytes(databaseKeyChars)
                );
            } catch (Exception e) {
                // The error is logged under a tag. With the flag set, the next start either
                // decrypts a file that did get encrypted or leaves a plain file alone.
                Timber.tag("send_to_datadog").d(e);
                e.printStackTrace();

                // set flag to decrypt db on next run
                StateManager.setFlag("decrypt_database", true);
            }
        } else if (sqlCipherState == SQLCipherUtils.State.ENCRYPTED && decryptDb) {
            try {
                // On success the factory stays null and the now-plain file opens without a key.
                // The flag stays true, so later starts keep skipping encryption.
                SQLCipherUtils.decrypt(
                        context,
                        context.getDatabasePath("room.db"),
                        SQLCipherUtils.toBytes(databaseKeyChars)
                );
            } catch (Exception e) {
                e.printStackTrace();
                // After a failed decryption the file is treated as still encrypted: it opens with
                // the key now, and the flag is cleared to stop retrying.
                StateManager.setFlag("decrypt_database", false);
                factory = new SupportOpenHelperFactory(
                        SQLCipherUtils.toBytes(databaseKeyChars)
                );
            }
        } else if (!decryptDb && sqlCipherState == SQLCipherUtils.State.ENCRYPTED) {
            factory = new SupportOpenHelperFactory(
                    SQLCipherUtils.toBytes(databaseKeyChars)
            );
        }

        if (factory != null)
            applicationDataBaseBuilder = applicationDataBaseBuilder.openHelperFactory(factory);

        return applicationDataBaseBuilder
                .build();
    }


    @Provides
    @Singleton
    public FeedRepository provideFeedRepository(FeedDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public CacheApplicationDataBase provideCacheDataBase(@ApplicationContext Context context) {
        // In-memory database: its contents last only for the process lifetime and nothing is
        // written to disk.
        return Room
                .inMemoryDatabaseBuilder(context, CacheApplicationDataBase.class)
                .build();
    }

    @Provides
    @Singleton
    public ChannelRepository provideChannelRepository(ChannelDataRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public CompositeDisposable provideCompositeDisposable() {
        // One CompositeDisposable is shared app-wide, so clearing it disposes the subscriptions
        // added by every class that injects it.
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    public JobRepository provideJobRepository(JobDataRepository repostiroy) {
        return repostiroy;
    }

    @Provides
    @Singleton
    public NotificationCenterRepository provideNotificationCenterRepository(NotificationCenterDataRepository repostiroy) {
        return repostiroy;
    }

    @Provides
    @Singleton
    public ProgramsRepository provideProgramsRepository(ProgramsDataRepository repostiroy) {
        return repostiroy;
    }

  @Provides
  @Singleton
  public SearchRepository provideSearchRepository(SearchDataRepository repostiroy) {
    return repostiroy;
  }

    @Provides
    @Singleton
    public ProgramDataHelper provideProgramDataHelper(@ApplicationContext Context context) {
        // ProcessLifecycleOwner ties the helper to the whole app's foreground and background
        // state, not to a single screen.
        return new ProgramDataHelper(context, ProcessLifecycleOwner.get());
    }

    @Provides
    @Singleton
    public RestrictionHandler provideRestrictionHandler(){
       return new RestrictionHandler();
    }

    @Provides
    @Singleton
    public FeedsActionRepository provideFeedsActionRepository(FeedRepository repostiroy){
        // This compiles only because FeedRepository is a subtype of FeedsActionRepository. The
        // binding returns the object bound to FeedRepository, which is the injected
        // FeedDataRepository.
        return repostiroy;
    }

    @Provides
    @Singleton
    public ProfileRepository provideProfileRepository(ProfileDataRepository repostiroy){
        return repostiroy;
    }

    @Provides
    @Singleton
    public AssistantRepository provideAssistantRepository(AssistantDataRepository repository) {
        return repository;
    }

}
