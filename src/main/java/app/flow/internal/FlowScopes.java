package app.flow.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlin.jvm.functions.Function2;

public abstract class FlowScopes {
	// Runs block undispatched inside a new scoped coroutine.
	public static final Object scope(Function2 block, Continuation cont) {
		// The scope runs in the caller's context and takes cont as its continuation.
		ScopedFlowCoroutine coroutine = new ScopedFlowCoroutine(cont.getContext(), cont);
		Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
		// Only for the COROUTINE_SUSPENDED marker result is probeCoroutineSuspended called with cont before the marker is
		// returned.
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			DebugProbesKt.probeCoroutineSuspended(cont);
		}

		return result;
	}
}
