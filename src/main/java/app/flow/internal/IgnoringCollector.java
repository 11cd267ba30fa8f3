package app.flow.internal;

import Zc.K_2;

// Collector that drops every value.
public final class IgnoringCollector implements Fd.f_2 {
	public static final IgnoringCollector INSTANCE = new IgnoringCollector();

	@Override
	public Object emit(Object value, fd.f_2 cont) {
		// Neither value nor cont is used; every call returns K_2.a at once.
		return K_2.a;
	}
}
