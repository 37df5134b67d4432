/*
 * Inserts an array of UploadContentJobModel rows through JobsDao_Impl's insertion adapter inside
 * one transaction. The database and the adapter are reached through static accessors, and the
 * result is Unit.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Suspend-style insert of a model array: the same all-or-nothing transaction as insertJobs, with
 * existing tags replaced.
 */
class JobsDao_InsertArrayCallable implements Callable<Unit> {
  public UploadContentJobModel[] models;

  public JobsDao_Impl dao;

  @Override
  public Unit call() {
    JobsDao_Impl.getDb(dao).beginTransaction();
    try {
      JobsDao_Impl.getInsertionAdapter(dao).insert(models);
      // Skipped when insert throws, so the finally block ends the transaction without committing
      // any row.
      JobsDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      JobsDao_Impl.getDb(dao).endTransaction();
    }
  }
}
