package app.flow.internal;

public abstract class FlowSymbols {
	/**
	 * Three distinct instances, so an identity check tells them apart.
	 */
	public static final Hd.D_2 NULL_SYMBOL = new Hd.D_2("NULL");
	public static final Hd.D_2 UNINITIALIZED_SYMBOL = new Hd.D_2("UNINITIALIZED");
	public static final Hd.D_2 DONE_SYMBOL = new Hd.D_2("DONE");
}
