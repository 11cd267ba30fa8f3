package ui

import androidx.fragment.app.Fragment

/** Base of the modules' plain fragments (conversation topic picker, teacher chat). */
abstract class BaseFragment : Fragment()
