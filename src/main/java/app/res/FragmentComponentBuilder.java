package app.res;

/** Hilt's {@code FragmentComponentBuilder} with this graph's component type as what it builds. */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment);

    @Override
    BaseFragmentComponent build();
}
