/*
 * Applies the Redux deeplinks DAO's update adapter to an array of routes in a single transaction
 * and returns Unit. An exception from any route skips setTransactionSuccessful, so endTransaction
 * in finally rolls back the routes updated before it.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantDeeplinksDaoRedux_UpdateArrayCallable implements Callable<Unit> {
  public AssistantDeeplinkRoute[] routes;
  public AssistantDeeplinksDaoRedux_Impl daoImpl;

  @Override
  public Unit call() {
    AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).beginTransaction();
    try {
      // Each route is updated by its _id; routes with no matching row change nothing, and a
      // conflict aborts the whole transaction.
      AssistantDeeplinksDaoRedux_Impl.getUpdateAdapter(daoImpl).handleMultiple(routes);
      AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantDeeplinksDaoRedux_Impl.getDb(daoImpl).endTransaction();
    }
  }
}
