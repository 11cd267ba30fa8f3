package app.flow.internal;

public interface FuseableFlow extends Fd.e_2 {
	Fd.e_2 fuse(fd.j_2 context, int capacity, Ed.a_2 onBufferOverflow);

	// Fills in default arguments for the bits set in mask.
	abstract class DefaultImpls {
		public static Fd.e_2 fuse$default(FuseableFlow flow, fd.j_2 context, int capacity, Ed.a_2 onBufferOverflow, int mask, Object superCall) {
			// Any non-null superCall is rejected before defaults are applied.
			if (superCall != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
			} else {
				// Each mask bit replaces one argument. For example, mask 6 keeps the given context
				// but uses capacity -3 and SUSPEND.
				if ((mask & 1) != 0) {
					context = fd.k_2.a;
				}

				if ((mask & 2) != 0) {
					capacity = -3;
				}

				if ((mask & 4) != 0) {
					onBufferOverflow = Ed.a_2.SUSPEND;
				}

				// Unmasked arguments are passed through unchanged.
				return flow.fuse(context, capacity, onBufferOverflow);
			}
		}
	}
}
