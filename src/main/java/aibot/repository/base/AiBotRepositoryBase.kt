package aibot.repository.base

import ai.chat.AiModel
import ai.chat.StreamResult
import kotlinx.coroutines.flow.Flow
import java.io.File

/** The AI assistant backend as the thread sessions use it: streamed messages and the assistant's models. */
abstract class AiBotRepositoryBase {

    /** Sends [message] to the assistant; emits Idle, then Streaming per received piece, then Completed. */
    abstract fun sendMessage(
        assistantName: String,
        message: String,
        threadId: String?,
        systemPrompt: String?,
        language: String?,
        stream: Boolean,
        images: List<File>?
    ): Flow<StreamResult>

    /** The (provider, model) pairs the assistant can answer with. */
    abstract suspend fun fetchAssistantModels(assistantName: String?): Result<List<AiModel>>
}
