package lingomodel;

/** Key of LingoViewModel in the graph's view-model maps. */
public final class LingoViewModelBindsKey {
    /** The view model the provider map serves under this key (Hilt looks it up by class name). */
    public static String lazyClassKeyName = "lingomodel.LingoViewModel";

    private LingoViewModelBindsKey() {
    }
}
