// Hilt-style provider for the hand-written app.res.DaggerAppComponent: the words database from DatabaseModule.
package di;

import android.content.Context;

import com.zalneria.tutor.speakfluently.utils.data.db.WordsDatabase;

public final class ProvideWordsDatabaseFactory {
    private ProvideWordsDatabaseFactory() {
    }

    public static WordsDatabase provide(DatabaseModule module, Context context) {
        return module.provideDatabase(context);
    }
}
