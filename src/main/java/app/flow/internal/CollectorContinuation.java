package app.flow.internal;

// Forwards results to the wrapped continuation while reporting its own context.
public final class CollectorContinuation implements fd.f_2, hd.e_2 {
	public final fd.f_2 collector;
	public final fd.j_2 context;

	public CollectorContinuation(fd.f_2 collector, fd.j_2 context) {
		this.collector = collector;
		this.context = context;
	}

	@Override
	public hd.e_2 getCallerFrame() {
		fd.f_2 cont = this.collector;
		// Returns null when the wrapped continuation is not an hd.e_2, which ends the frame chain
		// at this object.
		return cont instanceof hd.e_2 ? (hd.e_2)cont : null;
	}

	@Override
	public fd.j_2 getContext() {
		// Reports the context passed in, not the wrapped continuation's own.
		return this.context;
	}

	@Override
	public void resumeWith(Object result) {
		this.collector.resumeWith(result);
	}
}
