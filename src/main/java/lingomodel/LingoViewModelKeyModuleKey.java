package lingomodel;

/** Key of LingoViewModel in the graph's view-model maps. */
public final class LingoViewModelKeyModuleKey {
    /** Same class name as LingoViewModelBindsKey: both maps must list the same keys. */
    public static String lazyClassKeyName = "lingomodel.LingoViewModel";

    private LingoViewModelKeyModuleKey() {
    }
}
