/*
 * Resolves a per-language URL from a versioned remote model.
 */
package lib.module.caltetro.data.remote.model

import androidx.annotation.Keep
import java.util.Locale

@Keep
data class MiroVoJsonListModel(
	var version: Int? = null,
	var url: String? = null,
	var languages: Map<String, String>? = null
) {
	fun getUrl(language: String? = null): String {
		val lang = language ?: Locale.getDefault().language
		// Falls back to url, then an empty string, when lang has no entry.
		return languages?.get(lang) ?: url ?: ""
	}
}
