/*
 * Insertion adapter for assistant_bootstrap that writes the name and the converted bootstrap data,
 * replacing any row with the same bootstrap_type. bind fills placeholder 1 from getName() and
 * placeholder 2 from the converter's string.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

class AssistantBootstrapDao_InsertOrReplaceAdapter extends EntityInsertionAdapter<AssistantBootstrapEntity> {
  /**
   * Must be set before the first bind, because the converter is reached through it and the
   * constructor receives only the database.
   */
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public String createQuery() {
    // REPLACE means a row with the same bootstrap_type is overwritten rather than rejected, so
    // inserting twice keeps only the latest data.
    return "INSERT OR REPLACE INTO `assistant_bootstrap` (`bootstrap_type`,`bootstrap_data`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
    // A null name binds NULL for bootstrap_type, and whether the table accepts that depends on its
    // constraints.
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    final String _tmp;
    // The bootstrap object is stored as a single string from the type converter; a null result is
    // stored as SQL NULL.
    _tmp = AssistantBootstrapDao_Impl.getRoomTypeConverter(daoImpl).fromAssistantBootStrap(value.getBootstrap());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
  }

  AssistantBootstrapDao_InsertOrReplaceAdapter(RoomDatabase __db) {
    super(__db);
  }
}
