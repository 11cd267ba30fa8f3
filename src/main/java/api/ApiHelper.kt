/*
 * Wraps a Retrofit service for the content server, and each public suspend method forwards
 * straight to the matching Service call. The Response comes back unchanged, so an HTTP error
 * status does not throw and callers check isSuccessful and the body themselves. A failed
 * connection does throw from the suspend call. By default the service is built by create(), and a
 * caller may pass its own Service instead.
 */
package api

import app.navigation.ApiUrls
import lib.module.rennobex.data.remote.model.RennoBexWrapper
import lib.module.rennobex.data.remote.model.VideoListWrapper
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The video-book module's content server calls: a language's book text, the movie and video
 * lists, and a video file's bytes. Paths are relative to the content server (ApiUrls).
 */
class ApiHelper(private val service: Service = create()) {

    interface Service {
        /**
         * {lang} is filled from the argument, and the path, having no leading slash, is resolved
         * under the base URL.
         */
        @GET("storage/hunter_video_reading_module/{lang}/content.json")
        suspend fun getLanguageBook(@Path("lang") lang: String): Response<ResponseBody>

        @GET
        suspend fun getLanguageVideoContent(@Url url: String): Response<RennoBexWrapper>

        @GET
        suspend fun getVideoList(@Url url: String): Response<VideoListWrapper>

        @Streaming
        @GET
        suspend fun getVideoBytes(@Url path: String): Response<ResponseBody>
    }

    suspend fun getLanguageBook(lang: String) = service.getLanguageBook(lang)
    suspend fun getLanguageVideoContent(url: String) = service.getLanguageVideoContent(url)
    suspend fun getVideoList(url: String) = service.getVideoList(url)
    suspend fun getVideoBytes(path: String) = service.getVideoBytes(path)

    companion object {
        fun create(): Service = Retrofit.Builder()
            .baseUrl(ApiUrls.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Service::class.java)
    }
}
