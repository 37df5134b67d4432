/*
 * Concrete Room database that creates, checks, clears and hands out access objects for fourteen
 * SQLite tables. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create or drop
 * every table, publish the opened database to the invalidation tracker and compare the live schema
 * with expected TableInfo descriptions each time the file is opened. The same table list appears
 * in five places: the create, drop, validation, tracker and clear steps. Adding or renaming a
 * table therefore means changing all five. DAO getters build each implementation lazily, once per
 * database instance, and pass this database so every DAO works through the same open helper.
 */
package com.weldatra.advodroid.dataprovider;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldatra.advodroid.dataprovider.dao.AssetButtonsDao;
import com.weldatra.advodroid.dataprovider.dao.AssetButtonsDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDao;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantEmptyInboxDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantEmptyInboxDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.FeatureFlagsDao;
import com.weldatra.advodroid.dataprovider.dao.FeatureFlagsDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao_ApplicationDataBase_Impl;
import com.weldatra.advodroid.dataprovider.dao.JobsDao;
import com.weldatra.advodroid.dataprovider.dao.JobsDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.ProgramDao;
import com.weldatra.advodroid.dataprovider.dao.ProgramDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.StickersDao;
import com.weldatra.advodroid.dataprovider.dao.StickersDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.TlcDao;
import com.weldatra.advodroid.dataprovider.dao.TlcDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends ApplicationDataBase and overrides its open-helper, invalidation-tracker, clearing, DAO
 * and converter hooks. The raw Map, List and Set signatures of the later overrides are why
 * unchecked warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ApplicationDataBase_Impl extends ApplicationDataBase {
  // Cached DAO, null until getFeedsDao first runs. It is volatile so the getter's unlocked null
  // check sees a fully constructed object published by another thread, which double-checked
  // locking depends on. The twelve fields below follow the same rule, each with its own getter.
  public volatile FeedsDao _feedsDao;

  public volatile ContentChannelDao _contentChannelDao;

  public volatile JobsDao _jobsDao;

  public volatile AssistantBootstrapDaoRedux _assistantBootstrapDaoRedux;

  public volatile AssistantActionsDaoRedux _assistantActionsDaoRedux;

  public volatile AssistantDeeplinksDaoRedux _assistantDeeplinksDaoRedux;

  public volatile AssistantEmptyInboxDaoRedux _assistantEmptyInboxDaoRedux;

  public volatile AssetButtonsDao _assetButtonsDao;

  public volatile StickersDao _stickersDao;

  public volatile ProfileDao _profileDao;

  public volatile ProgramDao _programDao;

  public volatile TlcDao _tlcDao;

  public volatile FeatureFlagsDao _featureFlagsDao;

  // Builds the SupportSQLiteOpenHelper for this database. A RoomOpenHelper callback carrying the
  // schema logic below is wrapped in a configuration that takes the context and file name from
  // DatabaseConfiguration, and the configured factory then creates the helper. No database is
  // opened here; the callbacks fire when the helper first opens the file.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 24 goes to the delegate. RoomOpenHelper compares it with the version stored
    // in the file to choose between creating, migrating or destructively recreating. The identity
    // hashes passed after the delegate are checked against the value held in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(24) {
      // Runs for a fresh database, and after dropAllTables during a destructive migration. Each
      // statement uses IF NOT EXISTS, so existing tables are left alone. Column types, NOT NULL
      // flags, primary keys and indices here must match the TableInfo objects in onValidateSchema
      // exactly, or the next open fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keyed by id. Every prof_ column is nullable, including the INTEGER columns
        // prof_privateProfile and prof_hasFallbackNameValue, which the validation map also marks
        // as not required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profileNew` (`id` TEXT NOT NULL, `groups` TEXT, `action` TEXT, `prof_id` TEXT, `prof_userAvatarInfo` TEXT, `prof_name` TEXT, `prof_pronouns` TEXT, `prof_statusMessage` TEXT, `prof_privateProfile` INTEGER, `prof_publishingConfiguration` TEXT, `prof_profileFields` TEXT, `prof_role` TEXT, `prof_federatedIdentifier` TEXT, `prof_hasFallbackNameValue` INTEGER, PRIMARY KEY(`id`))");
        // Only _id, featured and cached_feed are NOT NULL; the other eight columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, `viewedImagesSet` TEXT, PRIMARY KEY(`_id`))");
        // The index name is the table name followed by each column name, joined with underscores,
        // so feed plus _id gives the double underscore in index_feed__id. The four columns and
        // their order must match the TableInfo.Index built for feed during validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feed__id_filter_type_content_chanel_program_id` ON `feed` (`_id`, `filter_type`, `content_chanel`, `program_id`)");
        // The column `default` shares its name with an SQL keyword and works only because of the
        // backtick quoting. Every INTEGER column here, such as newContent, canSubmit and
        // use_cover_image, is NOT NULL, while all text columns except _id are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contentChannel` (`_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `background_image_url` TEXT, `background_color` TEXT, `newContent` INTEGER NOT NULL, `following_status` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `last_viewed_feed_item_id` TEXT, `sort_index` TEXT, `last_published_at` TEXT, `last_content_published_at` TEXT, `canSubmit` INTEGER NOT NULL, `canPublishAsOwner` INTEGER NOT NULL, `autoPublish` INTEGER NOT NULL, `cropped_background_image` TEXT, `default` INTEGER NOT NULL, `feed_filters` TEXT, `is_recommended` INTEGER NOT NULL, `created_at` TEXT, `landing_page_tabs` TEXT, `uploaded_image` TEXT, `cropped_uploaded_image` TEXT, `shareable_url` TEXT, `use_cover_image` INTEGER NOT NULL, `cover_image_url` TEXT, `programIdentifier` TEXT, PRIMARY KEY(`_id`))");
        // Two-column index on _id then name, mirrored by index_contentChannel__id_name in the
        // validation step.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_contentChannel__id_name` ON `contentChannel` (`_id`, `name`)");
        // Keyed by the text column tag; the other four columns are nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`tag` TEXT NOT NULL, `jobType` TEXT, `linkUri` TEXT, `contentUri` TEXT, `submitContentModel` TEXT, PRIMARY KEY(`tag`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_jobs_tag` ON `jobs` (`tag`)");
        // Keyed by bootstrap_type, so this table holds at most one row per type. In the redux
        // table below, bootstrap_type is only an indexed NOT NULL column and _id is the key, so
        // several rows may share a type there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, PRIMARY KEY(`bootstrap_type`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_bootstrap_bootstrap_type` ON `assistant_bootstrap` (`bootstrap_type`)");
        // position is a NOT NULL integer, so every inserted row must supply a value for it;
        // programId may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap_redux` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, `position` INTEGER NOT NULL, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_bootstrap_redux_bootstrap_type` ON `assistant_bootstrap_redux` (`bootstrap_type`)");
        // Both this table and the deeplinks one are keyed by _id and keep programId nullable.
        // assistant_action here, and route in the next table, are required but not part of the
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_actions_redux` (`assistant_action` TEXT NOT NULL, `endpoint` TEXT, `method` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_deeplinks_redux` (`route` TEXT NOT NULL, `endpoint` TEXT, `type` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // size is a nullable INTEGER, so a row can lack it. assetKey is required but not unique,
        // because the key is _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pollButtonAsset` (`assetKey` TEXT NOT NULL, `url` TEXT, `type` TEXT, `size` INTEGER, `updatedAt` TEXT, `programIdentifier` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // id, type and program_id are all NOT NULL; only attributes may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sticker` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `program_id` TEXT NOT NULL, `attributes` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_sticker_id` ON `sticker` (`id`)");
        // Keyed by idSlug, with id and slug stored as separate NOT NULL columns. logged and
        // currentProgram are NOT NULL integers, so every row must give both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `programs` (`idSlug` TEXT NOT NULL, `id` TEXT NOT NULL, `slug` TEXT NOT NULL, `program` TEXT NOT NULL, `logged` INTEGER NOT NULL, `currentProgram` INTEGER NOT NULL, PRIMARY KEY(`idSlug`))");
        // Every column except _id is nullable, and the table has no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_empty_inbox` (`title` TEXT, `description` TEXT, `icon` TEXT, `action` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // linkToAssistant is the only INTEGER column and accepts null; the other nine columns are
        // text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_tlc` (`_id` TEXT NOT NULL, `program_identifier` TEXT, `type` TEXT, `title` TEXT, `description` TEXT, `imageUrl` TEXT, `buttons` TEXT, `actionButton` TEXT, `channels` TEXT, `linkToAssistant` INTEGER, PRIMARY KEY(`_id`))");
        // Keyed by primaryKey rather than id, so two rows may share an id as long as their
        // primaryKey values differ. id, type and programIdentifier are required; key, value and
        // programId are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `featureFlags` (`primaryKey` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `programIdentifier` TEXT NOT NULL, `key` TEXT, `value` TEXT, `programId` TEXT, PRIMARY KEY(`primaryKey`))");
        // Holds the schema identity. It is created here but is absent from dropAllTables, the
        // invalidation tracker list and clearAllTables, so clearing data leaves it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps one row for this statement. The stored
        // string is identical to the first identity hash given to RoomOpenHelper, so the two must
        // change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '302081a68b9d9000f54cb86f4ccfc11c')");
      }

      // Drops the fourteen entity tables, then notifies each registered callback of the
      // destructive migration. Nothing is recreated here; recreation is left to createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `profileNew`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        _db.execSQL("DROP TABLE IF EXISTS `contentChannel`");
        _db.execSQL("DROP TABLE IF EXISTS `jobs`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap_redux`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_actions_redux`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_deeplinks_redux`");
        _db.execSQL("DROP TABLE IF EXISTS `pollButtonAsset`");
        _db.execSQL("DROP TABLE IF EXISTS `sticker`");
        _db.execSQL("DROP TABLE IF EXISTS `programs`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_empty_inbox`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_tlc`");
        _db.execSQL("DROP TABLE IF EXISTS `featureFlags`");
        // mCallbacks is read once into a local and may be null, hence the check. onCreate and
        // onOpen repeat the same guarded loop.
        final List<? extends RoomDatabase.Callback> _callbacks = ApplicationDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          // The size is read once before looping, and callbacks are invoked in list order, one
          // call per element.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables for a new database have been created and only forwards the event to
      // the callbacks; no rows are seeded here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = ApplicationDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Remember the opened database and start the invalidation tracker on it
        ApplicationDataBase_Impl.this.mDatabase = _db;
        ApplicationDataBase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run only after mDatabase and the invalidation tracker are set, so a callback
        // that queries or observes tables sees an initialised database.
        final List<? extends RoomDatabase.Callback> _callbacks = ApplicationDataBase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs restoring after migrations in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before any migration. DBUtil drops FTS synchronisation triggers, and because
      // onPostMigrate is empty, nothing recreates them afterwards.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table in turn, builds the expected TableInfo, reads the live one with
      // TableInfo.read and compares them. At the first mismatch it returns a failing result naming
      // the table and its entity class, and RoomOpenHelper treats that as an error. Tables are
      // checked in createAllTables order, so a later table is not examined once an earlier one
      // differs.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProfileNew = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, SQL type, NOT NULL flag, position within the primary key (0
        // for non-key columns) and default value. Here id is NOT NULL at key position 1, which
        // matches PRIMARY KEY(`id`) in the CREATE statement.
        _columnsProfileNew.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("groups", new TableInfo.Column("groups", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_id", new TableInfo.Column("prof_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_userAvatarInfo", new TableInfo.Column("prof_userAvatarInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_name", new TableInfo.Column("prof_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_pronouns", new TableInfo.Column("prof_pronouns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_statusMessage", new TableInfo.Column("prof_statusMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_privateProfile", new TableInfo.Column("prof_privateProfile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_publishingConfiguration", new TableInfo.Column("prof_publishingConfiguration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_profileFields", new TableInfo.Column("prof_profileFields", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_role", new TableInfo.Column("prof_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_federatedIdentifier", new TableInfo.Column("prof_federatedIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileNew.put("prof_hasFallbackNameValue", new TableInfo.Column("prof_hasFallbackNameValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected for profileNew, so an index added by hand to
        // the live table would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileNew = new TableInfo("profileNew", _columnsProfileNew, _foreignKeysProfileNew, _indicesProfileNew);
        // Reads the live table's description from the open database. A missing table yields no
        // columns, which cannot equal the fourteen expected ones.
        final TableInfo _existingProfileNew = TableInfo.read(_db, "profileNew");
        if (! _infoProfileNew.equals(_existingProfileNew)) {
          // The message gives the table name with its entity class, then the expected and found
          // descriptions, so the differing column or index can be seen in the log.
          return new RoomOpenHelper.ValidationResult(false, "profileNew(com.weldatra.advodroid.userprofile.data.ProfileData).\n"
                  + " Expected:\n" + _infoProfileNew + "\n"
                  + " Found:\n" + _existingProfileNew);
        }
        // The initial capacity of 11 matches the eleven feed columns. Only _id, featured and
        // cached_feed are flagged NOT NULL, as in the CREATE TABLE for feed.
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsFeed.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("content_chanel", new TableInfo.Column("content_chanel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("cached_feed", new TableInfo.Column("cached_feed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("feed_item_id", new TableInfo.Column("feed_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeed.put("viewedImagesSet", new TableInfo.Column("viewedImagesSet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness (false here), columns in order and one sort order
        // per column; the four ASC entries pair with the four indexed columns.
        _indicesFeed.add(new TableInfo.Index("index_feed__id_filter_type_content_chanel_program_id", false, Arrays.asList("_id", "filter_type", "content_chanel", "program_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        // If the live feed table lacks the four-column index or has it in another column order,
        // the two descriptions differ and validation stops here.
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(com.weldatra.advodroid.api.model.feed.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        // Twenty-seven expected columns. Each INTEGER marked true here corresponds to an INTEGER
        // NOT NULL in the CREATE statement; for example, follower_count must reject nulls in the
        // live table.
        final HashMap<String, TableInfo.Column> _columnsContentChannel = new HashMap<String, TableInfo.Column>(27);
        _columnsContentChannel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("newContent", new TableInfo.Column("newContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("following_status", new TableInfo.Column("following_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("last_viewed_feed_item_id", new TableInfo.Column("last_viewed_feed_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("sort_index", new TableInfo.Column("sort_index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("last_published_at", new TableInfo.Column("last_published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("last_content_published_at", new TableInfo.Column("last_content_published_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("canSubmit", new TableInfo.Column("canSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("canPublishAsOwner", new TableInfo.Column("canPublishAsOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("autoPublish", new TableInfo.Column("autoPublish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("cropped_background_image", new TableInfo.Column("cropped_background_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key `default` is matched by name only; quoting matters in SQL, not in this map.
        _columnsContentChannel.put("default", new TableInfo.Column("default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("feed_filters", new TableInfo.Column("feed_filters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("is_recommended", new TableInfo.Column("is_recommended", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("landing_page_tabs", new TableInfo.Column("landing_page_tabs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("uploaded_image", new TableInfo.Column("uploaded_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("cropped_uploaded_image", new TableInfo.Column("cropped_uploaded_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("shareable_url", new TableInfo.Column("shareable_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("use_cover_image", new TableInfo.Column("use_cover_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("cover_image_url", new TableInfo.Column("cover_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentChannel.put("programIdentifier", new TableInfo.Column("programIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentChannel = new HashSet<TableInfo.Index>(1);
        // Mirrors the index created on _id and name, in that order and ascending.
        _indicesContentChannel.add(new TableInfo.Index("index_contentChannel__id_name", false, Arrays.asList("_id", "name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoContentChannel = new TableInfo("contentChannel", _columnsContentChannel, _foreignKeysContentChannel, _indicesContentChannel);
        final TableInfo _existingContentChannel = TableInfo.read(_db, "contentChannel");
        if (! _infoContentChannel.equals(_existingContentChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "contentChannel(com.weldatra.advodroid.api.model.channels.ContentChannel).\n"
                  + " Expected:\n" + _infoContentChannel + "\n"
                  + " Found:\n" + _existingContentChannel);
        }
        // tag is the key at position 1 and is also the only column of index_jobs_tag, so the live
        // table needs both the primary key and that index.
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(5);
        _columnsJobs.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("jobType", new TableInfo.Column("jobType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("linkUri", new TableInfo.Column("linkUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("contentUri", new TableInfo.Column("contentUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJobs.put("submitContentModel", new TableInfo.Column("submitContentModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(1);
        _indicesJobs.add(new TableInfo.Index("index_jobs_tag", false, Arrays.asList("tag"), Arrays.asList("ASC")));
        final TableInfo _infoJobs = new TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        final TableInfo _existingJobs = TableInfo.read(_db, "jobs");
        if (! _infoJobs.equals(_existingJobs)) {
          return new RoomOpenHelper.ValidationResult(false, "jobs(com.weldatra.advodroid.model.UploadContentJobModel).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        // Here bootstrap_type has key position 1. In the redux table below it has position 0 and
        // _id takes position 1, which reflects the two tables' different primary keys.
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrap = new HashMap<String, TableInfo.Column>(2);
        _columnsAssistantBootstrap.put("bootstrap_type", new TableInfo.Column("bootstrap_type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrap.put("bootstrap_data", new TableInfo.Column("bootstrap_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrap = new HashSet<TableInfo.Index>(1);
        _indicesAssistantBootstrap.add(new TableInfo.Index("index_assistant_bootstrap_bootstrap_type", false, Arrays.asList("bootstrap_type"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantBootstrap = new TableInfo("assistant_bootstrap", _columnsAssistantBootstrap, _foreignKeysAssistantBootstrap, _indicesAssistantBootstrap);
        final TableInfo _existingAssistantBootstrap = TableInfo.read(_db, "assistant_bootstrap");
        if (! _infoAssistantBootstrap.equals(_existingAssistantBootstrap)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_bootstrap(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity).\n"
                  + " Expected:\n" + _infoAssistantBootstrap + "\n"
                  + " Found:\n" + _existingAssistantBootstrap);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrapRedux = new HashMap<String, TableInfo.Column>(5);
        // Required (true) but not a key column (0), while _id below is the key at position 1.
        _columnsAssistantBootstrapRedux.put("bootstrap_type", new TableInfo.Column("bootstrap_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("bootstrap_data", new TableInfo.Column("bootstrap_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantBootstrapRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrapRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrapRedux = new HashSet<TableInfo.Index>(1);
        _indicesAssistantBootstrapRedux.add(new TableInfo.Index("index_assistant_bootstrap_redux_bootstrap_type", false, Arrays.asList("bootstrap_type"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantBootstrapRedux = new TableInfo("assistant_bootstrap_redux", _columnsAssistantBootstrapRedux, _foreignKeysAssistantBootstrapRedux, _indicesAssistantBootstrapRedux);
        final TableInfo _existingAssistantBootstrapRedux = TableInfo.read(_db, "assistant_bootstrap_redux");
        if (! _infoAssistantBootstrapRedux.equals(_existingAssistantBootstrapRedux)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_bootstrap_redux(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux).\n"
                  + " Expected:\n" + _infoAssistantBootstrapRedux + "\n"
                  + " Found:\n" + _existingAssistantBootstrapRedux);
        }
        // assistant_action is NOT NULL but outside the key. No indices are expected, so the empty
        // set must match a live table that has none.
        final HashMap<String, TableInfo.Column> _columnsAssistantActionsRedux = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantActionsRedux.put("assistant_action", new TableInfo.Column("assistant_action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantActionsRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantActionsRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantActionsRedux = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantActionsRedux = new TableInfo("assistant_actions_redux", _columnsAssistantActionsRedux, _foreignKeysAssistantActionsRedux, _indicesAssistantActionsRedux);
        final TableInfo _existingAssistantActionsRedux = TableInfo.read(_db, "assistant_actions_redux");
        if (! _infoAssistantActionsRedux.equals(_existingAssistantActionsRedux)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_actions_redux(com.weldatra.advodroid.api.model.assistant.AssistantActions).\n"
                  + " Expected:\n" + _infoAssistantActionsRedux + "\n"
                  + " Found:\n" + _existingAssistantActionsRedux);
        }
        // route is required, endpoint, type and programId are optional, and _id is the key.
        final HashMap<String, TableInfo.Column> _columnsAssistantDeeplinksRedux = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantDeeplinksRedux.put("route", new TableInfo.Column("route", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantDeeplinksRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantDeeplinksRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantDeeplinksRedux = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantDeeplinksRedux = new TableInfo("assistant_deeplinks_redux", _columnsAssistantDeeplinksRedux, _foreignKeysAssistantDeeplinksRedux, _indicesAssistantDeeplinksRedux);
        final TableInfo _existingAssistantDeeplinksRedux = TableInfo.read(_db, "assistant_deeplinks_redux");
        if (! _infoAssistantDeeplinksRedux.equals(_existingAssistantDeeplinksRedux)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_deeplinks_redux(com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute).\n"
                  + " Expected:\n" + _infoAssistantDeeplinksRedux + "\n"
                  + " Found:\n" + _existingAssistantDeeplinksRedux);
        }
        final HashMap<String, TableInfo.Column> _columnsPollButtonAsset = new HashMap<String, TableInfo.Column>(7);
        _columnsPollButtonAsset.put("assetKey", new TableInfo.Column("assetKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // size is the one INTEGER column and is nullable (false), matching `size` INTEGER without
        // NOT NULL.
        _columnsPollButtonAsset.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("programIdentifier", new TableInfo.Column("programIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPollButtonAsset.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollButtonAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollButtonAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPollButtonAsset = new TableInfo("pollButtonAsset", _columnsPollButtonAsset, _foreignKeysPollButtonAsset, _indicesPollButtonAsset);
        final TableInfo _existingPollButtonAsset = TableInfo.read(_db, "pollButtonAsset");
        if (! _infoPollButtonAsset.equals(_existingPollButtonAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "pollButtonAsset(com.weldatra.advodroid.api.model.AssetButton).\n"
                  + " Expected:\n" + _infoPollButtonAsset + "\n"
                  + " Found:\n" + _existingPollButtonAsset);
        }
        // The NOT NULL flags true, true, true, false for id, type, program_id and attributes
        // mirror the sticker CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsSticker = new HashMap<String, TableInfo.Column>(4);
        _columnsSticker.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("program_id", new TableInfo.Column("program_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSticker.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSticker = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSticker = new HashSet<TableInfo.Index>(1);
        // The single-column index on id must exist in the live table even though id is already the
        // primary key.
        _indicesSticker.add(new TableInfo.Index("index_sticker_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSticker = new TableInfo("sticker", _columnsSticker, _foreignKeysSticker, _indicesSticker);
        final TableInfo _existingSticker = TableInfo.read(_db, "sticker");
        if (! _infoSticker.equals(_existingSticker)) {
          return new RoomOpenHelper.ValidationResult(false, "sticker(com.weldatra.advodroid.api.model.stickers.Sticker).\n"
                  + " Expected:\n" + _infoSticker + "\n"
                  + " Found:\n" + _existingSticker);
        }
        // All six columns are NOT NULL, and idSlug alone carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsPrograms = new HashMap<String, TableInfo.Column>(6);
        _columnsPrograms.put("idSlug", new TableInfo.Column("idSlug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("program", new TableInfo.Column("program", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("logged", new TableInfo.Column("logged", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrograms.put("currentProgram", new TableInfo.Column("currentProgram", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrograms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrograms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrograms = new TableInfo("programs", _columnsPrograms, _foreignKeysPrograms, _indicesPrograms);
        final TableInfo _existingPrograms = TableInfo.read(_db, "programs");
        if (! _infoPrograms.equals(_existingPrograms)) {
          return new RoomOpenHelper.ValidationResult(false, "programs(com.weldatra.advodroid.model.ProgramData).\n"
                  + " Expected:\n" + _infoPrograms + "\n"
                  + " Found:\n" + _existingPrograms);
        }
        // _id is the only required column. It is put last, but order in this map does not matter
        // because columns are matched by name.
        final HashMap<String, TableInfo.Column> _columnsAssistantEmptyInbox = new HashMap<String, TableInfo.Column>(6);
        _columnsAssistantEmptyInbox.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantEmptyInbox.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantEmptyInbox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantEmptyInbox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantEmptyInbox = new TableInfo("assistant_empty_inbox", _columnsAssistantEmptyInbox, _foreignKeysAssistantEmptyInbox, _indicesAssistantEmptyInbox);
        final TableInfo _existingAssistantEmptyInbox = TableInfo.read(_db, "assistant_empty_inbox");
        if (! _infoAssistantEmptyInbox.equals(_existingAssistantEmptyInbox)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_empty_inbox(com.weldatra.advodroid.api.model.assistant.AssistantEmptyInboxAction).\n"
                  + " Expected:\n" + _infoAssistantEmptyInbox + "\n"
                  + " Found:\n" + _existingAssistantEmptyInbox);
        }
        // Ten columns, and only _id is required; no indices are expected.
        final HashMap<String, TableInfo.Column> _columnsAssistantTlc = new HashMap<String, TableInfo.Column>(10);
        _columnsAssistantTlc.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("program_identifier", new TableInfo.Column("program_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("buttons", new TableInfo.Column("buttons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("actionButton", new TableInfo.Column("actionButton", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssistantTlc.put("channels", new TableInfo.Column("channels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A nullable INTEGER, matching `linkToAssistant` INTEGER without NOT NULL.
        _columnsAssistantTlc.put("linkToAssistant", new TableInfo.Column("linkToAssistant", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantTlc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantTlc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantTlc = new TableInfo("assistant_tlc", _columnsAssistantTlc, _foreignKeysAssistantTlc, _indicesAssistantTlc);
        final TableInfo _existingAssistantTlc = TableInfo.read(_db, "assistant_tlc");
        if (! _infoAssistantTlc.equals(_existingAssistantTlc)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_tlc(com.weldatra.advodroid.ui.common.TLCItemDataEntity).\n"
                  + " Expected:\n" + _infoAssistantTlc + "\n"
                  + " Found:\n" + _existingAssistantTlc);
        }
        // Four NOT NULL columns (primaryKey, id, type, programIdentifier) and three nullable ones;
        // key position 1 belongs to primaryKey, not id.
        final HashMap<String, TableInfo.Column> _columnsFeatureFlags = new HashMap<String, TableInfo.Column>(7);
        _columnsFeatureFlags.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("programIdentifier", new TableInfo.Column("programIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeatureFlags.put("programId", new TableInfo.Column("programId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureFlags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeatureFlags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeatureFlags = new TableInfo("featureFlags", _columnsFeatureFlags, _foreignKeysFeatureFlags, _indicesFeatureFlags);
        final TableInfo _existingFeatureFlags = TableInfo.read(_db, "featureFlags");
        if (! _infoFeatureFlags.equals(_existingFeatureFlags)) {
          return new RoomOpenHelper.ValidationResult(false, "featureFlags(com.weldatra.advodroid.model.FeatureFlag).\n"
                  + " Expected:\n" + _infoFeatureFlags + "\n"
                  + " Found:\n" + _existingFeatureFlags);
        }
        // Reached only when all fourteen tables matched; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "302081a68b9d9000f54cb86f4ccfc11c", "8523499047b3c1f56327d2a0ace91a78");
    // configuration.name becomes the database file name; with a null name, the Android helper
    // keeps the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in DatabaseConfiguration chooses the concrete helper; this method only
    // returns what the factory builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the fourteen tables whose writes notify observers. No shadow tables or views exist,
  // so both maps are empty.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created tables exactly, because the tracker only watches tables
    // named here; room_master_table is deliberately not listed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profileNew","feed","contentChannel","jobs","assistant_bootstrap","assistant_bootstrap_redux","assistant_actions_redux","assistant_deeplinks_redux","pollButtonAsset","sticker","programs","assistant_empty_inbox","assistant_tlc","featureFlags");
  }

  // Deletes every table's rows in one transaction, then checkpoints the WAL and vacuums when no transaction is open
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries, since
    // the deletes and VACUUM can block.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed. That can run the open callbacks,
    // including schema validation, before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, if one DELETE
      // throws, none are.
      super.beginTransaction();
      // DELETE without WHERE removes rows but keeps tables and indices, so the schema still passes
      // validation on the next open.
      _db.execSQL("DELETE FROM `profileNew`");
      _db.execSQL("DELETE FROM `feed`");
      _db.execSQL("DELETE FROM `contentChannel`");
      _db.execSQL("DELETE FROM `jobs`");
      _db.execSQL("DELETE FROM `assistant_bootstrap`");
      _db.execSQL("DELETE FROM `assistant_bootstrap_redux`");
      _db.execSQL("DELETE FROM `assistant_actions_redux`");
      _db.execSQL("DELETE FROM `assistant_deeplinks_redux`");
      _db.execSQL("DELETE FROM `pollButtonAsset`");
      _db.execSQL("DELETE FROM `sticker`");
      _db.execSQL("DELETE FROM `programs`");
      _db.execSQL("DELETE FROM `assistant_empty_inbox`");
      _db.execSQL("DELETE FROM `assistant_tlc`");
      _db.execSQL("DELETE FROM `featureFlags`");
      // Marked successful only after the fourteenth DELETE; an exception before this point leaves
      // endTransaction to roll everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path, committing or rolling back the outer
      // transaction begun above.
      super.endTransaction();
      // A FULL checkpoint writes write-ahead-log pages into the main file before VACUUM rebuilds
      // it. The returned cursor is closed at once because only the side effect matters. These
      // steps also run after a failed, rolled-back transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an enclosing
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking. The fast path returns the cached instance without locking; otherwise a
  // second null check runs under the lock on this database, so racing threads end up sharing one
  // FeedsDao_ApplicationDataBase_Impl. Each DAO getter below follows the same pattern and locks
  // the same monitor.
  @Override
  public FeedsDao getFeedsDao() {
    if (_feedsDao != null) {
      return _feedsDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have assigned the field between the
        // first check and entering the monitor.
        if(_feedsDao == null) {
          _feedsDao = new FeedsDao_ApplicationDataBase_Impl(this);
        }
        return _feedsDao;
      }
    }
  }

  // Same lazy pattern, yielding one shared ContentChannelDao_Impl bound to this database.
  @Override
  public ContentChannelDao getContentChannelDao() {
    if (_contentChannelDao != null) {
      return _contentChannelDao;
    } else {
      synchronized(this) {
        if(_contentChannelDao == null) {
          _contentChannelDao = new ContentChannelDao_Impl(this);
        }
        return _contentChannelDao;
      }
    }
  }

  // Creates JobsDao_Impl once. Later calls return the cached _jobsDao without taking the lock.
  @Override
  public JobsDao getJobsDao() {
    if (_jobsDao != null) {
      return _jobsDao;
    } else {
      synchronized(this) {
        if(_jobsDao == null) {
          _jobsDao = new JobsDao_Impl(this);
        }
        return _jobsDao;
      }
    }
  }

  // Declared to return AssistantBootstrapDaoRedux. It caches an AssistantBootstrapDaoRedux_Impl in
  // _assistantBootstrapDaoRedux using the same double-checked locking.
  @Override
  public AssistantBootstrapDaoRedux getAssistantBootstrapDao() {
    if (_assistantBootstrapDaoRedux != null) {
      return _assistantBootstrapDaoRedux;
    } else {
      synchronized(this) {
        if(_assistantBootstrapDaoRedux == null) {
          _assistantBootstrapDaoRedux = new AssistantBootstrapDaoRedux_Impl(this);
        }
        return _assistantBootstrapDaoRedux;
      }
    }
  }

  // Returns the single AssistantActionsDaoRedux_Impl for this database, creating it under the
  // shared lock on first use.
  @Override
  public AssistantActionsDaoRedux getAssistantActionsDao() {
    if (_assistantActionsDaoRedux != null) {
      return _assistantActionsDaoRedux;
    } else {
      synchronized(this) {
        if(_assistantActionsDaoRedux == null) {
          _assistantActionsDaoRedux = new AssistantActionsDaoRedux_Impl(this);
        }
        return _assistantActionsDaoRedux;
      }
    }
  }

  // Creates AssistantDeeplinksDaoRedux_Impl on first call and returns the cached one afterwards.
  @Override
  public AssistantDeeplinksDaoRedux getAssistantDeeplinksDao() {
    if (_assistantDeeplinksDaoRedux != null) {
      return _assistantDeeplinksDaoRedux;
    } else {
      synchronized(this) {
        if(_assistantDeeplinksDaoRedux == null) {
          _assistantDeeplinksDaoRedux = new AssistantDeeplinksDaoRedux_Impl(this);
        }
        return _assistantDeeplinksDaoRedux;
      }
    }
  }

  // Lazily creates the AssistantEmptyInboxDaoRedux_Impl. The synchronized block on this database
  // serialises this first creation with the first creation in any other getter.
  @Override
  public AssistantEmptyInboxDaoRedux getAssistantEmptyInboxDao() {
    if (_assistantEmptyInboxDaoRedux != null) {
      return _assistantEmptyInboxDaoRedux;
    } else {
      synchronized(this) {
        if(_assistantEmptyInboxDaoRedux == null) {
          _assistantEmptyInboxDaoRedux = new AssistantEmptyInboxDaoRedux_Impl(this);
        }
        return _assistantEmptyInboxDaoRedux;
      }
    }
  }

  // Caches one AssetButtonsDao_Impl. Because every getter locks the same object, a first-time
  // creation here waits for any other getter's first-time creation already in progress.
  @Override
  public AssetButtonsDao getAssetButtonsDao() {
    if (_assetButtonsDao != null) {
      return _assetButtonsDao;
    } else {
      synchronized(this) {
        if(_assetButtonsDao == null) {
          _assetButtonsDao = new AssetButtonsDao_Impl(this);
        }
        return _assetButtonsDao;
      }
    }
  }

  // Builds StickersDao_Impl at most once per database instance.
  @Override
  public StickersDao getStickersDao() {
    if (_stickersDao != null) {
      return _stickersDao;
    } else {
      synchronized(this) {
        if(_stickersDao == null) {
          _stickersDao = new StickersDao_Impl(this);
        }
        return _stickersDao;
      }
    }
  }

  // Builds ProfileDao_Impl at most once and shares it across callers.
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // Builds ProgramDao_Impl on first use and then returns the cached instance.
  @Override
  public ProgramDao getProgramDao() {
    if (_programDao != null) {
      return _programDao;
    } else {
      synchronized(this) {
        if(_programDao == null) {
          _programDao = new ProgramDao_Impl(this);
        }
        return _programDao;
      }
    }
  }

  // Builds TlcDao_Impl on first use and then returns the cached instance.
  @Override
  public TlcDao getTlcDao() {
    if (_tlcDao != null) {
      return _tlcDao;
    } else {
      synchronized(this) {
        if(_tlcDao == null) {
          _tlcDao = new TlcDao_Impl(this);
        }
        return _tlcDao;
      }
    }
  }

  // Builds FeatureFlagsDao_Impl on first use; this is the last of the thirteen lazily cached DAOs.
  @Override
  public FeatureFlagsDao getFeatureFlagsDao() {
    if (_featureFlagsDao != null) {
      return _featureFlagsDao;
    } else {
      synchronized(this) {
        if(_featureFlagsDao == null) {
          _featureFlagsDao = new FeatureFlagsDao_Impl(this);
        }
        return _featureFlagsDao;
      }
    }
  }

  // No automatic migrations are declared. A fresh empty list is returned on each call and the map
  // argument is ignored.
  @Override
  public List getAutoMigrations(Map map) {
    return new ArrayList<>();
  }

  // No auto-migration specs are required either, so a new empty set is returned.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  // Type converters each DAO implementation needs, keyed by DAO interface
  @Override
  public Map getRequiredTypeConverters() {
    // A raw HashMap matching the raw Map return type. Each value comes from a static method on a
    // DAO implementation class, keyed by that DAO's interface.
    final HashMap _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(FeedsDao.class, FeedsDao_ApplicationDataBase_Impl.getNO_FEED_LIST());
    _typeConvertersMap.put(ContentChannelDao.class, ContentChannelDao_Impl.emptyChannelList());
    _typeConvertersMap.put(JobsDao.class, JobsDao_Impl.emptyList());
    _typeConvertersMap.put(AssistantBootstrapDao.class, AssistantBootstrapDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssistantBootstrapDaoRedux.class, AssistantBootstrapDaoRedux_Impl.getEmptyList());
    _typeConvertersMap.put(AssistantActionsDaoRedux.class, AssistantActionsDaoRedux_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssistantDeeplinksDaoRedux.class, AssistantDeeplinksDaoRedux_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssistantEmptyInboxDaoRedux.class, AssistantEmptyInboxDaoRedux_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssetButtonsDao.class, AssetButtonsDao_Impl.emptyList());
    _typeConvertersMap.put(StickersDao.class, StickersDao_Impl.getEmptyList());
    _typeConvertersMap.put(ProfileDao.class, ProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProgramDao.class, ProgramDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TlcDao.class, TlcDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureFlagsDao.class, FeatureFlagsDao_Impl.getRequiredConverters());
    // A new map with fourteen entries, one per interface class put above, is returned on every
    // call.
    return _typeConvertersMap;
  }
}
