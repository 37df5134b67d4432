package com.weldatra.advodroid.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

class AssistantAllCommandsModelDao_Impl_UpdateArrayCallable implements Callable<Unit> {
  public AssistantAllCommandsModelDao_Impl dao;

  public AssistantAllCommandsCached[] items;

  @Override
  public Unit call() {
    dao.__db.e();
    try {
      // Each item updates the row matching its id; an item with no matching row changes nothing.
      dao.__updateAdapterOfAssistantAllCommandsCached.k(items);
      dao.__db.E();
      return Unit.a;
    } finally {
      dao.__db.j();
    }
  }
}
