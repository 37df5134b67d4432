/*
 * Runs the dao's update adapter over the feeds array and returns Unit for callers that expect a
 * Kotlin unit result. The changes are committed only when the whole array has been handled.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Updates the given feeds in a single transaction.
class FeedsDao_ApplicationDataBase_UpdateArrayCallable implements Callable<Unit> {
  public Feed[] feeds;
  public FeedsDao_ApplicationDataBase_Impl dao;

  /**
   * Both fields must be set before call runs. Otherwise the dereference throws.
   */
  @Override
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__updateAdapterOfFeed.handleMultiple(feeds);
      // Reached only if handleMultiple returned normally. If it throws, the finally block ends the
      // transaction without this mark, so none of the updates are kept.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
