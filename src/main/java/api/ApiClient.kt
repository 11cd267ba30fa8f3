/*
 * Builds one shared Api implementation, created the first time ApiClient is used, that parses JSON
 * with Gson and sends every call through an OkHttp client whose interceptor adds a projectId
 * header.
 */
package api

import app.navigation.ApiUrls
import com.obvara.pelvetec.data.remote.Api
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    val api: Api

    init {
        val retrofitBuilder = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())

        val client = OkHttpClient
            .Builder()
            .addInterceptor { projectIdHeaderInterceptor(it) }
            .build()

        // The client and base URL must be set on the builder before build(), because the built
        // Retrofit keeps them for every call made through api.
        retrofitBuilder.client(client)
        retrofitBuilder.baseUrl(ApiUrls.getBaseUrl())

        api = retrofitBuilder.build().create(Api::class.java)
    }

    // Adds the projectId header to every request
    private fun projectIdHeaderInterceptor(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .addHeader("projectId", "YOUR_PROJECT_ID")
            .build()
        return chain.proceed(newRequest)
    }
}
