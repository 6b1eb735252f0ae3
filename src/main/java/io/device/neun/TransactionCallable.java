/*
 * Callable that executes a shared statement from the given owner once inside a database
 * transaction and returns Kotlin's Unit.
 */
package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TransactionCallable implements Callable {
    public final ConnectionDao owner;

    public TransactionCallable(ConnectionDao dao) {
        this.owner = dao;
    }

    // Runs the shared statement inside a transaction and hands it back afterwards
    @Override
    public final Object call() {
        SupportSQLiteStatement stmt = this.owner.sharedStatement.acquire();
        this.owner.database.beginTransaction();

        try {
            stmt.execute();
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without setTransactionSuccessful rolls the work back if execute throws; the
            // statement is released either way so later calls can acquire it.
            this.owner.database.endTransaction();
            this.owner.sharedStatement.release(stmt);
        }
    }
}
