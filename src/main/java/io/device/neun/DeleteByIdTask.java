package io.device.neun;

import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteByIdTask implements Callable<Unit> {
  public final ConnectionDao this$0;

  public final long $id;

  public DeleteByIdTask(final ConnectionDao this$0, final long $id) {
    this.this$0 = this$0;
    this.$id = $id;
  }

  /**
   * Binds $id to parameter 1; the finally block always runs endTransaction() and returns the
   * statement via release(), even when executeUpdateDelete() throws.
   */
  @Override
  public Unit call() {
    final SupportSQLiteStatement $stmt = this.this$0.deleteByIdStatement.acquire();
    $stmt.bindLong(1, this.$id);
    this.this$0.database.beginTransaction();
    try {
      $stmt.executeUpdateDelete();
      // Runs only after executeUpdateDelete() returns normally.
      this.this$0.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      this.this$0.database.endTransaction();
      this.this$0.deleteByIdStatement.release($stmt);
    }
  }
}
