package app.local

import aibot.repository.AiBotRepository
import app.sessions.SessionFactory
import com.ads.library.aibot.data.local.AiBotLocalDataSource
import com.ads.library.aibot.data.remote.AiBotApi
import com.ads.library.aibot.data.remote.AiBotRemoteDataSource
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The AI practice module's container: the assistant backend's Retrofit API (base URL = the setting
 * app.server.url), its repository and the factory of thread sessions. One per process.
 */
class LocalStore private constructor(context: android.content.Context) {

    private val gson = Gson()

    // The server is looked up per request, so a changed setting (a restarted server) takes effect.
    private val client = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val server = (System.getProperty(URL_SETTING) ?: DEFAULT_URL).toHttpUrl()
            val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
        .build()

    private val api: AiBotApi = Retrofit.Builder()
        .baseUrl(DEFAULT_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(AiBotApi::class.java)

    val repository = AiBotRepository(AiBotRemoteDataSource(api, gson), AiBotLocalDataSource(context.applicationContext))

    /** Opens one-off assistant threads over [repository]. */
    fun threadSession(): SessionFactory = SessionFactory(repository)

    companion object {
        private const val URL_SETTING = "app.server.url"
        private const val DEFAULT_URL = "http://localhost:8089/"

        @Volatile
        private var instance: LocalStore? = null

        fun getInstance(context: android.content.Context): LocalStore =
            instance ?: synchronized(this) {
                instance ?: LocalStore(context.applicationContext).also { instance = it }
            }
    }
}
