/*
 * Stackless cancellation that ScopedFlowCoroutine.childCancelled accepts as handled, so the parent
 * scope is not cancelled.
 */
package app.flow.internal;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {
	public ChildCancelledException() {
		super("Child of the scoped flow was cancelled");
	}

	@Override
	public Throwable fillInStackTrace() {
		this.setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
