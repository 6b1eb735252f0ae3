package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class RowInsertTask implements Callable {
        public final long $rowId;
        public final LiveChannelDao this$0;

        public RowInsertTask(LiveChannelDao rowDao, long rowId) {
            this.this$0 = rowDao;
            this.$rowId = rowId;
        }

        @Override
        public final Object call() {
            // The statement is taken before beginTransaction() and handed back in finally, so it is
            // returned even if executeUpdateDelete throws.
            SupportSQLiteStatement stmt = this.this$0.deleteChannelsStatement.acquire();
            stmt.bindLong(1, this.$rowId);
            this.this$0.database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // setTransactionSuccessful runs only when executeUpdateDelete returns normally;
                // endTransaction runs on every path.
                this.this$0.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.this$0.database.endTransaction();
                this.this$0.deleteChannelsStatement.release(stmt);
            }
        }
    }
