package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates an array of entities in one transaction through the ABORT-policy adapter. Each row is
 * matched by the entity's subtitle as `_id`.
 */
class AssistantBootstrapDaoRedux_Impl$8 implements Callable<Unit> {
    public AssistantBootstrapDaoRedux_Impl dao;

    public AssistantBootstrapEntityRedux[] entities;

    @Override
    public Unit call()  {
        AssistantBootstrapDaoRedux_Impl.getDatabase(dao).e();
        try {
            AssistantBootstrapDaoRedux_Impl.getUpdateAdapter(dao).k(entities);
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).E();
            return Unit.a;
        } finally {
            AssistantBootstrapDaoRedux_Impl.getDatabase(dao).j();
        }
    }
}
