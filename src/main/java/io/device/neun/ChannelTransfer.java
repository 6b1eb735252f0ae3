/*
 * Moves a requested number of bytes between the wrapped FileChannel and a DataBuffer, starting at
 * a given file position. It keeps calling the channel's transfer methods until the count is used
 * up. Each pass moves the position forward and shrinks the remaining count by the bytes that call
 * reported. transferTo sends any throwable through rethrow, so checked exceptions escape without a
 * throws clause; transferFrom declares IOException instead.
 */
package io.device.neun;

import java.io.IOException;
import java.nio.channels.FileChannel;
import com.google.android.gms.common.data.DataBuffer;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelTransfer {
   @NotNull
   public final FileChannel channel;

   public ChannelTransfer(@NotNull FileChannel fileChannel) {
      Intrinsics.checkNotNullParameter(fileChannel, "fileChannel");
      this.channel = fileChannel;
   }

   /**
    * A negative count throws IndexOutOfBoundsException, and a zero count makes no channel call.
    * Example: count 100, first call moves 60, so pos becomes position+60 and 40 remain; a second
    * call moving 40 ends the loop.
    */
   public final void transferTo(long position, @NotNull DataBuffer sink, long count) {
      try {
         Intrinsics.checkNotNullParameter(sink, "sink");
         if (count < 0L) {
            throw new IndexOutOfBoundsException();
         } else {
            long pos = position;
            long transferred;

            for(long remainder = count; remainder > 0L; remainder -= transferred) {
               transferred = this.channel.transferTo(pos, remainder, sink);
               pos += transferred;
            }

         }
      } catch (Throwable thrown) {
         // rethrow always leaves by throwing, so this throw only satisfies the compiler; the
         // caller receives the original throwable unchanged, checked or not.
         throw rethrow(thrown);
      }
   }

   public final void transferFrom(long position, @NotNull DataBuffer source, long count) throws IOException {
      Intrinsics.checkNotNullParameter(source, "source");
      // The count must lie between zero and source.size inclusive; otherwise the exception is
      // thrown before the channel is touched.
      if (count >= 0L && count <= source.size) {
         long pos = position;
         long transferred;

         for(long remainder = count; remainder > 0L; remainder -= transferred) {
            transferred = this.channel.transferFrom(source, pos, remainder);
            pos += transferred;
         }

      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
