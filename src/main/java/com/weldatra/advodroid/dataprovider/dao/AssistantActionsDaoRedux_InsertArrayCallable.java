/*
 * Upserts an array of AssistantActions in one transaction when run, using the owner's database and
 * REPLACE adapter. Both fields must be set before call(), and a failing row rolls back the whole
 * array.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantActionsDaoRedux_InsertArrayCallable implements Callable<Unit> {
  public AssistantActions[] actions;
  public AssistantActionsDaoRedux_Impl owner;

  @Override
  public Unit call() throws Exception {
    AssistantActionsDaoRedux_Impl.getDatabase(owner).beginTransaction();
    try {
      AssistantActionsDaoRedux_Impl.getReplaceAdapter(owner).insert(actions);
      AssistantActionsDaoRedux_Impl.getDatabase(owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantActionsDaoRedux_Impl.getDatabase(owner).endTransaction();
    }
  }
}
