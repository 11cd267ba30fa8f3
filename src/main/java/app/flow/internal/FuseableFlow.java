/*
 * Flow that can be fused with a context, capacity and overflow policy; DefaultImpls supplies the
 * defaults for omitted arguments.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FuseableFlow extends Flow {
	Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

	// Fills in default arguments for the bits set in mask.
	abstract class DefaultImpls {
		public static Flow fuse$default(FuseableFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, Object superCall) {
			if (superCall != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
			} else {
				// Each mask bit replaces one argument: 1 the context, 2 the capacity, 4 the
				// overflow. For mask 6 the given context is kept, capacity becomes -3 and overflow
				// becomes SUSPEND.
				if ((mask & 1) != 0) {
					context = EmptyCoroutineContext.INSTANCE;
				}

				if ((mask & 2) != 0) {
					capacity = -3;
				}

				if ((mask & 4) != 0) {
					onBufferOverflow = BufferOverflow.SUSPEND;
				}

				return flow.fuse(context, capacity, onBufferOverflow);
			}
		}
	}
}
