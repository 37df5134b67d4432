package com.weldatra.advodroid.cache;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * List version of the replace-insert. `list` and `dao` must be assigned before `call` runs.
 */
class AssistantMessageApiModelsDao_InsertListCallable implements Callable<Unit> {
    public List<AssistantMessageApiModelCached> list;
    public AssistantMessageApiModelsDao_Impl dao;

    @Override
    public Unit call() throws Exception {
        dao.database.e();
        try {
            dao.insertOrReplaceAdapter.j(list);
            dao.database.E();
            return Unit.a;
        } finally {
            dao.database.j();
        }
    }
}
