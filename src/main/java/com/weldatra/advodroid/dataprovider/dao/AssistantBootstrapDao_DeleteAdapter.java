/*
 * Deletion adapter for the assistant_bootstrap table: createQuery supplies the DELETE statement,
 * and bind fills its single placeholder from each entity's name, once for every entity handed to
 * the adapter.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

class AssistantBootstrapDao_DeleteAdapter extends EntityDeletionOrUpdateAdapter<AssistantBootstrapEntity> {
  @Override
  public String createQuery() {
    // Rows are matched by name alone; the stored bootstrap data plays no part in deciding which
    // row is deleted.
    return "DELETE FROM `assistant_bootstrap` WHERE `bootstrap_type` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntity value) {
    if (value.getName() == null) {
      // A null name binds NULL, and "= NULL" matches no row in SQL, so nothing is deleted.
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getName());
    }
  }

  /**
   * Takes only the database, because deletion binds only the name and needs no type converter.
   */
  AssistantBootstrapDao_DeleteAdapter(RoomDatabase __db) {
    super(__db);
  }
}
