package holder

import java.io.Serializable

/**
 * A library list in a form that survives Java serialization (e.g. as an intent extra): the JSON of
 * aboutlibraries' Libs, rebuilt by LibsUtils.unwrap.
 */
class LibsHolder(val json: String) : Serializable
