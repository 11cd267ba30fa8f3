package readingapi

import app.navigation.ApiUrls
import lib.module.caltetro.data.remote.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the catalogue client on the app's content server (base URL from ApiUrls). */
object ReadingApi {
    fun create(): ApiHelper = ApiHelper(
        Retrofit.Builder()
            .baseUrl(ApiUrls.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    )
}
