package io.device.neun;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteByIdTask implements Callable<Unit> {
  public final AppDaoImpl this$0;

  public final long $id;

  public DeleteByIdTask(final AppDaoImpl this$0, final long $id) {
    this.this$0 = this$0;
    this.$id = $id;
  }

  /**
   * Binds $id to parameter 1; the finally block always runs k() and returns the statement via h(),
   * even when d1() throws.
   */
  @Override
  public Unit call() {
    final f6b $stmt = this.this$0.deleteByIdStatement.b();
    $stmt.U3(1, this.$id);
    this.this$0.database.e();
    try {
      $stmt.d1();
      // Runs only after d1() returns normally.
      this.this$0.database.Q();
      return Unit.INSTANCE;
    } finally {
      this.this$0.database.k();
      this.this$0.deleteByIdStatement.h($stmt);
    }
  }
}
