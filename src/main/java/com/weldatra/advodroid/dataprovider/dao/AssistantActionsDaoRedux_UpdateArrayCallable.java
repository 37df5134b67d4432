/*
 * Applies the update adapter of an AssistantActionsDaoRedux_Impl to an array of actions inside one
 * database transaction, and returns Unit so Kotlin callers can await it. Both public fields must
 * be set before call(), which reaches the database and the adapter through the owner's static
 * accessors.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates an array of rows by _id in one transaction. Rows with no matching _id are left
 * unchanged.
 */
class AssistantActionsDaoRedux_UpdateArrayCallable implements Callable<Unit> {
  public AssistantActions[] actions;
  public AssistantActionsDaoRedux_Impl owner;

  @Override
  public Unit call() throws Exception {
    AssistantActionsDaoRedux_Impl.getDatabase(owner).beginTransaction();
    try {
      // ABORT on conflict throws, and the finally clause then rolls back every earlier update.
      AssistantActionsDaoRedux_Impl.getUpdateAdapter(owner).handleMultiple(actions);
      AssistantActionsDaoRedux_Impl.getDatabase(owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantActionsDaoRedux_Impl.getDatabase(owner).endTransaction();
    }
  }
}
