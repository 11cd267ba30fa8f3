/*
 * Hosts the conversation module as an activity that reads its setup from intent extras written by
 * start and draws edge to edge. It applies system-bar insets to its layout. Screens inside run
 * through a NavHostFragment, and the back button pops its back stack or finishes the activity when
 * nothing is left to pop. Leaving the conversation screen also clears the stored messages and sets
 * conversationShown. Fragments read the public fields, and updateTtsAvailability records whether
 * text-to-speech lacks the chosen language.
 */
package com.velberel.module.libraryconversationlingo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.widget.ImageView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import app.ads.R as AdsR
import com.velberel.module.libraryconversationlingo.models.Conversation
import app.analytics.AnalyticsTracker
import app.lingo.BaseActivity
import app.navigation.WindowConfig
import com.velberel.module.libraryconversationlingo.databinding.ConversationLingoBinding
import com.helper.ads.library.core.utils.ConfigKeys
import java.util.Locale

class ConversationLingo : BaseActivity() {


    /**
     * Read from the extras on first access, and null when there are no extras or no parcel under
     * that key; BundleCompat gives the typed lookup across API levels.
     */
    private val configKeysLazy: ConfigKeys? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(),
            ConfigKeys::class.java) }
    }

    val configKeys: ConfigKeys? get() = configKeysLazy
    private lateinit var binding: ConversationLingoBinding
    /**
     * Public shared state that the back button resets when leaving the conversation screen.
     */
    var messages = emptyList<Conversation>()
    var conversationShown = false
    private var navController: AppBarConfiguration? = null
    private var projectId : String? = null
    var categoryName: String? = null
    var langCode: String? = null

    var languageUnavailable : Boolean = false
        private set


    /**
     * Sets languageUnavailable to true when the engine reports missing data or an unsupported
     * language, and to false for any other result; a null engine or code leaves the flag
     * unchanged.
     */
    fun updateTtsAvailability(textToSpeech: TextToSpeech?, langCode: String?) {
        if (textToSpeech != null && langCode != null) {
            // The code is parsed as a language tag, such as "es" or "pt-BR".
            val availability = textToSpeech.isLanguageAvailable(Locale.forLanguageTag(langCode))
            val shouldShow = availability == TextToSpeech.LANG_MISSING_DATA || availability == TextToSpeech.LANG_NOT_SUPPORTED

            if (languageUnavailable != shouldShow) {
                languageUnavailable = shouldShow
            }
        }
    }
    var toolbarImage : ImageView? = null
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        val lightScrim = ContextCompat.getColor(this,
            AdsR.color.snackbar_background_color
        )

        // Called before super.onCreate, it makes the status bar transparent and gives the
        // navigation bar a scrim colour, the same in light and dark themes.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
            Color.TRANSPARENT,
            Color.TRANSPARENT
        ),
            navigationBarStyle = SystemBarStyle.auto(
            lightScrim,
            lightScrim
        ))
        super.onCreate(savedInstanceState)

        WindowConfig.configure(this)
        // The contrast switch exists from API 29, and turning it off stops the system drawing its
        // own scrim over the scrim chosen above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false)
        }

        // The divider colour can be set only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.TRANSPARENT
        }

        // Dark status bar icons
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        binding = ConversationLingoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbarImage = binding.toolbarImage
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // The root takes only the side insets, the container gets the top inset, and no bottom
            // inset is applied here.
            v.setPadding(systemBars.left, 0, systemBars.right, 0)

            // Navbar container spacing
            binding.container.setPadding(
                binding.container.paddingLeft,
                systemBars.top,
                binding.container.paddingRight,
                binding.container.paddingBottom
            )
            windowInsets
        }

        // These return null when absent; start writes all of them, with projectId possibly null.
        projectId = intent.getStringExtra("projectId")
        categoryName = intent.getStringExtra("categoryName")
        langCode = intent.getStringExtra("langCode")

        // Needs the content view, so it must follow setContentView. The host fragment already
        // holds its controller here, while its view (where findNavController looks) comes later.
        val hostController = (supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_conversation_lingo) as NavHostFragment).navController
        // The fallback listener returns false, so an up action with no further up destination is
        // reported as not handled.
        navController = AppBarConfiguration.Builder(hostController.graph)
            .setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()

        binding.backButton.setOnClickListener {
            // On any screen other than ConversationFragment, or with no current destination, it
            // only pops; on that screen it also resets the shared conversation state first.
            if(hostController.currentDestination == null || hostController.currentDestination!!.id != R.id.ConversationFragment){
                if (!hostController.popBackStack()) {
                    finish()  // Finish the activity if no backstack navigation is possible
                }
            }else{
                conversationShown = true
                messages = emptyList()
                if (!hostController.popBackStack()) {
                    finish()  // Finish the activity if no backstack navigation is possible
                }
            }
        }
        // Analytics is logged only when a project id was passed in.
        projectId?.let {
            AnalyticsTracker.logProject(it)
        }
    }

    companion object {
        // The topic keys of the conversation content, as the topic picker lists them.
        private val CATEGORY_KEYS = listOf(
            "introduction_basics", "travel_planning", "classroom", "travel_directions",
            "times_and_dates", "number_and_money", "colors", "shopping", "weather_daily",
            "transport", "general_questions", "numbers", "kitchen_and_cooking", "feelings",
            "education", "hobbies_selection", "hobbies_interests", "communication",
            "common_expressions", "family_roles", "accommodations", "entertainment",
            "family_social", "technology", "science", "sports_activities", "greeting",
            "questions_words", "sports_interests", "social_media", "internet_hosting", "jobs",
            "internet_support", "weather_climate", "street_life"
        )

        /** A topic to open the module with, picked at random. */
        fun randomCategory(): String = CATEGORY_KEYS.random()

        /**
         * Opens the module with its setup as extras; when projectId is left null, onCreate reads
         * null back and logs nothing.
         */
        fun start(
            activity: Activity,
            configKeys: ConfigKeys,
            categoryName: String,
            langCode: String,
            projectId: String? = null
        ) {
            val intent = Intent(activity, ConversationLingo::class.java).apply {
                putExtra(ConfigKeys.CREATOR.extraKey(), configKeys)
                putExtra("projectId", projectId)
                putExtra("categoryName", categoryName)
                putExtra("langCode", langCode)
            }
            activity.startActivity(intent)
        }
    }

}
