/*
 * Holds default values for remote settings as a string-keyed map that is filled when it is
 * constructed. Callers get one through builder, which runs their changes after these defaults are
 * set.
 */
package app.ads

/**
 * The private constructor means builder is the only way to create one.
 */
class RemoteDefaults private constructor() : HashMap<String, Any>() {
    init {
        setValue("google_consent_dialog", true)
        setValue("interstitial_timeout", 15L)
        setValue("appopen_timeout", 30L)
        setValue("splash_interstitial_timeout", 60L)
        setValue("splash_app_open_timeout", 60L)
        setValue("onboarding_interstitial_timeout", 30L)
        setValue("frequency_range", 3L)
        setValue("subscribe_enable", false)
        setValue("show_paywall_after_tutor_inters", true)

        setValue("on_resume_ad_clear_click_freq", true)
        setValue("viewable_ad_blocker_enable", false)
        setValue("notif_perm_page", "mainactivity")
        setValue("paywall_loading_timeout", 5L)
        setValue("app_open_enabled", true)
        setValue("splash_native_load_enable", true)
        setValue("app_open_enable_from_module", true)

        setValue("tutorial_launch_mode", "always")
        setValue("tutorial_native_enabled", false)
        setValue("tutorial_inters_enabled", true)
        setValue("tutorial_native_large_pages", "3")

        setValue("on_boarding_inters_enabled", true)

        setValue("on_boarding_user_input_enable", true)
        setValue("on_boarding_inters_enabled", true)
        // This value is stored as an Int, unlike the Long timeouts above, so code reading it must
        // cast to Int.
        setValue("on_boarding_auto_slide_duration", 5)

        setValue("notification_text", "")
        setValue("notification_enabled", true)
        setValue("notification_time_interval", 1L)
        setValue("notification_title", "")
    }

    /**
     * put replaces any existing value for the key, so a later call for a default key overrides
     * that default.
     */
    fun setValue(key: String, that: Any) {
        put(key, that)
    }

    companion object {
        // Builds a fresh set of defaults and lets the caller modify it.
        fun builder(modify: (RemoteDefaults) -> Unit): HashMap<String, Any> {
            val defaults = RemoteDefaults()
            // This runs after init has filled the map, so the caller's setValue calls take
            // priority over the defaults.
            modify.invoke(defaults)
            return defaults
        }
    }
}
