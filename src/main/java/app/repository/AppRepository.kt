/*
 * Sends one chat message, with at most one image, as a multipart request on the IO dispatcher. It
 * reads the whole response body as newline-separated JSON objects. The caller can tell four
 * outcomes apart: an empty list when there is no network, null for a missing body, a one-element
 * list carrying an ApiError for HTTP or thrown failures, and otherwise one StreamResponse per
 * non-blank line.
 */
package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import app.error.ApiError
import app.navigation.NetworkUtils
import app.navigation.TokenProvider
import app.network.RetrofitClient
import com.example.chatgptbackend.models.StreamResponse
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AppRepository(private val context: Context) {
    /**
     * Encodes the bitmap as PNG and wraps it as a form part with the fixed file name image.png.
     */
    private fun Bitmap.toImagePart(partName: String): MultipartBody.Part {
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val requestBody = stream.toByteArray().toRequestBody("image/png".toMediaType())
        return MultipartBody.Part.createFormData(partName, "image.png", requestBody)
    }

    private val TAG = "GetCreditUsecase"

    suspend fun sendMessage(
        accessToken: String,
        provider: String,
        userMessage: String,
        threadId: String?,
        unicId: String,
        images: List<Bitmap>
    ): List<StreamResponse>? = withContext(Dispatchers.IO) {

        if (!NetworkUtils.hasNetwork(context)) return@withContext arrayListOf<StreamResponse>() // No internet

        try {
            val messageBody = userMessage.toRequestBody("text/plain".toMediaType())
            // Null when no thread id is given.
            val threadIdBody = threadId?.toRequestBody("text/plain".toMediaType())

            // Only the first bitmap is sent; with three images, just images[0] becomes a part.
            val imageParts = if (images.isNotEmpty()) {
                images[0].toImagePart("images")
            } else null

            val api = RetrofitClient.instance

            // execute() blocks the calling thread, which is why the whole body runs under
            // Dispatchers.IO.
            val response = api.sendMessage(
                "Bearer $accessToken",
                TokenProvider.getToken(context),
                context.packageName,
                provider,
                messageBody,
                threadIdBody,
                listOfNotNull(imageParts)
            ).execute()

            // For a non-2xx reply, the HTTP status message becomes the error.
            if (!response.isSuccessful) {
                return@withContext arrayListOf(StreamResponse(null, null, null, error = ApiError(response.message().toString())))
            }

            val responseBody = response.body() ?: return@withContext null

            // The body holds one JSON object per line
            val string = responseBody.string()
            // For a body such as "{a}\n{b}\n", the split yields three pieces, and the trailing
            // empty piece is skipped by isNotBlank.
            val split = string.split("\n")
            val streamResponses = mutableListOf<StreamResponse>()
            split.forEach { it ->
                if (it.isNotBlank()) {
                    // A malformed line throws JSONException, which the catch below turns into an
                    // error result, discarding any lines already parsed.
                    val data = JSONObject(it)
                    // optString yields an empty string for a missing key instead of throwing.
                    val threadId = data.optString("threadId")
                    val timestamp = data.optString("timestamp")
                    val message = data.optString("message")
                    streamResponses.add(StreamResponse(threadId, timestamp, message, null))
                }
            }
            return@withContext streamResponses
        } catch (e: Exception) {
            Log.e("AppRepository", "Error: ${e.message}}")
            return@withContext arrayListOf(StreamResponse(null, null, null, error = ApiError(e.message.toString())))
        }
    }
}
