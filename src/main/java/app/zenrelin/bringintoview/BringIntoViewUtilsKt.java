/*
 * Chooses the requester that serves a node and converts a rect between two coordinate objects;
 * localRectOf is only an alias for computeLocalRect.
 */
package app.zenrelin.bringintoview;

import A0.p_2;

import C0.I0_2;
import C0.j_2;

import k0.h_2;

public abstract class BringIntoViewUtilsKt {
   public static final h_2 localRectOf(p_2 coordinates, p_2 sourceCoordinates, h_2 rect) {
      return computeLocalRect(coordinates, sourceCoordinates, rect);
   }

   // Returns null for a detached node; otherwise the provided requester, or a view-based one.
   public static final BringIntoViewRequester requesterOrNull(j_2 node) {
      BringIntoViewRequester requester;
      if (!node.u0().N1()) {
         requester = null;
      } else {
         // A requester found under requesterKey takes precedence. Otherwise a new anonymous
         // requester is built on each call, so results are not cached and are not identical across
         // calls.
         requester = (BringIntoViewRequester)I0_2.a(node, BringIntoViewLocals.requesterKey);
         if (requester == null) {
            requester = BringIntoViewAndroidKt.createRequester(node);
         }
      }

      return requester;
   }

   public static final h_2 computeLocalRect(p_2 coordinates, p_2 sourceCoordinates, h_2 rect) {
      // The false argument is fixed here for every caller; the rect is combined with the value
      // derived from both coordinate objects.
      return rect.q(coordinates.G(sourceCoordinates, false).j());
   }
}
