// Hilt-style provider for the hand-written app.res.DaggerAppComponent: the language-pack Api from NetworkModule.
package di;

import com.google.gson.Gson;
import com.zalneria.tutor.speakfluently.utils.data.remote.Api;

public final class ProvideApiFactory {
    private ProvideApiFactory() {
    }

    public static Api provide(NetworkModule module, Gson gson) {
        return module.provideApi(gson);
    }
}
