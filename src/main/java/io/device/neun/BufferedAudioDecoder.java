package io.device.neun;

import java.nio.ByteBuffer;
import androidx.annotation.Nullable;

public abstract class BufferedAudioDecoder extends BaseDecoder<SampleInputBuffer, SampleOutputBuffer, WrappedException> implements TimedDecoder {
  public final String name;

  @Override
  public void setPositionUs(long positionUs) {
  }

  public BufferedAudioDecoder(String name) {
    // The decoder gets two input buffers and two output buffers.
    super(new SampleInputBuffer[2], new SampleOutputBuffer[2]);
    this.name = name;
    // Input buffers start with room for 1024 bytes.
    setInitialInputBufferSize(1024);
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final SampleInputBuffer createInputBuffer() {
    return new SampleInputBuffer();
  }

  @Override
  public final SampleOutputBuffer createOutputBuffer() {
    return new SampleOutputBuffer() {
      // Hands the buffer back to the decoder's pool.
      @Override
      public void release() {
        BufferedAudioDecoder.this.releaseOutputBuffer(this);
      }
    };
  }

  @Override
  @Nullable
  public final WrappedException decode(SampleInputBuffer inputBuffer, SampleOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer data = inputBuffer.data;
      // Throws NullPointerException here if the input has no data buffer.
      data.getClass();
      // array() needs a heap-backed, writable buffer. The bytes from index 0 up to limit are
      // handed over.
      DecodeResult result = decodeBytes(data.array(), data.limit(), reset);
      outputBuffer.setContent(inputBuffer.timeUs, result, inputBuffer.offsetUs);
      outputBuffer.addFlag(-2147483648);
      return null;
    } catch (WrappedException e) {
      // A decode failure is returned rather than thrown; null means success.
      return e;
    }
  }

  @Override
  public final WrappedException createDecodeException(Throwable cause) {
    return new WrappedException("Unexpected decode error", cause);
  }

  /**
   * Receives the input's backing array, the number of valid bytes, and the reset flag unchanged.
   */
  public abstract DecodeResult decodeBytes(byte[] data, int length, boolean reset) throws WrappedException;
}
