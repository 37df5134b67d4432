/*
 * Bulk-inserts an array of AssistantBootstrapEntityRedux through the Redux DAO's insertion
 * adapter, for callers that expect a Callable returning Unit. If the adapter throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. Both public
 * fields must be set before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts an array of entities in one transaction using the REPLACE adapter and returns Unit for
 * Kotlin callers.
 */
class AssistantBootstrapDaoRedux_InsertArrayCallable implements Callable<Unit> {
    public AssistantBootstrapDaoRedux_Impl dao;

    public AssistantBootstrapEntityRedux[] entities;

    @Override
    public Unit call() {
        AssistantBootstrapDaoRedux_Impl.getDatabase(dao).beginTransaction();
        try {
           AssistantBootstrapDaoRedux_Impl.getInsertionAdapter(dao).insert(entities);
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).setTransactionSuccessful();
            // Returning from inside try still runs the finally below, so the transaction always
            // ends.
            return Unit.INSTANCE;
        } finally {
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).endTransaction();
        }
    }
}
