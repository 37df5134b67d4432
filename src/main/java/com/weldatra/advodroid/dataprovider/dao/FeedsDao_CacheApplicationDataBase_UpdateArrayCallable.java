/*
 * Runs the cache dao's update adapter over the feeds array inside a transaction and returns Unit.
 * The database and the adapter are both reached through static accessors on
 * FeedsDao_CacheApplicationDataBase_Impl.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates an array of feeds by _id in one transaction. Set dao and feeds before call().
 */
class FeedsDao_CacheApplicationDataBase_UpdateArrayCallable implements Callable<Unit> {
    public FeedsDao_CacheApplicationDataBase_Impl dao;
    public Feed[] feeds;

    @Override
    public Unit call() {
        Unit unit;
        FeedsDao_CacheApplicationDataBase_Impl.getDatabase(dao).beginTransaction();
        try {
            // Any row whose update throws skips setTransactionSuccessful, so control goes straight
            // to the catch block below.
            FeedsDao_CacheApplicationDataBase_Impl.getUpdateAdapter(dao).handleMultiple(feeds);
            FeedsDao_CacheApplicationDataBase_Impl.getDatabase(dao).setTransactionSuccessful();
            unit = Unit.INSTANCE;
            // The transaction is ended on both the success and the failure path. Without the
            // success mark, a throw rolls the update back.
            FeedsDao_CacheApplicationDataBase_Impl.getDatabase(dao).endTransaction();
        } catch (Throwable th) {
            FeedsDao_CacheApplicationDataBase_Impl.getDatabase(dao).endTransaction();
            // Rethrows the adapter's original Throwable unchanged, so the caller never sees a
            // wrapper exception.
            throw th;
        }
        return unit;
    }
}
