package network

import app.navigation.ApiUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit for the conversation content (JSON under storage/...), on the app's content server.
 */
object RetrofitClient {
    private var retrofit: Retrofit? = null

    // Rebuilt when the base URL setting changes, e.g. when the local server moves to another port.
    fun getRetrofit(): Retrofit {
        val baseUrl = ApiUrls.getBaseUrl()
        retrofit?.let { if (it.baseUrl().toString() == baseUrl) return it }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
