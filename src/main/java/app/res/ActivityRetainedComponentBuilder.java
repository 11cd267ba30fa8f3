package app.res;

/** Hilt's {@code ActivityRetainedComponentBuilder} with this graph's component type as what it builds. */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder);

    @Override
    BaseRetainedComponent build();
}
