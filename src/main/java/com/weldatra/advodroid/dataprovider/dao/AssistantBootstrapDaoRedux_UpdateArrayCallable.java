/*
 * Runs the Redux DAO's update adapter over an array of entities inside one transaction, returning
 * Unit for Kotlin callers. If any row's update throws, success is never marked, and endTransaction
 * in finally discards every earlier update in the batch. Both public fields must be set before
 * call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates an array of entities in one transaction through the ABORT-policy adapter. Each row is
 * matched by the entity's subtitle as `_id`.
 */
class AssistantBootstrapDaoRedux_UpdateArrayCallable implements Callable<Unit> {
    public AssistantBootstrapDaoRedux_Impl dao;

    public AssistantBootstrapEntityRedux[] entities;

    @Override
    public Unit call()  {
        AssistantBootstrapDaoRedux_Impl.getDatabase(dao).beginTransaction();
        try {
            AssistantBootstrapDaoRedux_Impl.getUpdateAdapter(dao).handleMultiple(entities);
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).endTransaction();
        }
    }
}
