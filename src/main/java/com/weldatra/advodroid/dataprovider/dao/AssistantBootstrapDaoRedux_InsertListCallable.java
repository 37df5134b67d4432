/*
 * Follows the same flow as the array insert, but for a raw List: begin a transaction, hand the
 * whole list to the Redux DAO's insertion adapter, mark success, then end the transaction in
 * finally. The list is untyped, and nothing here checks the type of its elements.
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts a list of entities with the REPLACE adapter in one transaction. A failure on any element
 * leaves no element written.
 */
class AssistantBootstrapDaoRedux_InsertListCallable implements Callable<Unit> {
    public AssistantBootstrapDaoRedux_Impl dao;

    public List entities;

    @Override
    public Unit call() {
        AssistantBootstrapDaoRedux_Impl.getDatabase(dao).beginTransaction();
        try {
            AssistantBootstrapDaoRedux_Impl.getInsertionAdapter(dao).insert(entities);
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).endTransaction();
        }
    }
}
