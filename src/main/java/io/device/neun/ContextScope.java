/*
 * Adapts a given CoroutineContext into a CoroutineScope: the context passed to the constructor is
 * stored unchanged, returned by getCoroutineContext and shown in toString.
 */
package io.device.neun;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.annotation.NonNull;

public final class ContextScope implements CoroutineScope {
	@NonNull
	public final CoroutineContext coroutineContext;

	public ContextScope(@NonNull CoroutineContext coroutineContext) {
		this.coroutineContext = coroutineContext;
	}

	@Override
	@NonNull
	public String toString() {
		return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
	}

	@Override
	@NonNull
	public CoroutineContext getCoroutineContext() {
		return this.coroutineContext;
	}
}
