/*
 * Applies the programs array through the DAO's update adapter in one transaction and returns Unit.
 * Both fields must be set before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.model.ProgramData;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates each array element by its own idSlug. Elements that match no row are skipped without an
 * error.
 */
class ProgramDao_UpdateArrayCallable implements Callable<Unit> {
  public ProgramData[] programs;

  public ProgramDao_Impl daoImpl;

  @Override
  public Unit call() {
    ProgramDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ProgramDao_Impl.getUpdateAdapter(daoImpl).handleMultiple(this.programs);
      // Reached only when every update ran without throwing; otherwise endTransaction discards the
      // whole batch.
      ProgramDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ProgramDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
