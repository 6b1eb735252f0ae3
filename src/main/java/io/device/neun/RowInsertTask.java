package io.device.neun;

import java.util.concurrent.Callable;

public final class RowInsertTask implements Callable {
        public final long $rowId;
        public final RowDao this$0;

        public RowInsertTask(RowDao rowDao, long rowId) {
            this.this$0 = rowDao;
            this.$rowId = rowId;
        }

        @Override
        public final Object call() {
            // The statement is taken before e() and handed back in finally, so it is returned even
            // if d1 throws.
            f6b stmt = this.this$0.categoryDao.b();
            stmt.U3(1, this.$rowId);
            this.this$0.database.e();
            try {
                stmt.d1();
                // Q runs only when d1 returns normally. k runs on every path.
                this.this$0.database.Q();
                return j3c.a;
            } finally {
                this.this$0.database.k();
                this.this$0.categoryDao.h(stmt);
            }
        }
    }
