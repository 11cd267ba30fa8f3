package aibotmodel

/** One provider of an assistant and the models it offers (GET assistants/{name}/models). */
data class AssistantModelResponse(
    val provider: String?,
    val models: List<String>?
)
