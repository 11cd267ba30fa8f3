package app.tts2.util

import com.ads.library.googletts.data.remote.GoogleTTSApi
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the cloud TTS client. The service address is the setting app.server.url when it is set
 * (the local stand-in server), else the Google endpoint.
 */
object TtsApiFactory {
    private const val CLOUD_URL = "https://texttospeech.googleapis.com/"

    private fun baseUrl(): HttpUrl = (System.getProperty("app.server.url") ?: CLOUD_URL).toHttpUrl()

    fun create(): GoogleTTSApi {
        val base = baseUrl()
        val cloudHost = CLOUD_URL.toHttpUrl().host
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Callers name full cloud URLs for synthesis; those go to the configured server.
                val url = if (request.url.host == cloudHost) {
                    request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                } else request.url
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoogleTTSApi::class.java)
    }
}
