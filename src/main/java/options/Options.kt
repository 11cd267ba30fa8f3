package options

/**
 * Display options handed along with a screen's callbacks; default() gives a fresh instance for
 * each set of callbacks.
 */
class Options {
    companion object {
        fun default(): Options = Options()
    }
}
