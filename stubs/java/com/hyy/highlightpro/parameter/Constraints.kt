// Stand-in for HighlightPro's Constraints (see HighlightPro): where the tips view sits.
package com.hyy.highlightpro.parameter

sealed class Constraints {
    object TopToBottomOfHighlight : Constraints()
    object BottomToTopOfHighlight : Constraints()
    object StartToStartOfHighlight : Constraints()
    object EndToEndOfHighlight : Constraints()

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
