/*
 * Inserts an array of AssistantBootstrapEntity rows through the DAO's insertion adapter in one
 * transaction, and returns Unit so the work can run wherever a Callable<Unit> is expected. Which
 * conflict rule applies depends on the adapter that the DAO holds.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantBootstrapDao_InsertArrayCallable implements Callable<Unit> {
  public AssistantBootstrapEntity[] entities;
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public Unit call() {
    // Begin, mark successful, end: if the insert throws, the success mark is skipped and the whole
    // batch is rolled back.
    AssistantBootstrapDao_Impl.getDb(daoImpl).beginTransaction();
    try {
      AssistantBootstrapDao_Impl.getInsertionAdapter(daoImpl).insert(entities);
      AssistantBootstrapDao_Impl.getDb(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantBootstrapDao_Impl.getDb(daoImpl).endTransaction();
    }
  }
}
