/*
 * Wraps a ComponentActivity as a zero-argument function that reads its default ViewModel factory
 * each time it is invoked, not when constructed.
 */
package lib.module.languagevideobook

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provides the activity's default ViewModel factory.
 */
internal class ActivityFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
