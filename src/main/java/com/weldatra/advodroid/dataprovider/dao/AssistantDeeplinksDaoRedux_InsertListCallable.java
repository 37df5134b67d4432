/*
 * Takes a raw List of routes and passes it through the same insertion adapter as the array
 * callable, between beginTransaction and an endTransaction in finally. Both public fields must be
 * set before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantDeeplinksDaoRedux_InsertListCallable implements Callable<Unit> {
  public List routes;
  public AssistantDeeplinksDaoRedux_Impl daoImpl;

  @Override
  public Unit call() {
    AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).beginTransaction();
    try {
      // List form of the same replacing insert, all-or-nothing within one transaction.
      AssistantDeeplinksDaoRedux_Impl.getInsertionAdapter(daoImpl).insert(routes);
      AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).endTransaction();
    }
  }
}
