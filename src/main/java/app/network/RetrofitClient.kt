package app.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming

/** The AI teacher chat backend: one multipart POST a message, answered with NDJSON lines. */
interface TeacherChatApi {
    @Streaming
    @Multipart
    @POST("teacher/messages")
    fun sendMessage(
        @Header("Authorization") authorization: String,
        @Header("token") appToken: String,
        @Header("packageName") packageName: String,
        @Header("provider") provider: String,
        @Part("message") message: RequestBody,
        @Part("threadId") threadId: RequestBody?,
        @Part images: List<MultipartBody.Part>
    ): Call<ResponseBody>
}

/** The chat backend's Retrofit client; its base URL is the setting app.server.url. */
object RetrofitClient {
    private const val URL_SETTING = "app.server.url"

    val instance: TeacherChatApi
        get() = Retrofit.Builder()
            .baseUrl(System.getProperty(URL_SETTING) ?: "http://localhost:8089/")
            .build()
            .create(TeacherChatApi::class.java)
}
