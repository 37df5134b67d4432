/*
 * Keeps assistant bootstrap entities in a Room database. Each blocking insert, update and delete
 * runs its adapter inside its own database transaction. The suspend variants put the entities into
 * small callable objects and hand them to CoroutinesRoom.execute. The constructor builds every
 * adapter and gives the insertion and update helpers a back-reference to this object, so the
 * database, adapters and converter are shared by every call on one instance.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the database and the statement adapters that the helper classes reach through the
 * static getters below, since those helpers keep only a reference to this object.
 */
public final class AssistantBootstrapDao_Impl extends AssistantBootstrapDao {
  /**
   * Every blocking method opens its transaction on this database, and the suspend methods pass it
   * to CoroutinesRoom.execute as well.
   */
  public RoomDatabase __db;

  public EntityInsertionAdapter __insertionAdapterOfAssistantBootstrapEntity;

  /**
   * A new converter is created for each DAO instance; outside the constructor the shown code reads
   * it only through getRoomTypeConverter.
   */
  public RoomTypeConverter __roomTypeConverter;

  public EntityDeletionOrUpdateAdapter __deletionAdapterOfAssistantBootstrapEntity;

  public EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantBootstrapEntity;

  public AssistantBootstrapDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__roomTypeConverter = new RoomTypeConverter();
    // The helper is stored in the field only after its back-reference is set, so no shared
    // reference ever points to a helper without one.
    final AssistantBootstrapDao_InsertOrReplaceAdapter _insertionAdapter = new AssistantBootstrapDao_InsertOrReplaceAdapter(__db);
    _insertionAdapter.daoImpl = this;
    this.__insertionAdapterOfAssistantBootstrapEntity = _insertionAdapter;
    // Unlike the insertion and update helpers, the deletion helper is given no back-reference to
    // this object.
    this.__deletionAdapterOfAssistantBootstrapEntity = new AssistantBootstrapDao_DeleteAdapter(__db);
    final AssistantBootstrapDao_UpdateAdapter _updateAdapter = new AssistantBootstrapDao_UpdateAdapter(__db);
    _updateAdapter.daoImpl = this;
    this.__updateAdapterOfAssistantBootstrapEntity = _updateAdapter;
  }

  /**
   * Static accessors let the helper classes read this instance's fields through the back-reference
   * they hold.
   */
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
   * Returns an empty list, so this DAO declares no required type converters, even though it
   * creates its own converter instance.
   */
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertList(final List<? extends AssistantBootstrapEntity> entities) {
    // Every blocking method follows the same order: begin, run the adapter, mark success, then end
    // in finally. If the adapter throws, success is never marked and endTransaction rolls the work
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With a list of three entities where the third insert fails, none of the three rows is
      // kept, because all of them share this one transaction.
      __insertionAdapterOfAssistantBootstrapEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVararg(final AssistantBootstrapEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantBootstrapEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertAndReturnId(final AssistantBootstrapEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result is the SQLite row id of the inserted row. It is read before success is marked
      // but returned only after finally ends the transaction.
      long _result = __insertionAdapterOfAssistantBootstrapEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVararg(final AssistantBootstrapEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once for each entity and returns a count of
      // affected rows, which this method discards.
      __deletionAdapterOfAssistantBootstrapEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateList(final List<? extends AssistantBootstrapEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantBootstrapEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertArraySuspend(final AssistantBootstrapEntity[] entities, final Continuation<? super Unit> continuation) {
    // The callable's fields must be set before execute is called. Passing true makes Room run the
    // callable inside a transaction on its coroutine dispatcher.
    final AssistantBootstrapDao_InsertArrayCallable _callable = new AssistantBootstrapDao_InsertArrayCallable();
    _callable.entities = entities;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object insertListSuspend(final List<? extends AssistantBootstrapEntity> entities, final Continuation<? super Unit> continuation) {
    final AssistantBootstrapDao_InsertListCallable _callable = new AssistantBootstrapDao_InsertListCallable();
    _callable.entities = entities;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }

  @Override
  public Object deleteArraySuspend(final AssistantBootstrapEntity[] entities, final Continuation<? super Unit> continuation) {
    final AssistantBootstrapDao_DeleteArrayCallable _callable = new AssistantBootstrapDao_DeleteArrayCallable();
    _callable.entities = entities;
    _callable.daoImpl = this;
    return CoroutinesRoom.execute(__db, true, _callable, continuation);
  }
}
