package aibotdao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/** Room's implementation of MessageDao, on the database that built it. */
public final class MessageDaoImpl implements MessageDao {
    public final RoomDatabase __db;

    public MessageDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    /** This DAO needs no type converters. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
