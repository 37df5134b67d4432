/*
 * Updates an array of cached assistant messages by _id through the DAO's update adapter in one
 * transaction and returns Unit; cacheds and dao must be assigned before call.
 */
package com.weldatra.advodroid.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantMessageApiModelsDao_UpdateArrayCallable implements Callable<Unit> {
    public AssistantMessageApiModelCached[] cacheds;
    public AssistantMessageApiModelsDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.updateAdapter.handleMultiple(cacheds);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
