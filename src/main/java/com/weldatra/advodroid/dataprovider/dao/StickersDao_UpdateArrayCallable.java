/*
 * Runs the DAO's update adapter over every sticker in the array inside one transaction and returns
 * Unit. The dao and stickers fields must be set before call().
 */
package com.weldatra.advodroid.dataprovider.dao;

import com.weldatra.advodroid.api.model.stickers.Sticker;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The array is applied through the update adapter, inside one transaction.
 */
class StickersDao_UpdateArrayCallable implements Callable<Unit> {
    public StickersDao_Impl dao;
    public Sticker[] stickers;

    @Override
    public Unit call() {
        StickersDao_Impl.getDatabase(dao).beginTransaction();
        try {
            // This uses the UPDATE OR ABORT adapter, so each sticker overwrites the row with its
            // own id.
            StickersDao_Impl.getUpdateAdapter(dao).handleMultiple(stickers);
            // handleMultiple returned without an exception, so the updates are committed when
            // endTransaction runs; an exception would roll them back instead.
            StickersDao_Impl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            StickersDao_Impl.getDatabase(dao).endTransaction();
        }
    }
}
