package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.weldatra.advodroid.api.model.AssetButton;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts an array of buttons with replace-on-conflict in one transaction; yields Unit for Kotlin
 * callers.
 */
class AssetButtonsDao_InsertArrayCallable implements Callable<Unit> {
  public AssetButton[] buttons;

  public AssetButtonsDao_Impl daoImpl;

  public Unit call() {
    RoomDatabase database = AssetButtonsDao_Impl.getDatabase(daoImpl);
    database.beginTransaction();
    try {
      EntityInsertionAdapter insertAdapter = AssetButtonsDao_Impl.getInsertAdapter(daoImpl);
      AssetButton[] buttonArr = buttons;
      insertAdapter.insert(buttonArr);
      // The transaction commits only if insert returned normally; endTransaction in finally rolls
      // back otherwise.
      AssetButtonsDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      Unit unit = Unit.INSTANCE;
      return unit;
    } finally {
      AssetButtonsDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
