/*
 * Inserts an array of buttons through the DAO's REPLACE insertion adapter inside one transaction,
 * for insertArraySuspend to run through CoroutinesRoom. Both fields must be set before call.
 * Returns Unit once committed, and endTransaction always runs.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.AssetButton;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssetButtonsDao_InsertArrayCallable implements Callable<Unit> {
  public AssetButton[] buttons;

  public AssetButtonsDao_Impl daoImpl;

  public Unit call() {
    AssetButtonsDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      AssetButtonsDao_Impl.getInsertAdapter(daoImpl).insert(buttons);
      AssetButtonsDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssetButtonsDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
