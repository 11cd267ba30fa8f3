package app.flow.internal;

public final class IntStateCounter extends Fd.C_2 implements Fd.L_2 {
	public IntStateCounter(int initial) {
		// Starts with the given value as its only entry.
		super(1, Integer.MAX_VALUE, Ed.a_2.DROP_OLDEST);
		a(initial);
	}

	@Override
	public Integer getValue() {
		synchronized(this) {
			return ((Number)this.L()).intValue();
		}
	}

	// Adds delta to the current value under the lock.
	public final boolean add(int delta) {
		synchronized(this) {
			// The read and the write share one lock, so concurrent add calls do not lose updates
			// to each other; the int sum wraps on overflow.
			return this.a(((Number)this.L()).intValue() + delta);
		}
	}
}
