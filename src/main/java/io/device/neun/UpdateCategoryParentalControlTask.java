package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Sets the parental-control flag of one category of a connection and stream type, in a transaction.
 */
public final class UpdateCategoryParentalControlTask implements Callable<Unit> {
    public final CategoryDao this$0;
    public final boolean $isParentalControl;
    public final long $uid;
    public final String $categoryId;
    public final PSStreamType $streamType;

    public UpdateCategoryParentalControlTask(final CategoryDao this$0, final boolean $isParentalControl, final long $uid, final String $categoryId, final PSStreamType $streamType) {
        this.this$0 = this$0;
        this.$isParentalControl = $isParentalControl;
        this.$uid = $uid;
        this.$categoryId = $categoryId;
        this.$streamType = $streamType;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement $stmt = this.this$0.updateParentalControlStatement.acquire();
        $stmt.bindLong(1, this.$isParentalControl ? 1 : 0);
        $stmt.bindLong(2, this.$uid);
        LiveChannelDao.bindText($stmt, 3, this.$categoryId);
        $stmt.bindString(4, this.$streamType.name());
        this.this$0.db.beginTransaction();
        try {
            $stmt.executeUpdateDelete();
            this.this$0.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.this$0.db.endTransaction();
            this.this$0.updateParentalControlStatement.release($stmt);
        }
    }
}
