/*
 * Holds a shared Gson instance and turns an error response body into a message, preferring the
 * JSON "message" field, then "error", then a fixed fallback.
 */
package app.navigation

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject

@JvmField
val gson = Gson()

fun extractErrorMessage(body: ResponseBody?): String {
    return try {
        // A null body throws here, and so does non-JSON text; both fall to the catch and return
        // the fallback.
        val jsonString = body!!.string()
        val json = JSONObject(jsonString)
        when {
            json.has("message") -> json.getString("message")
            json.has("error") -> json.getString("error")
            else -> "Something wrong"
        }
    } catch (e: Exception) {
        "Something wrong"
    }
}
