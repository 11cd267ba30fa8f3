package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

// A ChildCancelledException from a child is reported as handled; other causes take the default path.
public final class ScopedFlowCoroutine extends ScopeCoroutine {
	public ScopedFlowCoroutine(CoroutineContext context, Continuation continuation) {
		super(context, continuation);
	}

	@Override
	public boolean childCancelled(Throwable cause) {
		// Claiming the cause as handled keeps a child's ChildCancelledException from going
		// further.
		if (cause instanceof ChildCancelledException) {
			return true;
		} else {
			// Every other cause, null included, cancels this scope.
			return this.cancelImpl$kotlinx_coroutines_core(cause);
		}
	}
}
