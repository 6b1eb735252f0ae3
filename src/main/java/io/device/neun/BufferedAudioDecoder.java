/*
 * Adapts a byte-to-subtitle parser to the SimpleDecoder buffer pool. The pool feeds each queued
 * input buffer to decode, which hands the raw bytes to the abstract decodeBytes and stores the
 * returned Subtitle in an output buffer. Output buffers come from createOutputBuffer, and
 * releasing one returns it to the pool. Parse failures are returned as a value instead of being
 * thrown.
 */
package io.device.neun;

import java.nio.ByteBuffer;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.decoder.SimpleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

public abstract class BufferedAudioDecoder extends SimpleDecoder<SubtitleInputBuffer, SubtitleOutputBuffer, SubtitleDecoderException> implements SubtitleDecoder {
  public final String name;

  /**
   * No position state is kept here, so position updates are accepted and dropped.
   */
  @Override
  public void setPositionUs(long positionUs) {
  }

  public BufferedAudioDecoder(String name) {
    // Two input and two output buffers make up the pool, so at most two of each can be in use at
    // the same time.
    super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
    this.name = name;
    // Each input buffer's data starts with 1024 bytes of capacity before any sample is queued.
    setInitialInputBufferSize(1024);
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final SubtitleInputBuffer createInputBuffer() {
    return new SubtitleInputBuffer();
  }

  @Override
  public final SubtitleOutputBuffer createOutputBuffer() {
    // The anonymous subclass overrides release so that a consumer freeing the buffer puts it back
    // into this decoder's pool.
    return new SubtitleOutputBuffer() {
      // Hands the buffer back to the decoder's pool.
      @Override
      public void release() {
        BufferedAudioDecoder.this.releaseOutputBuffer(this);
      }
    };
  }

  @Override
  @Nullable
  public final SubtitleDecoderException decode(SubtitleInputBuffer inputBuffer, SubtitleOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer data = inputBuffer.data;
      // Fails with a NullPointerException here if the buffer has no data, before array() is
      // reached.
      data.getClass();
      // The whole backing array is passed along with the limit, so decodeBytes must treat only the
      // first limit bytes as valid input.
      Subtitle result = decodeBytes(data.array(), data.limit(), reset);
      // The input's timestamp and subsample offset move onto the output along with the parsed
      // subtitle.
      outputBuffer.setContent(inputBuffer.timeUs, result, inputBuffer.subsampleOffsetUs);
      // The constant is the top bit alone (0x80000000), and it is cleared on the output after its
      // content is set.
      outputBuffer.clearFlag(-2147483648);
      // A null return tells SimpleDecoder the buffer decoded without error.
      return null;
    } catch (SubtitleDecoderException e) {
      // The parse error is returned instead of thrown, and SimpleDecoder reports the returned
      // value.
      return e;
    }
  }

  /**
   * Any throwable other than SubtitleDecoderException is wrapped with this message.
   */
  @Override
  public final SubtitleDecoderException createUnexpectedDecodeException(Throwable cause) {
    return new SubtitleDecoderException("Unexpected decode error", cause);
  }

  /**
   * Receives the input's backing array and its count of valid bytes, and reset is passed on
   * unchanged from decode.
   */
  public abstract Subtitle decodeBytes(byte[] data, int length, boolean reset) throws SubtitleDecoderException;
}
