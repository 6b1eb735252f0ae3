package io.device.neun;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An in-memory transport built on piped streams.
 * A peer transport is paired with this one so that each side's output feeds the other's input,
 * building the pipe in both directions.
 * Reads and writes run on an executor and give up after the configured timeout.
 */
public class MemoryTransport extends StreamTransport {

  public static final String TAG = "TWpMemoryTransport";

  public final String name;
  /**
   * Sizes the pool at two threads, so one read and one write can block at the same time. A third
   * concurrent call queues behind them and may time out while waiting.
   */
  public final int bufferCount = 2;
  public boolean autoOpen = true;
  public int timeoutMs;
  /**
   * Volatile so that a change made by open or close is seen by threads calling read or write.
   */
  public volatile boolean open = false;
  public final ExecutorService executor;
  public final TransportRegistry registry;

  public MemoryTransport(TransportRegistry registry, String name, int timeoutMs, boolean autoOpen) {
    this.registry = registry;
    // Only the output side exists at construction. inputStream stays unset until connectPipedInput
    // pairs this transport with a peer.
    this.outputStream = new PipedOutputStream();
    this.timeoutMs = timeoutMs;
    this.name = name;
    this.autoOpen = autoOpen;
    this.executor = Executors.newFixedThreadPool(bufferCount);
  }

  public String getName() {
    return name;
  }

  @Override
  public void open() throws TransportException {
    // Repeated calls while open do nothing, so a peer is registered only once per open.
    if (open) return;

    open = true;
    // Peers are built with autoOpen false, so opening a peer never creates a peer of its own.
    if (autoOpen) {
      registerSelf();
    }
  }

  public final void registerSelf() throws TransportException {
    // The registry receives the peer under this transport's name. The peer is not opened here, and
    // it rejects reads and writes with code 1 until it is.
    registry.register(name, createPipedPeer());
  }

  /* Pair up an unconnected MemoryTransport object with this one,
    connecting the streams of both sides to each other.
  */
  public final MemoryTransport createPipedPeer() throws TransportException {
    // The peer gets the same name and timeout as this side. autoOpen false stops the pairing from
    // recursing.
    MemoryTransport pair = new MemoryTransport(registry, this.name, timeoutMs, false);

    try {
      // Connect this side's output to the peer's input.
      pair.connectPipedInput(outputStream);

      // Connect the peer's output to this side's input.
      connectPipedInput(pair.outputStream);

    } catch (IOException e) {
      throw new TransportException(0, "Error paring transport streams", e);
    }

    return pair;
  }

  public final void connectPipedInput(OutputStream o) throws IOException {
    // Connecting throws IOException if that PipedOutputStream is already connected. So pairing the
    // same transport a second time, for example after close and reopen, surfaces as a
    // TransportException. Only a PipedOutputStream is accepted; any other type fails the cast.
    inputStream = new PipedInputStream((PipedOutputStream)o);
  }

  public static InputStream getInputStream(MemoryTransport transport)
  {
    return transport.inputStream;
  }

  public static OutputStream getOutputStream(MemoryTransport transport)
  {
    return transport.outputStream;
  }

  @Override
  public boolean isOpen() {
    return open;
  }

  @Override
  public void close() {
    // Closing a transport that is not open does nothing.
    if (!open) {
      return;
    }

    try {
      // A failed flush is only logged, and the stream close and executor shutdown still happen.
      super.flush();
    } catch (TransportException e) {
      Log2.logMessage(TAG, "Error when flushing");
    }

    super.close();
    open = false;

    // open does not recreate the pool, so if the transport is opened again, every read and write
    // submission is rejected and reported as code 4.
    executor.shutdown();
  }

  /**
   * Reads into the buffer from the input stream, giving up after the timeout
   *
   * @param buffer the buffer to read to
   * @param offset the start offset in the buffer
   * @param length the maximum number of bytes to read
   * @return the number of bytes read, or -1 if the end of stream has been reached
   * @throws TransportException if the transport is not open or the read fails or times out
   */
  @Override
  public int read(final byte[] buffer, final int offset, final int length) throws TransportException {
    if (!open) {
      // Codes used in this method: 1 means not open, 0 means interrupted or the stream call threw,
      // 3 means timed out, and 4 covers anything else.
      throw new TransportException(1, "Transport is not open");
    }

    try {
      Future<Integer> future = executor.submit(new Callable<Integer>() {
        public Integer call() throws Exception {
          // Blocks until the peer writes. A PipedInputStream returns -1 once the writing side is
          // closed and the pipe is empty.
          return inputStream.read(buffer, offset, length);
        }
      });

      return awaitOrCancel(future).intValue();
    } catch (InterruptedException e) {
      throw new TransportException(0, "Interrupted when reading", e);
    } catch (ExecutionException e) {
      throw new TransportException(0, "Execution exception when reading", e);
    } catch (TimeoutException e) {
      throw new TransportException(3, "Timed out when reading", e);
    } catch (Exception e) {
      throw new TransportException(4, "Exception when reading", e);
    }
  }

  /**
   * Writes to the output stream, giving up after the timeout
   *
   * @param buffer the buffer to write from
   * @param offset the start offset in the buffer
   * @param length the number of bytes to write
   * @throws TransportException if the transport is not open or the write fails or times out
   */
  @Override
  public void write(final byte[] buffer, final int offset, final int length) throws TransportException {
    if (!open) {
      throw new TransportException(1, "Transport is not open");
    }

    try {
      Future<Integer> future = executor.submit(new Callable<Integer>() {
        public Integer call() throws Exception {
          // PipedOutputStream blocks when the pipe's 1024-byte default buffer is full. So writing
          // more than that to a peer nobody reads ends in a code 3 timeout.
          outputStream.write(buffer, offset, length);
          return 0;
        }
      });

      awaitOrCancel(future);
    } catch (InterruptedException e) {
      throw new TransportException(0, "Interrupted when writing", e);
    } catch (ExecutionException e) {
      throw new TransportException(0, "Execution exception when writing", e);
    } catch (TimeoutException e) {
      throw new TransportException(3, "Timed out when writing", e);
    } catch (Exception e) {
      throw new TransportException(4, "Exception when writing", e);
    }
  }

  /**
   * Waits up to the timeout for a read or write. One that times out is cancelled and interrupted,
   * so its task frees the pool thread and moves no bytes after the caller was told it failed;
   * one that finished meanwhile gives its result.
   */
  private Integer awaitOrCancel(Future<Integer> future) throws InterruptedException, ExecutionException, TimeoutException {
    try {
      return future.get(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      if (!future.cancel(true)) {
        return future.get();
      }
      throw e;
    }
  }

  /**
   * Applies only to reads and writes started after this call.
   */
  public void setTimeout(int timeoutMs) {
    this.timeoutMs = timeoutMs;
  }
}
