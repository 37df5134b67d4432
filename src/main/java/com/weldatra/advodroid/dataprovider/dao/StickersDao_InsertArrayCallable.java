/*
 * Writes the stickers array through the DAO's insert-replace adapter between beginTransaction and
 * endTransaction, and returns Unit. Both fields must be set before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.stickers.Sticker;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the whole array in one transaction with REPLACE semantics.
 */
class StickersDao_InsertArrayCallable implements Callable<Unit> {
    public StickersDao_Impl dao;
    public Sticker[] stickers;

    @Override
    public Unit call() {
        StickersDao_Impl.getDatabase(dao).beginTransaction();
        try {
            // Duplicate ids overwrite existing rows, and a failure rolls back the entire batch.
            StickersDao_Impl.getInsertReplaceAdapter(dao).insert(stickers);
            // Only reached after every row is written; if the adapter throws, this step is skipped
            // and the transaction ends without a commit.
            StickersDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickersDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
