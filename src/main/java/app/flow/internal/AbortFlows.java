package app.flow.internal;

public abstract class AbortFlows {
	// Rethrows the abort unless it belongs to the given owner.
	public static final void checkOwnership(AbortFlowException e, Object owner) {
		// Compares by identity; a different owner, even an equal one, rethrows the same exception.
		if (e.owner != owner) {
			throw e;
		}
	}
}
