package app.flow.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;


// Collector that drops every value.
public final class IgnoringCollector implements FlowCollector {
	public static final IgnoringCollector INSTANCE = new IgnoringCollector();

	@Override
	public Object emit(Object value, Continuation cont) {
		// Neither value nor cont is used; every call returns Unit at once.
		return Unit.INSTANCE;
	}
}
