/*
 * Deletes an array of AssistantBootstrapEntity rows through the deletion adapter of an
 * AssistantBootstrapDao_Impl, which matches each row by its bootstrap_type. An entity whose name
 * has no matching row deletes nothing and raises no error. Both public fields must be set before
 * call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantBootstrapDao_DeleteArrayCallable implements Callable<Unit> {
  public AssistantBootstrapEntity[] entities;
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public Unit call() {
    AssistantBootstrapDao_Impl.getDb(daoImpl).beginTransaction();
    try {
      // All given entities are deleted in one transaction, so either every matching row goes or
      // none does.
      AssistantBootstrapDao_Impl.getDeletionAdapter(daoImpl).handleMultiple(entities);
      AssistantBootstrapDao_Impl.getDb(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantBootstrapDao_Impl.getDb(daoImpl).endTransaction();
    }
  }
}
