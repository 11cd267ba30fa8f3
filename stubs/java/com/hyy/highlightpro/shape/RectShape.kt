// Stand-in for the HighlightPro tooltip library (com.hyy.highlightpro), which Maven Central does
// not serve.
package com.hyy.highlightpro.shape

/** A rounded rectangle cut around the highlighted view (corner radii and blur, in pixels). */
class RectShape(val rx: Float = 0f, val ry: Float = 0f, val blurRadius: Float = 0f)
