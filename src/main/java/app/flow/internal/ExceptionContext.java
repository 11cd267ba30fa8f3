/*
 * Wraps a coroutine context and a Throwable. Every CoroutineContext operation goes straight to the
 * wrapped context, so the exception can only be reached through its field.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

// Context that carries an exception and delegates everything else to the wrapped context.
public final class ExceptionContext implements CoroutineContext {
	public final CoroutineContext context;
	public final Throwable exception;

	public ExceptionContext(Throwable exception, CoroutineContext context) {
		this.context = context;
		this.exception = exception;
	}

	@Override
	public Object fold(Object initial, Function2 operation) {
		return this.context.fold(initial, operation);
	}

	@Override
	public CoroutineContext.Element get(CoroutineContext.Key key) {
		return this.context.get(key);
	}

	@Override
	public CoroutineContext minusKey(CoroutineContext.Key key) {
		// minusKey and plus return the wrapped context's result, so what they give back no longer
		// carries the exception wrapper.
		return this.context.minusKey(key);
	}

	@Override
	public CoroutineContext plus(CoroutineContext context) {
		return this.context.plus(context);
	}
}
