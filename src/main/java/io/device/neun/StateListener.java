/*
 * Callbacks for start and stop, plus an accept or reject notification for each Request.
 */
package io.device.neun;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface StateListener
{
	void onStart();

	void onAccept(@NonNull Request request);

	void onReject(@NonNull Request request);

	void onStop();

}
