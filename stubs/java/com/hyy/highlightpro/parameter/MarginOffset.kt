// Stand-in for HighlightPro's MarginOffset (see HighlightPro): gap between the target and the tips.
package com.hyy.highlightpro.parameter

data class MarginOffset(val start: Int = 0, val top: Int = 0, val end: Int = 0, val bottom: Int = 0)
