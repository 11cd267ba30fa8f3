/*
 * Static entry points that forward the node, rect and continuation unchanged to
 * BringIntoViewRequests.
 */
package app.zenrelin.bringintoview;

import C0.j_2;

import k0.h_2;

import kotlin.coroutines.Continuation;

public abstract class BringIntoViewSuspendKt {
   public static final Object bringIntoView(j_2 node, h_2 rect, Continuation continuation) {
      return BringIntoViewRequests.bringIntoView(node, rect, continuation);
   }

   /**
    * The mask and marker are passed through untouched; how they choose defaults is decided by
    * BringIntoViewRequests.
    */
   public static Object bringIntoViewWithDefaults(j_2 node, h_2 rect, Continuation continuation, int mask, Object marker) {
      return BringIntoViewRequests.bringIntoViewWithDefaults(node, rect, continuation, mask, marker);
   }
}
