/*
 * Acts as a function object from LayoutInflater to the module's main-activity view binding. invoke
 * delegates to inflateBinding, which calls the generated binding's static inflate and returns the
 * result.
 */
package lib.module.languagevideobook

import android.view.LayoutInflater
import app.zenrelin.databinding.ActivityMainBinding as VideoBookModuleActivityMainBinding

/**
 * Inflates [VideoBookModuleActivityMainBinding] from a [LayoutInflater].
 */
internal class ActivityBindingInflater : (LayoutInflater) -> VideoBookModuleActivityMainBinding {

    override fun invoke(inflater: LayoutInflater): VideoBookModuleActivityMainBinding {
        return inflateBinding(inflater)
    }

    companion object {
        /**
         * One shared instance is enough, because the class holds no state.
         */
        val INSTANCE = ActivityBindingInflater()
    }

    fun inflateBinding(layoutInflater: LayoutInflater): VideoBookModuleActivityMainBinding {
        return VideoBookModuleActivityMainBinding.inflate(layoutInflater)
    }
}
