// Stand-in for HighlightPro's RectShape (see HighlightPro): the rounded hole around the target.
package com.hyy.highlightpro.shape

open class RectShape(val rx: Float = 0f, val ry: Float = 0f, val blurRadius: Float = 0f)
