// Stand-in for HighlightPro's Constraints (see HighlightPro): where the tips view sits.
package com.hyy.highlightpro.parameter

sealed class Constraints {
    object TopToBottomOfHighlight : Constraints()
    object BottomToTopOfHighlight : Constraints()
}
