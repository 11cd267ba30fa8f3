/*
 * Holds int identifiers for raw assets, sorted by name, with values that rise strictly from
 * 2131951616 to 2131951665 and leave gaps between many neighbours. Like the other id tables, the
 * fields are non-final statics on an abstract class and are read as, for example, RawIds.splash.
 */
package app.res;

public abstract class RawIds {
	public static int aboutlibraries = 2131951616;
	public static int home_tutorial_lottie_start = 2131951629;
	public static int home_tutorial_onboarding_lottie_fox = 2131951630;
	public static int ic_lottie_practice_language = 2131951631;
	public static int lingua_master_splash_load = 2131951634;
	/**
	 * RawIds.loading (2131951638) and ViewIds.loading (2131362715) share a name but not a value,
	 * so using the bare name after statically importing both classes would not compile.
	 */
	public static int loading = 2131951638;
	public static int lottie_ai_teacher = 2131951640;
	public static int lottie_fast_repeat_counter = 2131951642;
	public static int lottie_fox_confetti = 2131951643;
	public static int lottie_fox_default = 2131951644;
	public static int lottie_fox_letsbegin = 2131951645;
	public static int lottie_fox_letsgo = 2131951646;
	public static int lottie_no_content = 2131951648;
	public static int lottie_onbaording_start = 2131951649;
	public static int lottie_onboarding_next = 2131951650;
	public static int lottie_splash_loading = 2131951651;
	public static int onboarding_lottie2 = 2131951655;
	public static int onboarding_lottie_1 = 2131951656;
	public static int onboarding_lottie_3 = 2131951657;
	public static int onboarding_lottie_start = 2131951658;
	public static int percent = 2131951659;
	public static int splash = 2131951663;
	public static int splash_bottom = 2131951664;
	public static int splash_loading = 2131951665;
}
