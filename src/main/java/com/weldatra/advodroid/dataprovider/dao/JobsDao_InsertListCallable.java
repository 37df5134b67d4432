/*
 * Inserts a List of jobs through JobsDao_Impl's insertion adapter in a single transaction and
 * returns Unit. Rows are committed only after every element has been inserted.
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Same as the array insert but takes a List; one transaction covers every element, and existing
 * tags are replaced.
 */
class JobsDao_InsertListCallable implements Callable<Unit> {
  /**
   * A raw List, so its element type is not checked at compile time; it is handed to the insertion
   * adapter as is.
   */
  public List jobs;

  public JobsDao_Impl dao;

  @Override
  public Unit call() {
    JobsDao_Impl.getDb(dao).beginTransaction();
    try {
      JobsDao_Impl.getInsertionAdapter(dao).insert(jobs);
      JobsDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      JobsDao_Impl.getDb(dao).endTransaction();
    }
  }
}
