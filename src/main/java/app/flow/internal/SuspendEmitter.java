package app.flow.internal;

import Zc.K_2;

// Collector that hands each value to the wrapped suspending target.
public final class SuspendEmitter implements Fd.f_2 {
	/**
	 * The wrapped target that receives every emitted value.
	 */
	public final Ed.z_2 delegate;

	public SuspendEmitter(Ed.z_2 delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object emit(Object value, fd.f_2 cont) {
		Object result = this.delegate.b(value, cont);
		// Only the gd.c_2.f() marker result passes through; any other result from the delegate
		// becomes K_2.a.
		return result == gd.c_2.f() ? result : K_2.a;
	}
}
