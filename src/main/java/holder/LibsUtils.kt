package holder

import com.mikepenz.aboutlibraries.Libs
import kotlinx.serialization.json.Json

/**
 * Converts aboutlibraries' Libs to and from its serializable holder.
 */
object LibsUtils {
    fun wrap(libs: Libs): LibsHolder = LibsHolder(Json.encodeToString(Libs.serializer(), libs))

    fun unwrap(holder: LibsHolder): Libs = Json.decodeFromString(Libs.serializer(), holder.json)
}
