/*
 * Collects display settings for a library-list screen and hands them to LibsActivity. The with*
 * methods return the same instance so calls can be chained, and the set* methods only write
 * fields. buildIntent puts this whole object into the intent under "data" together with title,
 * edge-to-edge and search extras, and launch starts that intent. Several switches are kept twice:
 * a nullable Boolean read by getX that stays null until its setter runs, and a flag read by isX
 * that defaults to true.
 */
package lanvono

import android.content.Context
import android.content.Intent
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.ui.LibsActivity
import holder.LibsHolder
import holder.LibsUtils
import java.io.Serializable

class LanvoNoConfig : Serializable {

    companion object;

    private var showHeader = true
    private var showHeaderFlag = true
    private var sortComparator: Comparator<*>? = null
    private var autoDetect: Boolean? = null
    private var showLicense: Boolean? = null
    private var showDivider = true
    private var showVersion: Boolean? = null
    private var showDescription: Boolean? = null
    private var showNotices: Boolean? = null
    private var showAuthor: Boolean? = null
    private var libsProvider: LibsHolder? = null
    /**
     * Java serialization skips this field, so a copy rebuilt from the intent's "data" extra has it
     * null and getLibs must fall back to libsProvider.
     */
    @Transient
    private var libs: Libs? = null

    private var aboutAppName: String? = null
    private var versionPrefix: String = ""
    private var aboutDescription: String? = null
    private var aboutVersion: String? = null
    private var aboutSpecialText: String? = null
    private var aboutTextSuffix: String? = null
    private var aboutSpecialTitle: String? = null
    private var activityTitle: String? = null
    private var aboutIcon: String? = null
    private var edgeToEdge: Boolean = false
    private var searchEnabled: Boolean = false
    /**
     * These flags mirror the nullable fields above: before any setter runs, isAutoDetect reports
     * true while getAutoDetect reports null.
     */
    private var autoDetectFlag = true
    private var showLicenseFlag = true
    private var showVersionFlag = true
    private var showNoticesFlag = true
    private var showAuthorFlag = true
    private var showDescriptionFlag = true
    private var libraryStyle: String? = null
    private var useAppIcon = false

    fun withActivityTitle(activityTitle: String): LanvoNoConfig = apply { this.activityTitle = activityTitle }
    fun withEdgeToEdge(enabled: Boolean): LanvoNoConfig = apply { this.edgeToEdge = enabled }
    /**
     * Goes through setLibsProvider, so the libraries are stored wrapped in libsProvider rather
     * than in libs.
     */
    fun withLibs(libraries: Libs): LanvoNoConfig = apply { setLibsProvider(libraries) }
    fun withShowHeader(show: Boolean): LanvoNoConfig = apply { showHeader = show }
    fun withAutoDetect(autoDetect: Boolean): LanvoNoConfig = apply { setAutoDetect(autoDetect) }
    fun withSearchEnabled(enabled: Boolean): LanvoNoConfig = apply { searchEnabled = enabled }
    fun withShowLicense(show: Boolean): LanvoNoConfig = apply { setShowLicense(show) }

    /**
     * The title extra is only added when activityTitle is non-null, while the two Boolean extras
     * are always added and are false unless changed.
     */
    fun buildIntent(ctx: Context): Intent {
        return Intent(ctx, LibsActivity::class.java).apply {
            putExtra("data", this@LanvoNoConfig)
            activityTitle?.let { putExtra("ABOUT_LIBRARIES_TITLE", it) }
            putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", edgeToEdge)
            putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", searchEnabled)
        }
    }

    fun setLibraryStyle(style: String?) { libraryStyle = style }
    fun setAboutAppName(name: String?) { aboutAppName = name }
    fun setAboutDescription(description: String?) { aboutDescription = description }
    fun setAboutVersion(version: String?) { aboutVersion = version }
    fun setAboutIcon(icon: String?) { aboutIcon = icon }
    fun setAboutSpecialText(text: String?) { aboutSpecialText = text }
    fun setAboutSpecialTitle(title: String?) { aboutSpecialTitle = title }
    fun setAboutTextSuffix(suffix: String?) { aboutTextSuffix = suffix }
    /**
     * Each setter here writes the nullable value and its flag together, so after
     * setShowAuthor(false) both getShowAuthor and isShowAuthor give false.
     */
    fun setShowVersion(show: Boolean) { showVersion = show; showVersionFlag = show }
    fun setShowDescription(show: Boolean) { showDescription = show; showDescriptionFlag = show }
    fun setShowNotices(show: Boolean) { showNotices = show; showNoticesFlag = show }
    fun setShowAuthor(show: Boolean) { showAuthor = show; showAuthorFlag = show }

    /**
     * A null provider clears any stored provider instead of keeping the old one.
     */
    fun setLibsProvider(provider: Libs?) {
        libsProvider = provider?.let { LibsUtils.wrap(it) }
    }

    /**
     * Returns libs when present, otherwise the unwrapped provider, otherwise null; after
     * withLibs(x) with libs unset, the result comes from LibsUtils.unwrap.
     */
    fun getLibs(): Libs? = libs ?: libsProvider?.let { LibsUtils.unwrap(it) }

    fun setAutoDetect(enabled: Boolean) { autoDetect = enabled; autoDetectFlag = enabled }
    fun setShowLicense(show: Boolean) { showLicense = show; showLicenseFlag = show }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed when ctx is not an Activity, such as an
     * application context.
     */
    fun launch(ctx: Context) {
        val intent = buildIntent(ctx)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    fun getLibraryStyle(): String? = libraryStyle
    fun getAboutAppName(): String? = aboutAppName
    fun getAboutDescription(): String? = aboutDescription
    fun getAboutVersion(): String? = aboutVersion
    fun getAboutIcon(): String? = aboutIcon
    fun getAboutSpecialText(): String? = aboutSpecialText
    fun getAboutSpecialTitle(): String? = aboutSpecialTitle
    fun getAboutTextSuffix(): String? = aboutTextSuffix
    fun isUseAppIcon(): Boolean = useAppIcon
    fun isShowVersion(): Boolean = showVersionFlag
    fun isShowDescription(): Boolean = showDescriptionFlag
    fun isShowNotices(): Boolean = showNoticesFlag
    fun isShowAuthor(): Boolean = showAuthorFlag
    fun getVersionPrefix(): String = versionPrefix
    fun getSortComparator(): Comparator<*>? = sortComparator
    fun getShowVersion(): Boolean? = showVersion
    fun getShowDescription(): Boolean? = showDescription
    fun getShowNotices(): Boolean? = showNotices
    fun getShowAuthor(): Boolean? = showAuthor
    fun getAutoDetect(): Boolean? = autoDetect
    fun isAutoDetect(): Boolean = autoDetectFlag
    fun isShowHeader(): Boolean = showHeader
    fun isShowDivider(): Boolean = showDivider
    fun isShowLicense(): Boolean = showLicenseFlag
    fun getShowLicense(): Boolean? = showLicense
}
