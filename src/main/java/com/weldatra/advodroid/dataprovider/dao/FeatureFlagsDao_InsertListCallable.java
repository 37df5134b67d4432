/*
 * Callable built by insertListSuspend, which fills both public fields before execution. It reuses
 * the DAO's replacing insertion adapter and database, so one failing flag rolls back the entire
 * list.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.model.FeatureFlag;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

// Inserts (replacing) a list of flags inside a transaction.
class FeatureFlagsDao_InsertListCallable implements Callable<Unit> {
    public List<FeatureFlag> entities;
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
