/*
 * Update adapter for assistant_bootstrap: for each entity, it rewrites bootstrap_type and
 * bootstrap_data in the row whose bootstrap_type equals the entity's name. bind fills three
 * placeholders in order: the name, the converted bootstrap string, and the name again as the key.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

class AssistantBootstrapDao_UpdateAdapter extends EntityDeletionOrUpdateAdapter<AssistantBootstrapEntity> {
  /**
   * Must be set before bind runs, since bind reaches the type converter through it.
   */
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public String createQuery() {
    // The third parameter is the current name used to find the row; ABORT rolls the statement back
    // on a constraint conflict instead of replacing.
    return "UPDATE OR ABORT `assistant_bootstrap` SET `bootstrap_type` = ?,`bootstrap_data` = ? WHERE `bootstrap_type` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
    // A null name binds NULL both here and as the key below. Because `= NULL` matches no row, such
    // an entity updates nothing.
    if (value.getName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
    final String _tmp;
    _tmp = AssistantBootstrapDao_Impl.getRoomTypeConverter(daoImpl).fromAssistantBootStrap(value.getBootstrap());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    // The name is bound twice, once as the new value and once as the key, so an update never
    // renames a row.
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
  }

  AssistantBootstrapDao_UpdateAdapter(RoomDatabase __db) {
    super(__db);
  }
}
