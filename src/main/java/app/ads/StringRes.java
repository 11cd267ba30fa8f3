package app.ads;

import com.zalneria.tutor.speakfluently.R;

/**
 * String resource ids used by the ads and paywall glue, taken from the generated R.
 */
public abstract class StringRes {
	public static int houston_have_a_problem = R.string.houston_have_a_problem;
	public static int library_core_subs_restored = R.string.library_core_subs_restored;
	public static int library_core_subs_not_found = R.string.library_core_subs_not_found;
}
