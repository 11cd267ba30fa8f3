package readingapi

import lib.module.caltetro.data.remote.ApiService
import lib.module.caltetro.data.remote.model.MiroVoBookBO
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Calls the reading catalogue API (ApiService's suspend functions, declared in Java form).
 */
class ApiHelper(private val apiService: ApiService) {
    suspend fun getLanguageList(): Response<ResponseBody> = apiService.getBooksJsonList()

    suspend fun getBooks(url: String): Response<List<MiroVoBookBO>> = apiService.getMiroVoBooks(url)
}
