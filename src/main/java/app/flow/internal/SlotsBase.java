/*
 * Abstract slot operations: try to allocate a slot, or snapshot its continuations.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

public abstract class SlotsBase {
	public abstract Continuation[] snapshotSlots(Object slot);

	public abstract boolean tryAllocate(Object slot);
}
