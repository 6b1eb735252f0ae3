package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Marks or unmarks one live channel of a connection as favourite, found by stream id and name, in a
 * transaction.
 */
public final class UpdateFavouriteTask implements Callable<Unit> {
    public final LiveChannelDao this$0;
    public final boolean $isFavourite;
    public final long $uid;
    public final String $streamId;
    public final String $name;

    public UpdateFavouriteTask(final LiveChannelDao this$0, final boolean $isFavourite, final long $uid, final String $streamId, final String $name) {
        this.this$0 = this$0;
        this.$isFavourite = $isFavourite;
        this.$uid = $uid;
        this.$streamId = $streamId;
        this.$name = $name;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement $stmt = this.this$0.updateFavouriteStatement.acquire();
        $stmt.bindLong(1, this.$isFavourite ? 1 : 0);
        $stmt.bindLong(2, this.$uid);
        LiveChannelDao.bindText($stmt, 3, this.$streamId);
        LiveChannelDao.bindText($stmt, 4, this.$name);
        this.this$0.database.beginTransaction();
        try {
            $stmt.executeUpdateDelete();
            this.this$0.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.database.endTransaction();
            this.this$0.updateFavouriteStatement.release($stmt);
        }
    }
}
