/*
 * Inserts a ContentChannel array as one transaction and returns Unit for a Kotlin suspend caller.
 * call() begins the transaction, writes through the DAO's insert-or-replace adapter and marks
 * success. It ends the transaction in finally, which commits only when success was marked.
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.channels.ContentChannel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Suspend-insert body for an array. REPLACE semantics overwrite existing rows with the same _id in
 * one transaction.
 */
class ContentChannelDao_InsertArrayCallable implements Callable<Unit> {
    /**
     * Must be set before call(); an empty array still opens and commits an empty transaction.
     */
    public ContentChannel[] channels;
    public ContentChannelDao_Impl daoImpl;

    @Override
    public Unit call() throws Exception {
        ContentChannelDao_Impl.getDatabase(this.daoImpl).beginTransaction();
        try {
            // If any row fails, the exception skips setTransactionSuccessful and the whole batch
            // rolls back.
            ContentChannelDao_Impl.getInsertOrReplaceAdapter(this.daoImpl).insert(this.channels);
            ContentChannelDao_Impl.getDatabase(this.daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ContentChannelDao_Impl.getDatabase(this.daoImpl).endTransaction();
        }
    }
}
