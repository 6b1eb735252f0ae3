package io.device.neun;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A scope that wraps a given coroutine context and adds no state of its own.
 */
public final class ContextScope implements CoroutineScope {
	@NonNull2
	public final CoroutineContext coroutineContext;

	public ContextScope(@NonNull2 CoroutineContext coroutineContext) {
		this.coroutineContext = coroutineContext;
	}

	@Override
	@NonNull2
	public String toString() {
		// Prints as "CoroutineScope(coroutineContext=...)" using the context's own toString.
		return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
	}

	@Override
	@NonNull2
	public CoroutineContext getCoroutineContext() {
		return this.coroutineContext;
	}
}
