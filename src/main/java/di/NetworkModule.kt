/*
 * Creates the Retrofit Api client that parses responses with a Gson instance, which provideGson
 * can supply.
 */
package di

import app.navigation.ApiUrls
import com.google.gson.Gson
import com.zalneria.tutor.speakfluently.utils.data.remote.Api
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {
    /**
     * The base URL is ApiUrls.baseUrl() with its www prefix swapped for cdn; a URL lacking that
     * prefix passes unchanged.
     */
    fun provideApi(gson: Gson): Api =
        Retrofit.Builder()
            .baseUrl(ApiUrls.baseUrl().replace("https://www", "https://cdn"))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(Api::class.java)

    fun provideGson(): Gson = Gson()
}
