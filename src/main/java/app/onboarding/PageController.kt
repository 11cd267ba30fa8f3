package app.onboarding

/** Drives one onboarding page: filled once bound, then told its scroll offset (0 when centred). */
interface PageController {
    fun onBind()
    fun onProgress(progress: Float)
}
