package featureui

import androidx.fragment.app.Fragment

/** The feature screen the fragment component can inject; it has no layout of its own. */
class FeatureFragment : Fragment()
