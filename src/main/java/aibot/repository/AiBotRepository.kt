/*
 * Sends a chat message to a remote assistant and turns its line-by-line JSON reply into a flow of
 * streaming states, and lists the models each provider offers. sendMessage posts the message as
 * multipart parts, reads the response body one line at a time, parses each line with the remote
 * source's Gson and adds its text to one StreamingMessage.Builder. The flow emits Idle first, then
 * one Streaming result per line, then Completed. An error also ends in Completed, carrying the
 * error and whatever text had arrived. fetchAssistantModels goes through runWithApi, which wraps
 * the call's outcome in a Result.
 */
package aibot.repository

import ai.chat.AiModel
import ai.chat.StreamResult
import ai.chat.StreamingMessage
import aibot.repository.base.AiBotRepositoryBase
import com.ads.library.aibot.data.local.AiBotLocalDataSource
import com.ads.library.aibot.data.remote.AiBotApi
import com.ads.library.aibot.data.remote.AiBotRemoteDataSource
import com.ads.library.aibot.data.remote.ChatMessageResponse
import com.google.gson.Gson
import java.io.EOFException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AiBotRepository(
    private val remoteDataSource: AiBotRemoteDataSource,
    private val localDataSource: AiBotLocalDataSource
) : AiBotRepositoryBase() {
    override fun sendMessage(
        assistantName: String,
        message: String,
        threadId: String?,
        systemPrompt: String?,
        language: String?,
        stream: Boolean,
        images: List<File>?
    ): Flow<StreamResult> {
        // Declared outside the flow block so that catch can still build a Completed result from
        // text received before a failure.
        var builder: StreamingMessage.Builder? = null
        return flow {
            // AiBotApi's parts, in order: message, threadId, llm (the provider), model, steam (the
            // caller's stream flag), isSystemMessage, images.
            val response = remoteDataSource.aiBotApi.generateMessage(
                    assistantName,
                    message.toRequestBody(),
                    threadId?.toRequestBody(),
                    systemPrompt?.toRequestBody(),
                    language?.toRequestBody(),
                    stream.toString().toRequestBody(),
                    false.toString().toRequestBody(),
                    images?.map { image ->
                        MultipartBody.Part.createFormData(
                            "images",
                            image.name,
                            image.asRequestBody("image/jpeg".toMediaTypeOrNull())
                        )
                    }.orEmpty()
                )
            response.source().use { source ->
                try {
                    while (true) {
                        // readUtf8Line returns null once the body has no more data, which ends the
                        // loop normally.
                        val line = source.readUtf8Line() ?: break
                        val chatMessageResponse =
                            remoteDataSource.gson.fromJson(line, ChatMessageResponse::class.java)
                        val current = builder
                            ?: StreamingMessage.Builder(chatMessageResponse.threadId).also { builder = it }
                        emit(StreamResult.Streaming(current.append(chatMessageResponse.concatMessage)))
                    }
                } catch (e: EOFException) {
                    // Running out of input without a final line break is a normal end of the stream
                    if (!source.exhausted()) throw e
                }
                // If the body had no lines, builder is still null and Completed carries a null
                // message.
                emit(StreamResult.Completed(builder?.build(), null))
            }
        }.onStart {
            // Because of flowOn, Idle and the network call both run on the IO dispatcher.
            emit(StreamResult.Idle)
        }.catch { err ->
            emit(StreamResult.Completed(builder?.build(), err))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchAssistantModels(
        assistantName: String?
    ): Result<List<AiModel>> = runWithApi {
        // An entry with provider "p" and models ["a","b"] yields AiModel("p","a") and
        // AiModel("p","b"). Entries missing either field are dropped before flattening.
        it.getAssistantModels(assistantName).mapNotNull { m ->
            val provider = m.provider
            val models = m.models
            if (provider != null && models != null) {
                models.map { n -> AiModel(provider, n) }
            } else {
                null
            }
        }.flatten()
    }

    val gson: Gson
        get() = remoteDataSource.gson

    private val mediaType = "text/plain".toMediaTypeOrNull()
    /**
     * Every string part sent by sendMessage gets the text/plain media type.
     */
    private fun String.toRequestBody() = toRequestBody(mediaType)

    private suspend fun <T> runWithApi(
        apiCall: suspend (api: AiBotApi) -> T
    ): Result<T> = try {
        Result.success(apiCall(remoteDataSource.aiBotApi))
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
