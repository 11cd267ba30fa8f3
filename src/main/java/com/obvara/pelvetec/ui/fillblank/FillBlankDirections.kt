package com.obvara.pelvetec.ui.fillblank

import B3.a_2
import B3.i0_2
import res.IdRes

abstract class FillBlankDirections {

    companion object {
        /**
         * Takes no arguments; only the action ID is passed.
         */
        fun toRewriteFragment(): i0_2 = a_2(
            IdRes.listening_practice_action_listening_practice_fillblankfragment_to_listening_practice_rewritefragment,
        )
    }
}
