/*
 * Updates an array of buttons by _id through the DAO's update adapter in one transaction, and
 * returns Unit after commit. Rows without a matching _id stay untouched, and any exception rolls
 * back the whole batch.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.AssetButton;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssetButtonsDao_UpdateArrayCallable implements Callable<Unit> {
  public AssetButton[] buttons;

  public AssetButtonsDao_Impl daoImpl;

  public Unit call() {
    AssetButtonsDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      AssetButtonsDao_Impl.getUpdateAdapter(daoImpl).handleMultiple(buttons);
      AssetButtonsDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssetButtonsDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
