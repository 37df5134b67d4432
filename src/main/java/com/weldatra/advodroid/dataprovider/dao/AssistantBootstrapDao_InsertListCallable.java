/*
 * Inserts a raw List of bootstrap entities through the AssistantBootstrapDao_Impl insertion
 * adapter inside one transaction. Both public fields must be set before call(), and nothing here
 * checks the element type of the untyped list.
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantBootstrapDao_InsertListCallable implements Callable<Unit> {
  public List entities;
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public Unit call() {
    AssistantBootstrapDao_Impl.getDb(daoImpl).beginTransaction();
    try {
      // The list form of the insert, run in the same all-or-nothing transaction as the array form.
      AssistantBootstrapDao_Impl.getInsertionAdapter(daoImpl).insert(entities);
      AssistantBootstrapDao_Impl.getDb(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantBootstrapDao_Impl.getDb(daoImpl).endTransaction();
    }
  }
}
