/*
 * Callable whose two public fields must be set before call(). It applies the DAO's UPDATE OR ABORT
 * adapter, so a constraint failure on any flag rolls back the whole array.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.model.FeatureFlag;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Updates an array of flags inside a transaction.
class FeatureFlagsDao_UpdateArrayCallable implements Callable<Unit> {
    public FeatureFlag[] entities;
    public FeatureFlagsDao_Impl dao;

    @Override
    public Unit call() {
        dao.__db.beginTransaction();
        try {
            dao.__updateAdapterOfFeatureFlag.handleMultiple(entities);
            dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
