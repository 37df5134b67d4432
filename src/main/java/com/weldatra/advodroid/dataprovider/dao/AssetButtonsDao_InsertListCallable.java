/*
 * Does the same as the array insert, but for a list: runs the DAO's REPLACE insertion adapter over
 * items in one transaction, returns Unit, and rolls back if any insert throws.
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AssetButtonsDao_InsertListCallable implements Callable<Unit> {
  public List items;

  public AssetButtonsDao_Impl daoImpl;

  public Unit call() {
    AssetButtonsDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      AssetButtonsDao_Impl.getInsertAdapter(daoImpl).insert(items);
      AssetButtonsDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssetButtonsDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
