package app.res;

/** Hilt's {@code ActivityComponentBuilder} with this graph's component type as what it builds. */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(android.app.Activity activity);

    @Override
    BaseActivityComponent build();
}
