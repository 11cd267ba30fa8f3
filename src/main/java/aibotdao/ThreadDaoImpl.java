package aibotdao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room's implementation of ThreadDao, on the database that built it. */
public final class ThreadDaoImpl implements ThreadDao {
    public final RoomDatabase __db;

    public ThreadDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    /** This DAO needs no type converters. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
