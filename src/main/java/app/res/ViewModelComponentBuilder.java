package app.res;

/** Hilt's {@code ViewModelComponentBuilder} with this graph's component type as what it builds. */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle);

    @Override
    ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle);

    @Override
    BaseViewModelComponent build();
}
