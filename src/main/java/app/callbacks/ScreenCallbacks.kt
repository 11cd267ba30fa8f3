package app.callbacks

import options.Options

/**
 * Optional callbacks together with the [Options] they are used with.
 */
class ScreenCallbacks(
    val onShow: (() -> Unit)? = null,
    var options: Options = Options.default(),
    var onConfirm: (() -> Unit)? = null,
    var onCancel: (() -> Unit)? = null,
    var onDismiss: (() -> Unit)? = null,
    var onNeutral: (() -> Unit)? = null,

    var onRetry: (() -> Unit)? = null,
)
