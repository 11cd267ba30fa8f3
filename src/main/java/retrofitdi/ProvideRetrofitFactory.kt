package retrofitdi

import app.navigation.ApiUrls
import com.zalneria.tutor.speakfluently.utils.retroapi.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The content server's Retrofit, on the base URL setting (DaggerAppComponent calls it). */
object ProvideRetrofitFactory {
    @JvmStatic
    fun provide(): Retrofit = Retrofit.Builder()
        .baseUrl(ApiUrls.baseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}

object ProvideApiServiceFactory {
    @JvmStatic
    fun provide(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
