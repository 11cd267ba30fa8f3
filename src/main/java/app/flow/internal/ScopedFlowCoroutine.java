package app.flow.internal;

// A ChildCancelledException from a child is reported as handled; other causes take the default path.
public final class ScopedFlowCoroutine extends Hd.z_2 {
	public ScopedFlowCoroutine(fd.j_2 context, fd.f_2 continuation) {
		super(context, continuation);
	}

	@Override
	public boolean O(Throwable cause) {
		// Claiming the cause as handled keeps a child's ChildCancelledException from going
		// further.
		if (cause instanceof ChildCancelledException) {
			return true;
		} else {
			// Every other cause, null included, is left to J.
			return this.J(cause);
		}
	}
}
