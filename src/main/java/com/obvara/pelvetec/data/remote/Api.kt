package com.obvara.pelvetec.data.remote

import com.obvara.pelvetec.data.LangGroup
import com.obvara.pelvetec.data.ListeningItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The listening-practice content API (Retrofit); paths are relative to ApiUrls.getBaseUrl().
 */
interface Api {
    // The languages with stories, grouped; ListeningViewModel reads the first group.
    @GET("listening/languages.json")
    suspend fun getLanguages(): Response<List<LangGroup>>

    // The stories of one language, at the endPoint its LanguageStory names.
    @GET
    suspend fun getStories(@Url endPoint: String): Response<List<ListeningItem>>
}
