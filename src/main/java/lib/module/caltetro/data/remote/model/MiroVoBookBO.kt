package lib.module.caltetro.data.remote.model

import androidx.annotation.Keep

/** One book of a language's catalogue as the server sends it. */
@Keep
data class MiroVoBookBO(
    val id: Int,
    val title: String? = null,
    val content: String? = null,
    val img_url: String? = null
)
