/*
 * Shared empty Continuation array; having zero length, it has no elements to change.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

public abstract class NoCollectors {
	public static final Continuation[] EMPTY = new Continuation[0];
}
