/*
 * Same transactional insert as the array form, but takes a List, which is passed unchanged to the
 * insert-or-replace adapter.
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * This is the list form of the replace insert. A duplicate idSlug in the list keeps the last
 * element's values.
 */
class ProgramDao_InsertListCallable implements Callable<Unit> {
  public List programs;

  public ProgramDao_Impl daoImpl;

  @Override
  public Unit call() {
    ProgramDao_Impl.getDatabase(daoImpl).beginTransaction();
    try {
      ProgramDao_Impl.getInsertOrReplaceAdapter(daoImpl).insert(this.programs);
      // Skipped if the insert throws, so endTransaction then rolls back every row written in this
      // call.
      ProgramDao_Impl.getDatabase(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      ProgramDao_Impl.getDatabase(daoImpl).endTransaction();
    }
  }
}
