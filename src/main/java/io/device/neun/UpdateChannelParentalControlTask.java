package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the parental-control flag of every live channel filed under one category of a connection, in a
 * transaction.
 */
public final class UpdateChannelParentalControlTask implements Callable<Unit> {
    public final LiveChannelDao this$0;
    public final boolean $isParentalControl;
    public final long $uid;
    public final String $categoryId;

    public UpdateChannelParentalControlTask(final LiveChannelDao this$0, final boolean $isParentalControl, final long $uid, final String $categoryId) {
        this.this$0 = this$0;
        this.$isParentalControl = $isParentalControl;
        this.$uid = $uid;
        this.$categoryId = $categoryId;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement $stmt = this.this$0.updateParentalControlStatement.acquire();
        $stmt.bindLong(1, this.$isParentalControl ? 1 : 0);
        $stmt.bindLong(2, this.$uid);
        LiveChannelDao.bindText($stmt, 3, this.$categoryId);
        this.this$0.database.beginTransaction();
        try {
            $stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.updateParentalControlStatement.release($stmt);
        }
    }
}
