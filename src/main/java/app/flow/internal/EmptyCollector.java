package app.flow.internal;

// Continuation with the empty context that ignores every result.
public final class EmptyCollector implements fd.f_2 {
	public static final EmptyCollector INSTANCE = new EmptyCollector();
	public static final fd.j_2 EMPTY_CONTEXT;

	@Override
	public fd.j_2 getContext() {
		return EMPTY_CONTEXT;
	}

	@Override
	public void resumeWith(Object result) {
	}

	static {
		// The same context instance is returned on every call.
		EMPTY_CONTEXT = fd.k_2.a;
	}
}
