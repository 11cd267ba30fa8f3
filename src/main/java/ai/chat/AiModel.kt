/*
 * Pairs a provider name with a model name.
 */
package ai.chat

data class AiModel(
    val provider: String,
    val model: String,
)
