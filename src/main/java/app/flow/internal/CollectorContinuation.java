package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

// Forwards results to the wrapped continuation while reporting its own context.
public final class CollectorContinuation implements Continuation, CoroutineStackFrame {
	public final Continuation collector;
	public final CoroutineContext context;

	public CollectorContinuation(Continuation collector, CoroutineContext context) {
		this.collector = collector;
		this.context = context;
	}

	@Override
	public CoroutineStackFrame getCallerFrame() {
		Continuation cont = this.collector;
		// Returns null when the wrapped continuation is not a CoroutineStackFrame, which ends the frame chain
		// at this object.
		return cont instanceof CoroutineStackFrame ? (CoroutineStackFrame)cont : null;
	}

	@Override
	public CoroutineContext getContext() {
		// Reports the context passed in, not the wrapped continuation's own.
		return this.context;
	}

	// No stack trace element of its own: the frame chain goes on through the collector.
	@Override
	public StackTraceElement getStackTraceElement() {
		return null;
	}

	@Override
	public void resumeWith(Object result) {
		this.collector.resumeWith(result);
	}
}
