/*
 * Room's concrete database for the cache. It creates, drops and validates three tables
 * (assistant_cache, assistant_commands_cache and feed), tracks them for invalidation and lazily
 * builds three DAOs. createOpenHelper wires a RoomOpenHelper delegate at schema version 4 into the
 * configured SQLite open-helper factory. On open, the delegate stores the database and starts the
 * invalidation tracker before registered callbacks run. The DAO getters lock on the instance and
 * cache each DAO in a volatile field, so callers share one object per DAO, and clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package com.weldatra.advodroid.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao_CacheApplicationDataBase_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheApplicationDataBase_Impl extends CacheApplicationDataBase {
  // Set on the first call to assistantMessageApiModelsDao; volatile so that a thread taking the
  // unlocked fast path sees a fully constructed instance.
  public volatile AssistantMessageApiModelsDao _assistantMessageApiModelsDao;

  public volatile AssistantAllCommandsModelDao _assistantAllCommandsModelDao;

  public volatile FeedsDao _feedsDao;

  public CacheApplicationDataBase_Impl() {
    super();
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version handed to the SQLite helper; a file stored at another version goes
    // through the migration path instead of createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run against a file that already holds some of the
        // tables without failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_cache` (`_id` TEXT NOT NULL, `list_type` TEXT NOT NULL, `cached_data` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_cache__id` ON `assistant_cache` (`_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_commands_cache` (`id` TEXT NOT NULL, `_id` TEXT NOT NULL, `cached_commands_data` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_assistant_commands_cache__id` ON `assistant_commands_cache` (`_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, `viewedImagesSet` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_feed__id_filter_type_content_chanel_program_id` ON `feed` (`_id`, `filter_type`, `content_chanel`, `program_id`)");
        // room_master_table holds the identity hash that RoomOpenHelper reads back on later opens
        // to check that the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a57b0131f4bce4e0d870ea8d5fe5cd87')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs for a destructive migration: the three tables are dropped, then each registered
        // callback is notified through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `assistant_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `assistant_commands_cache`");
        _db.execSQL("DROP TABLE IF EXISTS `feed`");
        if (CacheApplicationDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CacheApplicationDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CacheApplicationDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (CacheApplicationDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CacheApplicationDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CacheApplicationDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised, so both the tracker and
        // any onOpen callback work against the open database.
        CacheApplicationDataBase_Impl.this.mDatabase = _db;
        CacheApplicationDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (CacheApplicationDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = CacheApplicationDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            CacheApplicationDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses to keep FTS tables in sync before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds in the file. The first mismatching table returns a failure carrying both
        // descriptions, and later tables are not checked; for example, a feed table missing
        // viewedImagesSet passes the first two checks and fails at the third.
        final HashMap<String, TableInfo.Column> _columnsAssistantCache = new HashMap<String, TableInfo.Column>(3);
        // Column arguments give the name, type affinity, not-null flag, primary-key position (1
        // for the key, 0 otherwise) and default value.
        _columnsAssistantCache.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        _columnsAssistantCache.put("list_type", new TableInfo.Column("list_type", "TEXT", true, 0, null, 1));
        _columnsAssistantCache.put("cached_data", new TableInfo.Column("cached_data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCache = new HashSet<TableInfo.Index>(1);
        _indicesAssistantCache.add(new TableInfo.Index("index_assistant_cache__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantCache = new TableInfo("assistant_cache", _columnsAssistantCache, _foreignKeysAssistantCache, _indicesAssistantCache);
        final TableInfo _existingAssistantCache = TableInfo.read(_db, "assistant_cache");
        if (! _infoAssistantCache.equals(_existingAssistantCache)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_cache(com.weldatra.advodroid.cache.AssistantMessageApiModelCached).\n"
                  + " Expected:\n" + _infoAssistantCache + "\n"
                  + " Found:\n" + _existingAssistantCache);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantCommandsCache = new HashMap<String, TableInfo.Column>(3);
        _columnsAssistantCommandsCache.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAssistantCommandsCache.put("_id", new TableInfo.Column("_id", "TEXT", true, 0, null, 1));
        _columnsAssistantCommandsCache.put("cached_commands_data", new TableInfo.Column("cached_commands_data", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCommandsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCommandsCache = new HashSet<TableInfo.Index>(1);
        _indicesAssistantCommandsCache.add(new TableInfo.Index("index_assistant_commands_cache__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssistantCommandsCache = new TableInfo("assistant_commands_cache", _columnsAssistantCommandsCache, _foreignKeysAssistantCommandsCache, _indicesAssistantCommandsCache);
        final TableInfo _existingAssistantCommandsCache = TableInfo.read(_db, "assistant_commands_cache");
        if (! _infoAssistantCommandsCache.equals(_existingAssistantCommandsCache)) {
          return new RoomOpenHelper.ValidationResult(false, "assistant_commands_cache(com.weldatra.advodroid.cache.AssistantAllCommandsCached).\n"
                  + " Expected:\n" + _infoAssistantCommandsCache + "\n"
                  + " Found:\n" + _existingAssistantCommandsCache);
        }
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsFeed.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
        // Several feed columns are nullable, unlike the assistant tables, so their not-null flag
        // is false; these flags must match the CREATE TABLE statement above or validation fails.
        _columnsFeed.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0, null, 1));
        _columnsFeed.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0, null, 1));
        _columnsFeed.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0, null, 1));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "TEXT", false, 0, null, 1));
        _columnsFeed.put("content_chanel", new TableInfo.Column("content_chanel", "TEXT", false, 0, null, 1));
        _columnsFeed.put("cached_feed", new TableInfo.Column("cached_feed", "INTEGER", true, 0, null, 1));
        _columnsFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsFeed.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
        _columnsFeed.put("feed_item_id", new TableInfo.Column("feed_item_id", "TEXT", false, 0, null, 1));
        _columnsFeed.put("viewedImagesSet", new TableInfo.Column("viewedImagesSet", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
        // The index name, its columns and their ASC order must match the index created in
        // createAllTables.
        _indicesFeed.add(new TableInfo.Index("index_feed__id_filter_type_content_chanel_program_id", false, Arrays.asList("_id", "filter_type", "content_chanel", "program_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "feed(com.weldatra.advodroid.api.model.feed.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a57b0131f4bce4e0d870ea8d5fe5cd87", "507e5a9283964f83b3eb491ac3ee6ce3");
    // The helper takes its name and context from the caller's configuration and uses the Room
    // delegate as its callback, so every create, open and migrate event passes through the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only the three real tables
    // are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "assistant_cache","assistant_commands_cache","feed");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, checkpoint and VACUUM below all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `assistant_cache`");
      _db.execSQL("DELETE FROM `assistant_commands_cache`");
      _db.execSQL("DELETE FROM `feed`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and copies write-ahead-log content into the main database
      // file; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when an outer
      // transaction is still open, for example when clearAllTables is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the converter classes it needs supplied; the assistant message DAO
    // reports none and builds its own RoomTypeConverter.
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    _result.put(AssistantMessageApiModelsDao.class, AssistantMessageApiModelsDao_Impl.emptyList());
    _result.put(AssistantAllCommandsModelDao.class, AssistantAllCommandsModelDao_Impl.getRequiredConverters());
    _result.put(FeedsDao.class, FeedsDao_CacheApplicationDataBase_Impl.getRequiredConverters());
    return _result;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so both the spec set and the migration list are empty.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(
      Map autoMigrationSpecs) {
    return new ArrayList();
  }

  @Override
  public AssistantMessageApiModelsDao assistantMessageApiModelsDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // under the lock stops two threads from both constructing a DAO.
    if (_assistantMessageApiModelsDao != null) {
      return _assistantMessageApiModelsDao;
    } else {
      // All three getters lock on this instance, so the first creation of one DAO briefly blocks
      // first calls to the others.
      synchronized(this) {
        if(_assistantMessageApiModelsDao == null) {
          _assistantMessageApiModelsDao = new AssistantMessageApiModelsDao_Impl(this);
        }
        return _assistantMessageApiModelsDao;
      }
    }
  }

  @Override
  public AssistantAllCommandsModelDao assistantAllCommandsDao() {
    if (_assistantAllCommandsModelDao != null) {
      return _assistantAllCommandsModelDao;
    } else {
      synchronized(this) {
        if(_assistantAllCommandsModelDao == null) {
          _assistantAllCommandsModelDao = new AssistantAllCommandsModelDao_Impl(this);
        }
        return _assistantAllCommandsModelDao;
      }
    }
  }

  @Override
  public FeedsDao feedsDao() {
    if (_feedsDao != null) {
      return _feedsDao;
    } else {
      synchronized(this) {
        if(_feedsDao == null) {
          _feedsDao = new FeedsDao_CacheApplicationDataBase_Impl(this);
        }
        return _feedsDao;
      }
    }
  }
}
