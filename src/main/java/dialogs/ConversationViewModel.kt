/*
 * Loads conversations for a language and category over Retrofit and publishes them through
 * LiveData. loadConversations hands the request to the companion fetch, which builds a relative
 * JSON path and enqueues it with a ConversationCallback that passes the messages on through
 * update. If a language other than "en" fails or comes back empty, the callback calls the fallback
 * hook and fetches the same category again in "en". If an "en" request fails or comes back empty,
 * an empty list is posted.
 */
package dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velberel.module.libraryconversationlingo.api.DataService
import com.velberel.module.libraryconversationlingo.models.Conversation
import com.velberel.module.libraryconversationlingo.models.ConversationResponse
import network.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConversationViewModel : ViewModel() {
    /**
     * Written with postValue, so it can be set from the Retrofit callback thread; observers get
     * the latest list.
     */
    val conversations = MutableLiveData<List<Conversation>>()

    fun loadConversations(
        langCode: String,
        category: String,
        onFallbackToEnglish: (() -> Unit)?
    ) {
        ConversationLoader.fetch(
            langCode,
            category,
            onFallbackToEnglish
        ) { update(it) }
    }

    /**
     * Also serves as the onResponse sink for fetch, so both the first answer and any English retry
     * end up here.
     */
    fun update(data: List<Conversation>) {
        conversations.postValue(data)
    }

    companion object ConversationLoader {
        fun fetch(
            langCode: String,
            category: String,
            onFallbackToEnglish: (() -> Unit)?,
            onResponse: (List<Conversation>) -> Unit
        ) {
            // For langCode "de" and category "travel" this gives
            // storage/hunter_conversation/conversations/de/travel/dialog1.json.
            val url =
                "storage/hunter_conversation/conversations/$langCode/$category/dialog1.json"
            RetrofitClient.getRetrofit()
                .create(DataService::class.java)
                .getDataWithUrl(url)
                .enqueue(
                    ConversationCallback(
                        onResponse,
                        langCode,
                        onFallbackToEnglish,
                        category
                    )
                )
        }

        class ConversationCallback(
            private val update: (List<Conversation>) -> Unit,
            private val language: String,
            private val onFallbackToEnglish: (() -> Unit)?,
            private val category: String,
        ) : Callback<ConversationResponse> {
            override fun onResponse(
                call: Call<ConversationResponse>,
                response: Response<ConversationResponse>
            ) {
                // A null body and null messages both count as empty below.
                val responseValue = response.body()?.messages
                if (responseValue.isNullOrEmpty()) {
                    // The retry passes null for onFallbackToEnglish, so the caller's callback runs
                    // at most once. An "en" request that comes back empty updates with an empty
                    // list.
                    if (language != "en") {
                        // Notify the caller before retrying
                        onFallbackToEnglish?.invoke()
                        // Fall back to English
                        ConversationLoader.fetch(
                            "en",
                            category,
                            null,
                            update
                        )
                    } else {
                        update.invoke(emptyList())
                    }
                } else {
                    // Use the data
                    update.invoke(responseValue)
                }
            }

            override fun onFailure(
                call: Call<ConversationResponse>,
                t: Throwable
            ) {
                // A failed request falls back the same way as an empty one: a non-English request
                // retries once in English, since the retry's callback has language "en" and so
                // ends with an update.
                if (language != "en") {
                    // Notify the caller before retrying
                    onFallbackToEnglish?.invoke()
                    // Fall back to English
                    ConversationLoader.fetch(
                        "en",
                        category,
                        null,
                        update
                    )
                } else {
                    update.invoke(emptyList())
                }
            }
        }
    }

}
