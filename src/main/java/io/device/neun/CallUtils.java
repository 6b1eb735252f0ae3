package io.device.neun;

import androidx.annotation.Nullable;

public final class CallUtils {

  /**
   * Always returns {@code null}.
   *
   * @param request The request.
   * @return {@code null}.
   */
  @Nullable
  public static Result get(Request request) {
    // Never produces a result, so callers must handle null.
    return null;
  }

  /**
   * Always returns {@code true}.
   *
   * @param request The request.
   * @return {@code true}.
   */
  public static boolean isReady(Request request) {
    return true;
  }

  /**
   * Dispatches the request with the default priority.
   *
   * @param request The request.
   * @param type The type of request to dispatch.
   * @param callback The callback passed on to the request.
   */
  @Deprecated
  public static void dispatch(
      Request request,
      Request.Type type,
      @Nullable Callback callback
  ) {
    // Always uses Priority.DEFAULT; a null request throws NullPointerException.
    request.dispatch(type, callback, Priority.DEFAULT);
  }
}
