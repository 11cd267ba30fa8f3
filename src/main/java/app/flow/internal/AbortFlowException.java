/*
 * Stackless cancellation tagged with an owner; AbortFlows.checkOwnership rethrows it unless the
 * catcher passes that same owner by reference.
 */
package app.flow.internal;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
	public final transient Object owner;

	public AbortFlowException(Object owner) {
		super("Flow was aborted, no more elements needed");
		this.owner = owner;
	}

	@Override
	public Throwable fillInStackTrace() {
		this.setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
