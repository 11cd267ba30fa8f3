/*
 * Carries the content_items JSON array as a nullable list of RennoBexBO.
 */
package lib.module.rennobex.data.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RennoBexWrapper (
@SerializedName("content_items") var contentItems: List<RennoBexBO>? = null)
