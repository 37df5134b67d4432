/*
 * Insertion adapter for assistant_bootstrap that writes a row's name and its converted bootstrap
 * data, but leaves untouched any row that already holds that bootstrap_type. bind fills the two
 * placeholders in order: first the name, then the string the type converter makes from the
 * bootstrap object.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

class AssistantBootstrapDao_InsertOrIgnoreAdapter extends EntityInsertionAdapter<AssistantBootstrapEntity> {
  /**
   * Must be set before the first bind, since bind reaches the type converter through it and the
   * constructor sets only the database.
   */
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public String createQuery() {
    // IGNORE keeps the existing row when bootstrap_type already exists, so a second insert with
    // the same name changes nothing.
    return "INSERT OR IGNORE INTO `assistant_bootstrap` (`bootstrap_type`,`bootstrap_data`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    final String _tmp;
    // Same string conversion as the replacing adapter, so rows look alike whichever adapter wrote
    // them.
    _tmp = AssistantBootstrapDao_Impl.getRoomTypeConverter(daoImpl).fromAssistantBootStrap(value.getBootstrap());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
  }

  AssistantBootstrapDao_InsertOrIgnoreAdapter(RoomDatabase __db) {
    super(__db);
  }
}
