/*
 * Inserts an array of cached command rows in one database transaction when called. call reads the
 * public dao and items fields, so both must be set first. If the insert throws, endTransaction in
 * finally runs without the success mark and the whole batch is rolled back.
 */
package com.weldatra.advodroid.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantAllCommandsModelDao_InsertArrayCallable implements Callable<Unit> {
  public AssistantAllCommandsModelDao_Impl dao;

  public AssistantAllCommandsCached[] items;

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      // The replacing adapter is used, so existing rows with the same key are overwritten.
      dao.__insertionAdapterOfAssistantAllCommandsCached.insert(items);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
