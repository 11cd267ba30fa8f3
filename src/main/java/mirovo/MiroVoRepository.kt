/*
 * Fetches a book list and a per-language URL through ApiHelper and returns them to callers as
 * Kotlin Result values. Each public method calls a private network method that runs on
 * Dispatchers.IO and turns the response, or any thrown exception, into an ApiResult of Success,
 * Empty or ErrorResult. The public method then maps that ApiResult to Result.success or
 * Result.failure. Books become ReadingBook objects, while the language list arrives as raw JSON
 * text that is parsed with org.json.
 */
package mirovo

import android.content.Context
import common.R as CommonR
import app.navigation.extractErrorMessage
import app.navigation.ApiResult
import app.navigation.ErrorType
import readingapi.ApiHelper
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import reading.model.ReadingBook
import lib.module.caltetro.data.remote.model.MiroVoBookBO
import lib.module.caltetro.data.remote.model.MiroVoJsonListModel
import org.json.JSONArray
import retrofit2.HttpException
import retrofit2.Response

class MiroVoRepository(
    private val context: Context,
    private val apiHelper: ApiHelper
) {
    suspend fun fetchBooks(endpoint: String, language: String): Result<List<ReadingBook>> {
        // For an ErrorResult, the failure message is the text of its error's messageRes resource
        // rather than the HTTP message. An Empty result gives the common unknown_error string.
        return when (val result = fetchBooksFromNetwork(endpoint)) {
            is ApiResult.Success -> {
                // The language comes from the argument rather than the response, so every book
                // from one call carries the same language.
                val remoteBooks = result.data.map { remoteBook ->
                    ReadingBook(
                        id = remoteBook.id,
                        language = language,
                        title = remoteBook.title,
                        content = remoteBook.content,
                        imgUrl = remoteBook.img_url,
                    )
                }
                Result.success(remoteBooks)
            }
            is ApiResult.ErrorResult -> Result.failure(Exception(context.getString(result.error.messageRes)))
            is ApiResult.Empty -> Result.failure(Exception(context.getString(CommonR.string.unknown_error)))
        }
    }

    suspend fun fetchLanguageUrl(languageCode: String): Result<String> {
        return when(val result = fetchLanguageUrlFromNetwork()) {
            is ApiResult.Success -> {
                // Only the first array element is read. For example, "[]", a missing key or a
                // wrong type makes org.json throw, and the catch below returns that as a failure.
                try {
                    val response = JSONArray(result.data)
                    val first = response.getJSONObject(0)
                    val version = first.getInt("version")
                    val url = first.getString("url")

                    val languagesJson = first.getJSONObject("languages")
                    val languagesMap = mutableMapOf<String, String>()
                    languagesJson.keys().forEach {
                        languagesMap[it] = languagesJson.getString(it)
                    }
                    Result.success(
                        MiroVoJsonListModel(
                            version = version,
                            url = url,
                            languages = languagesMap,
                        ).getUrl(languageCode)
                    )
                } catch (e: Exception) {
                    Result.failure(e)
                }
            }
            is ApiResult.ErrorResult -> Result.failure(Exception("NetworkError"))
            is ApiResult.Empty -> Result.failure(Exception("NetworkError"))
        }
    }

    private suspend fun fetchBooksFromNetwork(endpoint: String): ApiResult<List<MiroVoBookBO>> = withContext<ApiResult<List<MiroVoBookBO>>>(Dispatchers.IO) {
        try {
            (apiHelper.getBooks(endpoint) as Response<*>).let { response ->
                val body: Any? = (response as Response<*>).body()
                if (response.isSuccessful) {
                    // For a 2xx response, a null body (such as on 204) yields Empty with the
                    // status code. Any other body is cast unchecked to a list of MiroVoBookBO and
                    // returned as Success.
                    ApiResult.Empty<List<MiroVoBookBO>>(response.code()) .takeIf { body == null }
                        ?: ApiResult.Success<List<MiroVoBookBO>>(
                            data = body as List<MiroVoBookBO>,
                            code = response.code()
                        )
                } else {
                    // Non-2xx responses do not throw here; they become an HTTP ErrorResult that
                    // carries the status message.
                    ApiResult.ErrorResult(
                        error = ErrorType.HTTP,
                        message = (response as Response<*>).message()
                    )
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            // SocketTimeoutException is a subclass of IOException, so it must be tested first to
            // be reported as TIMEOUT rather than NETWORK.
            when (e) {
                is HttpException -> {
                    ApiResult.ErrorResult(
                        error = ErrorType.HTTP,
                        message = extractErrorMessage(e.response()?.errorBody())
                    )
                }
                is SocketTimeoutException -> {
                    ApiResult.ErrorResult(error = ErrorType.TIMEOUT)
                }
                is IOException -> {
                    ApiResult.ErrorResult(error = ErrorType.NETWORK)
                }
                else -> {
                    ApiResult.ErrorResult(error = ErrorType.UNKNOWN)
                }
            }
        }
    }

    private suspend fun fetchLanguageUrlFromNetwork(): ApiResult<String> = withContext<ApiResult<String>>(Dispatchers.IO) {
        try {
            (apiHelper.getLanguageList() as Response<*>).let { response ->
                val body: Any? = (response as Response<*>).body()
                if (response.isSuccessful) {
                    // The body is read as a raw ResponseBody, and string() consumes and closes it,
                    // so Success holds the whole JSON text.
                    ApiResult.Empty<String>(response.code()) .takeIf { body == null }
                        ?: ApiResult.Success<String>(
                            data = (body as okhttp3.ResponseBody).string(),
                            code = response.code()
                        )
                } else {
                    ApiResult.ErrorResult(
                        error = ErrorType.HTTP,
                        message = (response as Response<*>).message()
                    )
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            // This mirrors fetchBooksFromNetwork, but fetchLanguageUrl reports every ErrorResult
            // as NetworkError whatever its type.
            when (e) {
                is HttpException -> {
                    ApiResult.ErrorResult(
                        error = ErrorType.HTTP,
                        message = extractErrorMessage(e.response()?.errorBody())
                    )
                }
                is SocketTimeoutException -> {
                    ApiResult.ErrorResult(error = ErrorType.TIMEOUT)
                }
                is IOException -> {
                    ApiResult.ErrorResult(error = ErrorType.NETWORK)
                }
                else -> {
                    ApiResult.ErrorResult(error = ErrorType.UNKNOWN)
                }
            }
        }
    }

}
