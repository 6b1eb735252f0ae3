/*
 * ApiException that carries a Status the user can resolve, and it exposes that Status's resolution
 * intent.
 */
package io.device.neun;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;
import androidx.annotation.NonNull;
import com.google.android.gms.common.api.ApiException;

public class ResolvableStatusException extends ApiException {
  public ResolvableStatusException(@NonNull Status status) {
    super(status);
  }

  @NonNull
  public PendingIntent getResolution() {
    return this.getStatus().getResolution();
  }

  /**
   * The request code comes back to the given activity's result callback when the resolution flow
   * finishes.
   */
  public void startResolution(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
    this.getStatus().startResolutionForResult(activity, requestCode);
  }
}
