package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;


// Collector that hands each value to the wrapped suspending target.
public final class SuspendEmitter implements FlowCollector {
	/**
	 * The wrapped target that receives every emitted value.
	 */
	public final SendChannel delegate;

	public SuspendEmitter(SendChannel delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object emit(Object value, Continuation cont) {
		Object result = this.delegate.send(value, cont);
		// Only the COROUTINE_SUSPENDED marker result passes through; any other result from the
		// delegate becomes Unit.
		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}
}
