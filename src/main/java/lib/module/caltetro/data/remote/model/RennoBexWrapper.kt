/*
 * Wraps the content_items JSON array as a nullable list of content items.
 */
package lib.module.caltetro.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RennoBexWrapper (
    @field:SerializedName("content_items")
    var contentItems : List<RennoBexBO>? = null
)
