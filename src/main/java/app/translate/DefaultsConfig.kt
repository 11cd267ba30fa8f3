/*
 * Holds one map of default remote config values, built when the object is first accessed:
 * RemoteDefaults.builder hands a RemoteDefaults to populateDefaults, which fills it key by key.
 */
package app.translate

import app.ads.RemoteDefaults

object DefaultsConfig {
    // Default values for the remote config keys.
    private fun populateDefaults(defaults: RemoteDefaults) {
        defaults["admost_app_id"] =
            "YOUR_ADMOST_APP_ID"
        defaults["app_lovin_sdk_key"] =
            "YOUR_APPLOVIN_SDK_KEY"
        defaults["app_lovin_app_open_id"] = "YOUR_APPLOVIN_APP_OPEN_ID"
        defaults["app_lovin_interstitial_id"] = "YOUR_APPLOVIN_INTERSTITIAL_ID"
        defaults["applovin_reward_id"] = "YOUR_APPLOVIN_REWARD_ID"
        // Switch keys take Boolean values, while ids, keys and placements are Strings.
        defaults["app_lovin_interstitial_enabled"] = true
        defaults["applovin_rewarded_enabled"] = false
        defaults["adapty_placement_id"] = "placementcustom"
        defaults["show_paywall_after_tutor_inters"] = true
        defaults["subscribe_enable"] = true
        defaults["subscribe_api_key"] =
            "YOUR_SUBSCRIBE_API_KEY"
        defaults["Placement"] =
            "placement"
        defaults["aykonu_show_app_open_for_first_session_enabled"] = true
        defaults["notification_enabled"] = true
        defaults["s3_start_inters"] =
            true
        defaults["s3_start_home"] = true
        // Counts and intervals carry the L suffix, so these literals are Long values.
        defaults["rate_click_start"] = 5L
        defaults["rate_click_frequency"] = 11L
        defaults["module_inters_enable"] = true
        defaults["module_banner_enable"] = false
        defaults["module_native_enable"] = false
        defaults["module_m_rec_enable"] = true
        defaults["frequency_start_point"] = 0L
        defaults["frequency_range"] = 3L
        defaults["frequency_start_point_rate"] = 5L
        defaults["frequency_range_rate"] = 11L
        // Written without L, so this literal is an Int rather than a Long like the other numbers
        // here.
        defaults["interstitial_timeout"] = 15
        defaults["notification_time_interval"] = 24L
        defaults["exit_interstitial_enable"] = true
    }

    /**
     * Evaluated once during object initialization; the lambda's defaults parameter is the
     * RemoteDefaults that populateDefaults writes into.
     */
    val defaults: HashMap<String, Any> = RemoteDefaults.builder { defaults: RemoteDefaults ->
        populateDefaults(
            defaults
        )
    }
}
