// Hilt-style provider for the hand-written app.res.DaggerAppComponent: Gson from NetworkModule.
package di;

import com.google.gson.Gson;

public final class ProvideGsonFactory {
    private ProvideGsonFactory() {
    }

    public static Gson provide(NetworkModule module) {
        return module.provideGson();
    }
}
