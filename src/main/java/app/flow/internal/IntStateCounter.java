/*
 * Int state flow: a replay of one keeps the latest value, which getValue reads and add replaces
 * under the flow's lock.
 */
package app.flow.internal;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

public final class IntStateCounter extends SharedFlowImpl implements StateFlow {
	public IntStateCounter(int initial) {
		super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
		tryEmit(initial);
	}

	@Override
	public Integer getValue() {
		synchronized(this) {
			return ((Number)this.getLastReplayedLocked()).intValue();
		}
	}

	// Adds delta to the current value under the lock.
	public final boolean add(int delta) {
		synchronized(this) {
			// The read and the emit share one lock, so from 5, add(-2) emits 3; int overflow wraps
			// around.
			return this.tryEmit(((Number)this.getLastReplayedLocked()).intValue() + delta);
		}
	}
}
