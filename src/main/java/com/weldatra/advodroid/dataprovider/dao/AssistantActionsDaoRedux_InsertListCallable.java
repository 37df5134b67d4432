/*
 * call() upserts every element of actionList through the owner's REPLACE adapter in one
 * transaction, and rolls all of them back if any insert throws. Both fields must be set before
 * call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantActionsDaoRedux_InsertListCallable implements Callable<Unit> {
  public List actionList;
  public AssistantActionsDaoRedux_Impl owner;

  @Override
  public Unit call() throws Exception {
    AssistantActionsDaoRedux_Impl.getDatabase(owner).beginTransaction();
    try {
      AssistantActionsDaoRedux_Impl.getReplaceAdapter(owner).insert(actionList);
      AssistantActionsDaoRedux_Impl.getDatabase(owner).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      AssistantActionsDaoRedux_Impl.getDatabase(owner).endTransaction();
    }
  }
}
