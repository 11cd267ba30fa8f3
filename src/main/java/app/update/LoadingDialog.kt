/*
 * Full-screen, non-cancelable dialog that steps an update flow through four ViewFlipper pages:
 * idle (0), the page set by showProgress (1), a timed Lottie progress animation (2) and a confirm
 * page (3). Callers create it through show(), then switch pages with the show methods and
 * startProgressAnimation, passing the callbacks that the two buttons or the animation's end will
 * run. One ValueAnimator is held at a time and is cancelled when a new run starts, on showConfirm
 * and on dismiss.
 */
package app.update

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.binding.UpdateDialogBinding
import app.res.StyleIds

class LoadingDialog(context: Context) : Dialog(context, StyleIds.WeLearnLanguage_FullScreenDialog) {

    /**
     * Set in onCreate, which Dialog runs on the first show(); the page methods read it, so calling
     * them before show() throws.
     */
    private lateinit var binding: UpdateDialogBinding
    private var animator: ValueAnimator? = null
    /**
     * Both callbacks stay null until showProgress or showConfirm stores them, so the update button
     * does nothing and OK only dismisses.
     */
    private var onUpdate: (() -> Unit)? = null
    private var onOk: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = UpdateDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            // A transparent background, no window animations and drawing behind the system bars
            // with light bar icons let the layout fill the whole screen.
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            setWindowAnimations(0)
            WindowCompat.setDecorFitsSystemWindows(this, false)
            WindowInsetsControllerCompat(this, decorView).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }
        setCancelable(false) // Prevent dismissal via back press
        binding.btnUpdateNow.setOnClickListener { view -> onPrimaryClick(view) }
        binding.btnOk.setOnClickListener { view -> onSecondaryClick(view) }
    }

    private fun onPrimaryClick(view: View?) {
        onUpdate?.invoke()
    }

    private fun onSecondaryClick(view: View?) {
        onOk?.invoke()
        dismiss()
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator's value runs from 0 to 100, so 50 becomes Lottie progress 0.5.
        val frameNumber = animation.animatedValue as Int
        val maxFrames = 100f
        binding.lottieProgress.progress = frameNumber / maxFrames
    }

    override fun dismiss() {
        animator?.cancel()
        super.dismiss()
    }

    fun showProgress(onUpdate: () -> Unit) {
        this.onUpdate = onUpdate
        binding.viewFlipper.displayedChild = 1
    }

    fun showIdle() {
        binding.viewFlipper.displayedChild = 0
    }

    fun showConfirm(onOk: () -> Unit) {
        // Stops a running progress animation so it no longer drives the Lottie view behind the
        // confirm page.
        animator?.cancel()
        this.onOk = onOk
        binding.viewFlipper.displayedChild = 3
    }

    fun startProgressAnimation(onComplete: () -> Unit) {
        binding.viewFlipper.displayedChild = 2

        // Cancels any earlier run so only one animator updates the view.
        animator?.cancel()

        animator = ValueAnimator.ofInt(0, 100).apply {
            // Over this linear 7000 ms run, progress rises by about 0.1 every 700 ms, and
            // onComplete fires at the end.
            duration = 7000
            interpolator = LinearInterpolator()
            addUpdateListener { onAnimationUpdate(it) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) = onComplete()
            })
            start()
        }
    }

    companion object {
        fun show(context: Context): LoadingDialog {
            return LoadingDialog(context).apply { show() }
        }
    }
}
