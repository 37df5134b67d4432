package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantBootstrapDao_Impl$6 implements Callable<Unit> {
  public List entities;
  public AssistantBootstrapDao_Impl daoImpl;

  @Override
  public Unit call() {
    AssistantBootstrapDao_Impl.getDb(daoImpl).e();
    try {
      // The list form of the insert, run in the same all-or-nothing transaction as the array form.
      AssistantBootstrapDao_Impl.getInsertionAdapter(daoImpl).j(entities);
      AssistantBootstrapDao_Impl.getDb(daoImpl).E();
      return Unit.INSTANCE;
    } finally {
      AssistantBootstrapDao_Impl.getDb(daoImpl).j();
    }
  }
}
