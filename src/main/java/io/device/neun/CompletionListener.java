package io.device.neun;

/**
 * Single-method callback that receives an integer completion code.
 */
public interface CompletionListener {
  void onComplete(int code);
}
