package app.flow.internal;

import kotlin.jvm.functions.Function2;

public abstract class FlowScopes {
	// Runs block undispatched inside a new scoped coroutine.
	public static final Object scope(Function2 block, fd.f_2 cont) {
		// The scope runs in the caller's context and takes cont as its continuation.
		ScopedFlowCoroutine coroutine = new ScopedFlowCoroutine(cont.getContext(), cont);
		Object result = Id.b_2.b(coroutine, coroutine, block);
		// Only for the gd.c_2.f() marker result is hd.h_2.c called with cont before the marker is
		// returned.
		if (result == gd.c_2.f()) {
			hd.h_2.c(cont);
		}

		return result;
	}
}
