/*
 * Suspend-style contract: the Object result follows the Kotlin continuation convention, and the
 * view-backed implementation returns Unit immediately.
 */
package app.zenrelin.bringintoview;

import A0.p_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface BringIntoViewRequester {
   Object bringIntoView(p_2 localCoordinates, Function0 rect, Continuation continuation);
}
