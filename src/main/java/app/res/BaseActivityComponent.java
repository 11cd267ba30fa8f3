/*
 * Joins three activity injector interfaces with Hilt's ActivityComponent and its view model and
 * fragment-builder entry points into one abstract type, which
 * DaggerAppComponent.ActivityComponentImpl extends.
 */
package app.res;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import lingo.ConversationLingoInjector;

import teacherapp.DalriDexMainActivityInjector;

public abstract class BaseActivityComponent implements ConversationLingoInjector, MainActivityInjector,
        DalriDexMainActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
