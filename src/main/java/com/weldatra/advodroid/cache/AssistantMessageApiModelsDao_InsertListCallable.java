/*
 * Inserts a list of cached assistant messages through the DAO's replace adapter in one
 * transaction; insertListSuspend fills list and dao before handing this to CoroutinesRoom.execute.
 */
package com.weldatra.advodroid.cache;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantMessageApiModelsDao_InsertListCallable implements Callable<Unit> {
    public List<AssistantMessageApiModelCached> list;
    public AssistantMessageApiModelsDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertOrReplaceAdapter.insert(list);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
