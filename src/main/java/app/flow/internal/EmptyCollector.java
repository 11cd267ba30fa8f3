/*
 * Singleton continuation whose context is EmptyCoroutineContext and whose resumeWith discards
 * every result, value or failure alike.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

// Continuation with the empty context that ignores every result.
public final class EmptyCollector implements Continuation {
	public static final EmptyCollector INSTANCE = new EmptyCollector();
	public static final CoroutineContext EMPTY_CONTEXT;

	@Override
	public CoroutineContext getContext() {
		return EMPTY_CONTEXT;
	}

	@Override
	public void resumeWith(Object result) {
	}

	static {
		// Set in the static block, which runs after INSTANCE is built in field order.
		EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
	}
}
