// Hilt-style provider for the hand-written app.res.DaggerAppComponent: the words DAO from DatabaseModule.
package di;

import com.zalneria.tutor.speakfluently.utils.data.db.WordsDatabase;

import dao.WordDao;

public final class ProvideWordsDaoFactory {
    private ProvideWordsDaoFactory() {
    }

    public static WordDao provide(DatabaseModule module, WordsDatabase database) {
        return module.provideWordsDao(database);
    }
}
