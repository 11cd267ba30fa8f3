/*
 * Adapts bring-into-view requests to Android views. createRequester returns a requester that looks
 * up a View for the node, gets a rect from the supplier, combines it with a value taken from the
 * coordinates, converts it with toRect and hands it to requestRectangleOnScreen.
 */
package app.zenrelin.bringintoview;

import A0.p_2;
import A0.q_2;

import C0.j_2;
import C0.l_2;

import k0.h_2;

import kotlin.Unit;

import android.graphics.Rect;
import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public abstract class BringIntoViewAndroidKt {
   public static final Rect toAndroidRect(h_2 rect) {
      Rect androidRect = toRect(rect);
      return androidRect;
   }

   public static final BringIntoViewRequester createRequester(j_2 node) {
      return new BringIntoViewRequester() {
         @Override
         public Object bringIntoView(p_2 localCoordinates, Function0 rect, Continuation continuation) {
            // The view lookup and the offset both run before the supplier's result is checked, so
            // they happen even when no rect is produced.
            View view = l_2.a(node);
            long viewportOffset = q_2.e(localCoordinates);
            h_2 childRect = (h_2)rect.invoke();
            h_2 offsetRect = childRect != null ? childRect.q(viewportOffset) : null;
            if (offsetRect != null) {
               // Passing false as the second argument allows the platform to scroll in an animated
               // way.
               view.requestRectangleOnScreen(BringIntoViewAndroidKt.toAndroidRect(offsetRect), false);
            }

            // The continuation is ignored and nothing suspends, so the call completes at once with
            // Unit whether or not a rect was requested.
            return Unit.INSTANCE;
         }
      };
   }

   public static final Rect toRect(h_2 rect) {
      // Each edge is truncated toward zero by the cast, so 10.7 becomes 10 and -3.5 becomes -3.
      return new Rect((int)rect.f(), (int)rect.i(), (int)rect.g(), (int)rect.c());
   }
}
