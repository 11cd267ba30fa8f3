/*
 * Fetches language books, video book lists and video files from a remote API through ApiHelper and
 * hands each outcome back as a Kotlin Result. Every method works in two stages: inside
 * withContext(Dispatchers.IO) it makes the request and sorts the outcome into ApiResult.Success,
 * Empty or ErrorResult, then a when over that ApiResult builds either Result.success with mapped
 * data or Result.failure with a message read from context. Exceptions thrown during the request
 * stage are caught and turned into ErrorType values there. The repository keeps no state between
 * calls beyond the injected context and apiHelper.
 */
package app.rennobex.repository

import android.content.Context
import api.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.LanguageVideoBookModel
import app.model.VideoListModel
import app.navigation.extractErrorMessage
import app.navigation.ApiResult
import app.navigation.ErrorType
import common.R as CommonR
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * The context is used only to resolve string resources into failure messages, and apiHelper
 * performs every request.
 */
class RennoBexRepository(
    private val context: Context,
    private val apiHelper: ApiHelper
) {
    /**
     * Reads the whole response body as text. For example, a 2xx response with a body gives
     * success(text), a 2xx response with a null body gives Empty and then the unknown_error
     * string, and a non-2xx response gives an HTTP ErrorResult.
     */
    suspend fun loadLanguageBook(langCode: String): Result<String> {
        // The when subject is the ApiResult computed on the IO dispatcher, so the mapping below
        // runs on the caller's dispatcher after withContext returns.
        return when (val result = withContext(Dispatchers.IO) {
            try {
                val response = apiHelper.getLanguageBook(langCode)
                val body = response.body()
                // isSuccessful covers status codes 200 to 299, and a null body is checked only
                // inside that range.
                if (response.isSuccessful) {
                    if (body != null) {
                        ApiResult.Success(body.string(), response.code())
                    } else {
                        ApiResult.Empty(response.code())
                    }
                } else {
                    ApiResult.ErrorResult(ErrorType.HTTP, response.message())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Branch order matters: SocketTimeoutException is a subclass of IOException, so it
                // must be tested first or timeouts would be reported as NETWORK errors.
                when (e) {
                    is HttpException -> {
                        // response() can be null, in which case a null errorBody is passed to
                        // extractErrorMessage.
                        val response = e.response()
                        val errorBody = response?.errorBody()
                        ApiResult.ErrorResult(
                            ErrorType.HTTP,
                            extractErrorMessage(errorBody)
                        )
                    }
                    is SocketTimeoutException -> {
                        ApiResult.ErrorResult(ErrorType.TIMEOUT)
                    }
                    is IOException -> {
                        ApiResult.ErrorResult(ErrorType.NETWORK)
                    }
                    else -> {
                        ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }
        }) {
            is ApiResult.Success -> {
                val data = result.data
                Result.success(data)
            }
            is ApiResult.ErrorResult -> {
                // The failure text comes from the ErrorType's messageRes resource, so each
                // ErrorType maps to one fixed localized message.
                Result.failure(Exception(context.getString(result.error.messageRes)))
            }
            is ApiResult.Empty -> {
                // An empty 2xx body is reported with the same generic unknown_error text as an
                // unclassified failure.
                Result.failure(Exception(context.getString(CommonR.string.unknown_error)))
            }
        }
    }

    /**
     * Builds a relative path from langCode, for example "en" gives
     * storage/hunter_video_reading_module/en/content6.json, then maps the parsed items into
     * LanguageVideoBookModel.
     */
    suspend fun loadLanguageVideoBooks(langCode: String): Result<List<LanguageVideoBookModel>> {
        return when (val result = withContext(Dispatchers.IO) {
            try {
                // langCode is inserted unchanged, so its value decides which folder is requested.
                val url =
                    "storage/hunter_video_reading_module/${langCode}/content6.json"
                val response = apiHelper.getLanguageVideoContent(url)
                val body = response.body()
                if (response.isSuccessful) {
                    if (body != null) {
                        ApiResult.Success(body, response.code())
                    } else {
                        ApiResult.Empty(response.code())
                    }
                } else {
                    ApiResult.ErrorResult(ErrorType.HTTP, response.message())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                when (e) {
                    is HttpException -> {
                        val response = e.response()
                        val errorBody = response?.errorBody()
                        ApiResult.ErrorResult(
                            ErrorType.HTTP,
                            extractErrorMessage(errorBody)
                        )
                    }

                    is SocketTimeoutException -> {
                        ApiResult.ErrorResult(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        ApiResult.ErrorResult(ErrorType.NETWORK)
                    }

                    else -> {
                        ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }
        }) {
            is ApiResult.Success -> {
                // A null contentItems becomes an empty list, so a body without items still
                // succeeds with an empty result rather than failing. Every item is tagged with the
                // requested langCode.
                val list = result.data.contentItems.orEmpty().map {
                    LanguageVideoBookModel(
                        id = it.id,
                        title = it.title,
                        textPath = it.textPath,
                        videoPath = it.videoPath,
                        imgUrl = it.imgUrl,
                        langCode = langCode
                    )
                }
                Result.success(list)
            }

            is ApiResult.ErrorResult -> {
                Result.failure(Exception(context.getString(result.error.messageRes)))
            }

            is ApiResult.Empty -> {
                Result.failure(Exception(context.getString(CommonR.string.unknown_error)))
            }
        }

    }

    /**
     * Same flow as loadLanguageVideoBooks, but it reads the videos/<langCode>/content.json path
     * and keeps only id, title and videoPath for each item.
     */
    suspend fun loadVideoList(langCode: String): Result<List<VideoListModel>> {
        return when (val result = withContext(Dispatchers.IO) {
            try {
                val url =
                    "storage/hunter_video_reading_module/videos/${langCode}/content.json"
                val response = apiHelper.getVideoList(url)
                val body = response.body()
                if (response.isSuccessful) {
                    if (body != null) {
                        ApiResult.Success(body, response.code())
                    } else {
                        ApiResult.Empty(response.code())
                    }
                } else {
                    ApiResult.ErrorResult(ErrorType.HTTP, response.message())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                when (e) {
                    is HttpException -> {
                        val response = e.response()
                        val errorBody = response?.errorBody()
                        ApiResult.ErrorResult(
                            ErrorType.HTTP,
                            extractErrorMessage(errorBody)
                        )
                    }

                    is SocketTimeoutException -> {
                        ApiResult.ErrorResult(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        ApiResult.ErrorResult(ErrorType.NETWORK)
                    }

                    else -> {
                        ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }
        }) {
            is ApiResult.Success -> {
                // As above, a missing item list yields success with an empty list, and each
                // VideoListModel carries the langCode that was passed in.
                val list = result.data.contentItems.orEmpty().map {
                    VideoListModel(
                        id = it.id,
                        title = it.title,
                        videoPath = it.videoPath,
                        langCode = langCode
                    )
                }
                Result.success(list)
            }

            is ApiResult.ErrorResult -> {
                Result.failure(Exception(context.getString(result.error.messageRes)))
            }

            is ApiResult.Empty -> {
                Result.failure(Exception(context.getString(CommonR.string.unknown_error)))
            }
        }
    }

    /**
     * Makes two requests for the same videoPath: the first passes through the shared
     * classification, and only if it ends in Success is the video requested again and returned as
     * raw bytes.
     */
    suspend fun downloadVideo(videoPath: String): Result<ByteArray> {
        return when (val result = withContext(Dispatchers.IO) {
            try {
                val response = apiHelper.getVideoBytes(videoPath)
                val body = response.body()
                if (response.isSuccessful) {
                    if (body != null) {
                        // The body is read as a string here only so the outcome can be classified;
                        // that text is not used afterwards.
                        ApiResult.Success(body.string(), response.code())
                    } else {
                        ApiResult.Empty(response.code())
                    }
                } else {
                    ApiResult.ErrorResult(ErrorType.HTTP, response.message())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                when (e) {
                    is HttpException -> {
                        val response = e.response()
                        val errorBody = response?.errorBody()
                        ApiResult.ErrorResult(
                            ErrorType.HTTP,
                            extractErrorMessage(errorBody)
                        )
                    }

                    is SocketTimeoutException -> {
                        ApiResult.ErrorResult(ErrorType.TIMEOUT)
                    }

                    is IOException -> {
                        ApiResult.ErrorResult(ErrorType.NETWORK)
                    }

                    else -> {
                        ApiResult.ErrorResult(ErrorType.UNKNOWN)
                    }
                }
            }
        }) {
            is ApiResult.Success -> {
                // The first request only checks availability; the video is requested again to read its raw bytes
                try {
                    // This second call is outside the try and withContext of the first stage, so
                    // its outcomes are handled by the local branches and catch below.
                    val response = apiHelper.getVideoBytes(videoPath)
                    if (response.isSuccessful) {
                        // A null body gives a failure with a fixed message, and so does a failed
                        // bytes() result wrapped by the null-safe chain.
                        response.body()?.bytes()?.let {
                            Result.success(it)
                        } ?: Result.failure(Exception("Video verisi boş"))
                    } else {
                        // Non-2xx responses in this second request return a fixed message instead
                        // of one of the ErrorType resource strings.
                        Result.failure(Exception("Video indirilemedi"))
                    }
                } catch (e: Exception) {
                    // Exceptions here are returned as they are, without being mapped to TIMEOUT,
                    // NETWORK or HTTP like those of the first request.
                    Result.failure(e)
                }
            }

            is ApiResult.ErrorResult -> {
                // Failures of the first request are reported with the ErrorType message, and no
                // bytes are requested.
                Result.failure(Exception(context.getString(result.error.messageRes)))
            }

            is ApiResult.Empty -> {
                Result.failure(Exception(context.getString(CommonR.string.unknown_error)))
            }
        }
    }
}
