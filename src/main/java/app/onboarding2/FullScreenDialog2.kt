/*
 * Full-screen dialog whose only action, the home button, dismisses it; it reports no result to the
 * caller.
 */
package app.onboarding2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.binding.DialogAllWordsLearnedBinding
import app.res.StyleIds

class FullScreenDialog2(context: Context) :
    Dialog(context, StyleIds.WeLearnLanguage_FullScreenDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogAllWordsLearnedBinding.inflate(layoutInflater)
        // 设置布局
        setContentView(binding.root)

        binding.home.setOnClickListener {
            dismiss()
        }
    }
}
