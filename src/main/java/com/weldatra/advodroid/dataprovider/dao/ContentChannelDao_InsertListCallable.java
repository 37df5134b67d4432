/*
 * Inserts a list of ContentChannel rows in one transaction and returns Unit, in the same begin,
 * insert, mark-successful, end-in-finally order as the array variant.
 */
package com.weldatra.advodroid.dataprovider.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The list variant of ContentChannelDao_InsertArrayCallable, same REPLACE and all-or-nothing rules.
 */
class ContentChannelDao_InsertListCallable implements Callable<Unit> {
    /**
     * A raw List. Elements are assumed to be ContentChannel, and any other element fails when
     * bound, not when assigned.
     */
    public List channelList;
    public ContentChannelDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        ContentChannelDao_Impl.getDatabase(this.daoImpl).beginTransaction();
        try {
            ContentChannelDao_Impl.getInsertOrReplaceAdapter(this.daoImpl).insert(this.channelList);
            ContentChannelDao_Impl.getDatabase(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always runs, so the transaction is closed on both paths; rows from a failed call are
            // rolled back together.
            ContentChannelDao_Impl.getDatabase(this.daoImpl).endTransaction();
        }
    }
}
