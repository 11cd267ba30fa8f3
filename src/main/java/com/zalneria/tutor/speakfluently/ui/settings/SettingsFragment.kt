/*
 * Builds the settings screen, where each row either opens another screen or app, or changes a
 * stored setting, and most taps also log a Firebase Analytics event. Every listener is attached in
 * onCreateView on the freshly inflated binding. The consent row's visibility is decided later by
 * the AdMost consent callback. The subscription row's visibility is decided once, from a remote
 * flag and the stored purchase state. The notification switch starts from the saved preference and
 * writes back through NotificationPreferences.
 */
package com.zalneria.tutor.speakfluently.ui.settings

import admost.sdk.base.AdMost
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import consent.ConsentManager
import app.binding.SettingsFragmentBinding
import helpers.NavigationHelper
import helpers.RemoteConfig
import helpers.isActivityAlive
import helpers.isNetworkAvailable
import app.notification.NotificationPreferences
import resources.R
import review.InAppReview

class SettingsFragment : BaseFragment() {

    private var _binding: SettingsFragmentBinding? = null
    /**
     * Non-null view of _binding, which onCreateView sets; reading it before then throws.
     */
    val binding: SettingsFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        // True when the app is built debuggable, so the consent row stays reachable whatever
        // consent state the SDK reports.
        val isDebug =
            (requireActivity().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The consent entry is shown in debug builds or once a consent state is known
        AdMost.getInstance().setPrivacyConsentListener(activity) { s ->
            binding.consentLayout.visibility = if (isDebug || (s != null && s != "None")) {
                // Example: a release build that receives null or "None" hides the row, while any
                // other state string shows it.
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Both conditions must hold, so an active purchase still hides the row when the
        // "subscribe_enable" flag is off.
        if (RemoteConfig.isFeatureEnabled("subscribe_enable") && CoreSharedPreferences.purchaseIsActive) {
            binding.subsLayout.visibility = View.VISIBLE
        } else {
            binding.subsLayout.visibility = View.GONE
        }
        binding.backButton.setOnClickListener {
            // Skips navigation when the fragment is no longer attached, since findNavController
            // needs an attached fragment.
            if (isAdded) {
                findNavController().navigateUp()
            }
        }
        binding.consentLayout.setOnClickListener {
            if (isAdded) {
                val consentManager = ConsentManager
                consentManager.showConsentForm(
                    requireActivity(),
                    true
                ) { }
            }
            // The event is logged whether or not the form was shown.
            Firebase.analytics.logEvent("settings_consent", null)
        }
        binding.shareLayout.setOnClickListener {
            Firebase.analytics.logEvent("settings_share", null)
            shareApp()
        }
        binding.rateLayout.setOnClickListener {
            Firebase.analytics.logEvent("settings_rate", null)
            // The completion callback is empty, so the result of the review request is ignored.
            InAppReview.requestReview(this) { }
        }
        val switchNotification = binding.switchNotification
        // The switch shows the saved setting.
        switchNotification.isChecked = NotificationPreferences(requireContext()).isEnabled == true
        // Runs after the switch has toggled, so isChecked already holds the new value.
        switchNotification.setOnClickListener {
            Firebase.analytics.logEvent("settings_notify", null)
            val context = context
            // The new value is passed on only when a context exists and the network is available.
            if (context != null && isNetworkAvailable(context)) {
                NotificationPreferences.updateNotifications(
                    context,
                    switchNotification.isChecked
                )
            }
        }
        binding.licenseLayout.setOnClickListener {
            val activity = activity
            // The activity must be alive and a MainActivity before the menu can be opened on it.
            if (isActivityAlive(activity) && activity is MainActivity) {
                NavigationHelper.openMainMenu(activity as MainActivity)
            }
        }
        binding.subsLayout.setOnClickListener {
            // run returns the configured intent itself, and setPackage limits the subscriptions
            // page to the Play Store app.
            val intent = Intent(Intent.ACTION_VIEW).run {
                data =
                    Uri.parse("https://play.google.com/store/account/subscriptions")
                setPackage("com.android.vending")
                this
            }
            startActivity(intent)
        }
        return binding.root
    }

    /**
     * Sends the localized share text followed by the store link as plain text through the system
     * chooser, which has no title.
     */
    fun shareApp() {
        val sendIntent: Intent = Intent().apply {
            setAction(Intent.ACTION_SEND)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.str_share_app) + " https://play.google.com/store/apps/details?id=com.zalneria.tutor.speakfluently"
            )
            setType("text/plain")
        }
        startActivity(Intent.createChooser(sendIntent, null))
    }
}
