package app.language.selection

import androidx.fragment.app.Fragment

/**
 * Base of the language sheet's pages (native language, learning language, saved languages): they
 * share the sheet's state through the activity's language.sheet.LanguageViewModel.
 */
abstract class BaseFragment : Fragment()
