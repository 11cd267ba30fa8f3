// Hilt-style component contract for the hand-written app.res.DaggerAppComponent: the fragment component
// injects WordListFragment through BaseHiltFragment's WordListEntryPoint.
package app.ui.base;

public interface WordListFragmentInjector extends WordListEntryPoint {
}
