/*
 * Wraps a ComponentActivity as a zero-argument function that reads its ViewModelStore each time it
 * is invoked.
 */
package lib.module.languagevideobook

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provides the activity's ViewModel store.
 */
internal class ActivityStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
