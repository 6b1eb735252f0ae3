package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every movie of a connection in a transaction, before a refresh stores the new list.
 */
public final class DeleteVodsCallable implements Callable<Unit> {
    public final ChannelSender this$0;
    public final long $connectionId;

    public DeleteVodsCallable(final ChannelSender this$0, final long $connectionId) {
        this.this$0 = this$0;
        this.$connectionId = $connectionId;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement $stmt = this.this$0.deleteVodsStatement.acquire();
        $stmt.bindLong(1, this.$connectionId);
        this.this$0.db.beginTransaction();
        try {
            $stmt.executeUpdateDelete();
            this.this$0.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.db.endTransaction();
            this.this$0.deleteVodsStatement.release($stmt);
        }
    }
}
