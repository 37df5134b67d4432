/*
 * Inserts an array of AssistantDeeplinkRoute objects through the Redux deeplinks DAO's insertion
 * adapter in one transaction, returning Unit for Kotlin callers. If any route fails, success is
 * not marked, and endTransaction discards the routes already written.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantDeeplinksDaoRedux_InsertArrayCallable implements Callable<Unit> {
  public AssistantDeeplinkRoute[] routes;
  public AssistantDeeplinksDaoRedux_Impl daoImpl;

  @Override
  public Unit call() {
    AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).beginTransaction();
    try {
      // Array insert with replace-on-conflict, committed only if every route is written.
      AssistantDeeplinksDaoRedux_Impl.getInsertionAdapter(daoImpl).insert(routes);
      AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).endTransaction();
    }
  }
}
