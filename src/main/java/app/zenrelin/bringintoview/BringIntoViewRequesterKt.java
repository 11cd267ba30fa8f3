/*
 * Finds a node's requester by delegating to requesterOrNull, so it is null in the same cases.
 */
package app.zenrelin.bringintoview;

import C0.j_2;

public abstract class BringIntoViewRequesterKt {
   public static final BringIntoViewRequester findRequester(j_2 node) {
      return BringIntoViewUtilsKt.requesterOrNull(node);
   }
}
