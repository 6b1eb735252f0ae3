package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the hidden flag of every live channel filed under one category of a connection, in a
 * transaction.
 */
public final class UpdateChannelHiddenTask implements Callable<Unit> {
    public final LiveChannelDao this$0;
    public final boolean $isHidden;
    public final long $uid;
    public final String $categoryId;

    public UpdateChannelHiddenTask(final LiveChannelDao this$0, final boolean $isHidden, final long $uid, final String $categoryId) {
        this.this$0 = this$0;
        this.$isHidden = $isHidden;
        this.$uid = $uid;
        this.$categoryId = $categoryId;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement $stmt = this.this$0.updateHiddenStatement.acquire();
        $stmt.bindLong(1, this.$isHidden ? 1 : 0);
        $stmt.bindLong(2, this.$uid);
        LiveChannelDao.bindText($stmt, 3, this.$categoryId);
        this.this$0.database.beginTransaction();
        try {
            $stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.updateHiddenStatement.release($stmt);
        }
    }
}
