package app.flow.internal;

import kotlin.jvm.functions.Function2;

// Context that carries an exception and delegates everything else to the wrapped context.
public final class ExceptionContext implements fd.j_2 {
	public final fd.j_2 context;
	public final Throwable exception;

	/**
	 * Argument order is exception first, then context.
	 */
	public ExceptionContext(Throwable exception, fd.j_2 context) {
		this.context = context;
		this.exception = exception;
	}

	/**
	 * All four operations go straight to the wrapped context, so the held exception never shows up
	 * in folds or key lookups.
	 */
	@Override
	public Object fold(Object initial, Function2 operation) {
		return this.context.fold(initial, operation);
	}

	@Override
	public fd.j_2.b_2 get(fd.j_2.c_2 key) {
		return this.context.get(key);
	}

	@Override
	public fd.j_2 minusKey(fd.j_2.c_2 key) {
		return this.context.minusKey(key);
	}

	@Override
	public fd.j_2 plus(fd.j_2 context) {
		// Returns the combined wrapped context, so the result no longer carries this exception.
		return this.context.plus(context);
	}
}
