/*
 * Inserts an array of cached assistant messages with the DAO's replace adapter in one transaction
 * and returns Unit; both public fields must be set before call runs.
 */
package com.weldatra.advodroid.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantMessageApiModelsDao_InsertArrayCallable implements Callable<Unit> {
    public AssistantMessageApiModelCached[] cacheds;
    public AssistantMessageApiModelsDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertOrReplaceAdapter.insert(cacheds);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
