/*
 * Runs JobsDao_Impl's update adapter over the models array inside one transaction and returns
 * Unit. The finally block always ends the transaction, committing only when handleMultiple
 * returned normally.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates each model by its tag in one transaction; a failed row aborts and rolls back the whole
 * batch.
 */
class JobsDao_UpdateArrayCallable implements Callable<Unit> {
  public UploadContentJobModel[] models;

  public JobsDao_Impl dao;

  @Override
  public Unit call() {
    JobsDao_Impl.getDb(dao).beginTransaction();
    try {
      JobsDao_Impl.getUpdateAdapter(dao).handleMultiple(models);
      JobsDao_Impl.getDb(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      JobsDao_Impl.getDb(dao).endTransaction();
    }
  }
}
