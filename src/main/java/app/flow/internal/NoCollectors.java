package app.flow.internal;

public abstract class NoCollectors {
	/**
	 * One shared zero-length array; being empty, it can be handed out without copying.
	 */
	public static final fd.f_2[] EMPTY = new fd.f_2[0];
}
