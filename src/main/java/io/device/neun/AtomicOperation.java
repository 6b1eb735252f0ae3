/*
 * Runs a two-phase operation on an affected object. Each awaitConsensus call proposes a decision
 * through tryPrepare, the first decision stored in _consensus wins, and complete then applies the
 * stored value. Calls arriving after a decision skip tryPrepare, but they still run complete with
 * the value that is already stored.
 */
package io.device.neun;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nAtomic.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Atomic.kt\nkotlinx/coroutines/internal/AtomicOp\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,79:1\n1#2:80\n*E\n")
public abstract class AtomicOperation<T> extends OperationDescriptor {
   /**
    * Starts as Symbols.UNDECIDED and is read and compare-and-set through UPDATER.
    */
   private volatile Object _consensus;
   @NonNull
   public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicOperation.class, Object.class, "_consensus");

   public AtomicOperation() {
      this._consensus = Symbols.UNDECIDED;
   }

   @Override
   @NonNull
   public AtomicOperation<?> getSelf() {
      return this;
   }

   @Nullable
   public abstract Object tryPrepare(T affected);

   public abstract void complete(T affected, @Nullable Object decision);

   @Override
   @Nullable
   public final Object awaitConsensus(@Nullable Object affected) {
      // Reading first lets a late caller skip tryPrepare and reuse the existing decision.
      Object result = UPDATER.get(this);
      if (result == Symbols.UNDECIDED) {
         result = this.decide(this.tryPrepare((T) affected));
      }

      // Every caller runs complete, whether this thread or another one won the race to decide.
      this.complete((T) affected, result);
      return result;
   }

   // Stores the decision unless another one was stored first, and returns the stored one.
   public final Object decide(Object decision) {
      AtomicReferenceFieldUpdater updater = UPDATER;
      Object current = updater.get(this);
      Object undecided = Symbols.UNDECIDED;
      if (current != undecided) {
         return current;
      }
      // If the compare-and-set loses a race, reading again returns the winning decision instead of
      // this caller's.
      return updater.compareAndSet(this, undecided, decision) ? decision : updater.get(this);
   }

}
