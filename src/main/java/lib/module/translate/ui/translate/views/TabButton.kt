/*
 * A FrameLayout that inflates a title-and-image-button layout into itself and exposes both child
 * views. Through Checkable it reports a fixed checked state.
 */
package lib.module.translate.ui.translate.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import translate.R

class TabButton : FrameLayout, Checkable {

    lateinit var tabTitle: TextView
    lateinit var tabButton: ImageButton

    /**
     * Only these two constructors exist, and both take attrs, so the view comes from XML or an
     * explicit AttributeSet. Each calls initViews, so the lateinit fields are set before any use.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    // The checked state is fixed: always checked, and setChecked/toggle do nothing.
    override fun isChecked(): Boolean {
        return true
    }

    override fun setChecked(checked: Boolean) {

    }

    override fun toggle() {

    }

    fun initViews() {
        val view = inflate(context, R.layout.image_button_with_text, this)
        tabTitle = view.findViewById<TextView>(R.id.tv_tab_title)
        tabButton = view.findViewById<ImageButton>(R.id.ib_tab_btn)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
    }


}
