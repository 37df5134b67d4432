/*
 * Inserts the programs array through the DAO's insert-or-replace adapter inside one transaction
 * and returns Unit. Both public fields must be set before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.model.ProgramData;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes an array of programs with replace-on-conflict. All rows go in one block, and Unit is
 * returned to satisfy the callable.
 */
class ProgramDao_InsertArrayCallable implements Callable<Unit> {
  public ProgramData[] programs;

  public ProgramDao_Impl daoImpl;

  @Override
  public Unit call() {
    ProgramDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ProgramDao_Impl.getInsertOrReplaceAdapter(daoImpl).insert(this.programs);
      // Marked successful only after the insert returns, so an exception skips this step and
      // endTransaction rolls the batch back.
      ProgramDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ProgramDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
