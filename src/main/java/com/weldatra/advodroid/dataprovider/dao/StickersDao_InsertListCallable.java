/*
 * Takes a typed List of stickers and writes it with the DAO's insert-replace adapter in a
 * transaction, returning Unit once committed. The caller sets dao and stickers before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.stickers.Sticker;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * List version of the array insert. It uses the same REPLACE adapter inside a single transaction.
 */
class StickersDao_InsertListCallable implements Callable<Unit> {
    public StickersDao_Impl dao;
    public List<Sticker> stickers;

    @Override
    public Unit call() {
        StickersDao_Impl.getDatabase(dao).beginTransaction();
        try {
            // A failure on any element rolls back every insert made so far.
            StickersDao_Impl.getInsertReplaceAdapter(dao).insert(stickers);
            // Marking success before endTransaction is what commits the inserts, and the returned
            // Unit carries no count of rows written.
            StickersDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickersDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
