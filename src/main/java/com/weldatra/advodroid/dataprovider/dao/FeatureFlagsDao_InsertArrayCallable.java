/*
 * Callable built by insertArraySuspend, which sets both public fields before
 * CoroutinesRoom.execute calls it. It writes through the DAO's replacing adapter, so a failure
 * rolls back the whole array.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.model.FeatureFlag;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Inserts (replacing) an array of flags inside a transaction.
class FeatureFlagsDao_InsertArrayCallable implements Callable<Unit> {
    public FeatureFlag[] entities;
    public FeatureFlagsDao_Impl dao;

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            dao.__insertionAdapterOfFeatureFlag.insert(entities);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
