package app.onboarding

import android.view.View

/** One onboarding page: its layout and, optionally, what binds the inflated view and follows its scroll. */
class PageItem(val layoutRes: Int, val controllerFactory: ((View) -> PageController)?)
