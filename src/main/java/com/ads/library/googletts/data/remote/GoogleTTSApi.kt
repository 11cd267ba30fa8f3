package com.ads.library.googletts.data.remote

import app.tts.SynthesisResponse
import app.tts.SynthesizeRequest
import app.tts.VoicesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Google Cloud Text-to-Speech REST calls; the API key travels in the headers.
 */
interface GoogleTTSApi {
    @GET("v1/voices")
    suspend fun getVoices(@HeaderMap headers: Map<String, String>): Response<VoicesResponse>

    /** The caller passes the full synthesize endpoint. */
    @POST
    suspend fun textSynthesize(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body request: SynthesizeRequest,
    ): Response<SynthesisResponse>
}
