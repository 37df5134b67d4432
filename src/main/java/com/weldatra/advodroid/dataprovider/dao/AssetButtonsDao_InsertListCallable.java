package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * List form of the replace-on-conflict insert, run as a single all-or-nothing transaction.
 */
class AssetButtonsDao_InsertListCallable implements Callable<Unit> {
  public List items;

  public AssetButtonsDao_Impl daoImpl;

  public Unit call() {
    RoomDatabase database = AssetButtonsDao_Impl.getDatabase(daoImpl);
    database.beginTransaction();
    try {
      EntityInsertionAdapter insertAdapter = AssetButtonsDao_Impl.getInsertAdapter(daoImpl);
      List list = items;
      insertAdapter.insert(list);
      // Reached only after every item was inserted, so a thrown insert leaves the table unchanged.
      AssetButtonsDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      Unit unit = Unit.INSTANCE;
      return unit;
    } finally {
      AssetButtonsDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
