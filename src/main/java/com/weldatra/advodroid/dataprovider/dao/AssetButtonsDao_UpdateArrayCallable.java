package com.weldatra.advodroid.dataprovider.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.weldatra.advodroid.api.model.AssetButton;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates each button by its _id in one transaction; buttons whose _id matches no row change
 * nothing.
 */
class AssetButtonsDao_UpdateArrayCallable implements Callable<Unit> {
  public AssetButton[] buttons;

  public AssetButtonsDao_Impl daoImpl;

  public Unit call() {
    RoomDatabase database = AssetButtonsDao_Impl.getDatabase(daoImpl);
    database.beginTransaction();
    try {
      EntityDeletionOrUpdateAdapter updateAdapter = AssetButtonsDao_Impl.getUpdateAdapter(daoImpl);
      AssetButton[] buttonArr = buttons;
      // UPDATE OR ABORT, so a constraint failure throws and the whole batch is rolled back.
      updateAdapter.handleMultiple(buttonArr);
      AssetButtonsDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      Unit unit = Unit.INSTANCE;
      return unit;
    } finally {
      AssetButtonsDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
