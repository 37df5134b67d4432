package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.Collections;
import java.util.List;

/**
 * Holds the database and the statement adapters that the numbered helper classes reach through the
 * static getters below, since those helpers keep only a reference to this object.
 */
public final class AssistantBootstrapDao_Impl extends AssistantBootstrapDao {
  public RoomDatabase __db;

  public EntityInsertionAdapter __insertionAdapterOfAssistantBootstrapEntity;

  public RoomTypeConverter __roomTypeConverter;

  public EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantBootstrapEntity;

  public static RoomDatabase getDb(AssistantBootstrapDao_Impl impl) {
    return impl.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(AssistantBootstrapDao_Impl impl) {
    return impl.__insertionAdapterOfAssistantBootstrapEntity;
  }

  public static RoomTypeConverter getRoomTypeConverter(AssistantBootstrapDao_Impl impl) {
    return impl.__roomTypeConverter;
  }

  public static EntityDeletionOrUpdateAdapter getDeletionAdapter(AssistantBootstrapDao_Impl impl) {
    return impl.__deletionAdapterOfAssistantBootstrapEntity;
  }

  /**
   * No type converters need to be registered from outside for this DAO, so the list is empty.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }
}
