package com.velberel.module.libraryconversationlingo.api

import com.velberel.module.libraryconversationlingo.models.ConversationResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The conversation content: one dialog JSON file, by its path on the content server. */
interface DataService {
    @GET
    fun getDataWithUrl(@Url url: String): Call<ConversationResponse>
}
