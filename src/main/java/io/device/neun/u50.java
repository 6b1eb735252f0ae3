/*
 * Implements uw and vw around an optional Charset, which the no-argument constructor leaves null.
 * a(or4) returns a t50 built with that charset, while b(ct4) returns a t50 built with no
 * arguments, ignoring the stored charset. Marked immutable through the HttpComponents Contract
 * annotation.
 */
package io.device.neun;

import java.nio.charset.Charset;
import org.apache.http.annotation.Contract;
import org.apache.http.annotation.ThreadingBehavior;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public class u50 implements uw, vw {
  public final Charset a;

  public u50(final Charset charset) {
    this.a = charset;
  }

  public u50() {
    this(null);
  }

  @Override
  public sw a(final or4 requestHeaders) {
    return new t50(a);
  }

  @Override
  public sw b(final ct4 requestInfo) {
    return new t50();
  }
}
