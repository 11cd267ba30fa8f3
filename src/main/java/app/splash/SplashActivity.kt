/*
 * Base splash screen: a non-null view from createCustomView replaces everything else and skips the
 * ad load and the standard layout. Otherwise, a theme chosen by the remote "splash_theme" value is
 * applied, an ad load is started, and the standard layout shows the logo from getSplashImage and
 * the title from getSplashText.
 */
package app.splash

import android.os.Bundle
import app.ads.AdResources
import app.ads3.AdsLoader
import app.base.BaseActivity
import app.navigation.RemoteConfig
import app.splash.databinding.SplashBinding
import app.splash.res.SplashStyleIds

abstract class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customView = createCustomView()
        if (customView != null) {
            setContentView(customView)
            return
        } else {
            val id: Int? = when (RemoteConfig.instance.getString("splash_theme")) {
                "blue" -> SplashStyleIds.AyKonu_Splash_Blue
                "light_green" -> SplashStyleIds.AyKonu_Splash_LightGreen
                "light_purple" -> SplashStyleIds.AyKonu_Splash_LightPurple
                "orange" -> SplashStyleIds.AyKonu_Splash_Orange
                "purple" -> SplashStyleIds.AyKonu_Splash_Purple
                else -> null
            }
            // Known names force their style over the current theme; unknown or empty values apply
            // Blue without forcing, so attributes the theme already sets stay.
            this.theme.applyStyle(id ?: SplashStyleIds.AyKonu_Splash_Blue, id != null)
        }

        AdsLoader.instance.load(
            AdResources.ads_border_ad_2
        )

        val binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.logo.setImageDrawable(getSplashImage())
        binding.title.text = getSplashText(this)
    }
}
