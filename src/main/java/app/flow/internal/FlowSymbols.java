/*
 * Three separate Symbol markers whose names serve only as debug labels.
 */
package app.flow.internal;

import kotlinx.coroutines.internal.Symbol;

public abstract class FlowSymbols {
	public static final Symbol NULL_SYMBOL = new Symbol("NULL");
	public static final Symbol UNINITIALIZED_SYMBOL = new Symbol("UNINITIALIZED");
	public static final Symbol DONE_SYMBOL = new Symbol("DONE");
}
