/*
 * Runs a batch update of cached command rows through the update adapter in one transaction, once
 * dao and items are set. The transaction is marked successful only after handleMultiple returns,
 * so if it throws, endTransaction in finally discards every update in the batch.
 */
package com.weldatra.advodroid.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantAllCommandsModelDao_UpdateArrayCallable implements Callable<Unit> {
  public AssistantAllCommandsModelDao_Impl dao;

  public AssistantAllCommandsCached[] items;

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      // Each item updates the row matching its id; an item with no matching row changes nothing.
      dao.__updateAdapterOfAssistantAllCommandsCached.handleMultiple(items);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
