/*
 * Pairs a synchronous rect conversion with a suspend-style call that takes a lazily supplied rect
 * and a continuation.
 */
package app.zenrelin.bringintoview;

import k0.h_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface BringIntoViewResponder {
   h_2 calculateRectForParent(h_2 localRect);

   Object bringChildIntoView(Function0 localRect, Continuation continuation);
}
