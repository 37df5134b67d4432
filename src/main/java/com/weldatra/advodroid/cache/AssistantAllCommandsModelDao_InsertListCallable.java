/*
 * Runs a batch insert of a List of cached command rows in one transaction, once dao and items are
 * set. items is a raw List, so the compiler does not check what it holds; call returns the Kotlin
 * Unit singleton to fit Callable<Unit>.
 */
package com.weldatra.advodroid.cache;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantAllCommandsModelDao_InsertListCallable implements Callable<Unit> {
  public AssistantAllCommandsModelDao_Impl dao;

  public List items;

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      // Commit happens only if every item inserts; otherwise j ends the transaction without it.
      dao.__insertionAdapterOfAssistantAllCommandsCached.insert(items);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
