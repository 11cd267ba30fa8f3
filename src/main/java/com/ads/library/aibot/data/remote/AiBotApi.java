/*
 * Declares the HTTP endpoints the assistant client calls through Retrofit, as Kotlin suspend
 * functions whose last Continuation parameter receives the result.
 */
package com.ads.library.aibot.data.remote;

import aibotmodel.AssistantModelResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

public interface AiBotApi {
    @Multipart
    @POST("assistants/{name}/messages")
    @Streaming
    Object generateMessage(@Path("name") String str, @Part("message") RequestBody requestBody, @Part("threadId") RequestBody requestBody2, @Part("llm") RequestBody requestBody3, @Part("model") RequestBody requestBody4, @Part("steam") RequestBody requestBody5, @Part("isSystemMessage") RequestBody requestBody6, @Part List<MultipartBody.Part> list, Continuation<? super ResponseBody> continuation);

    /**
     * The Continuation is typed Object, so the converted body reaches callers without a declared
     * type.
     */
    @Multipart
    @POST("images")
    Object generateImage(@Part("prompt") RequestBody requestBody, @Part("assistantName") RequestBody requestBody2, @Part("placeholders") RequestBody requestBody3, @Part("provider") RequestBody requestBody4, @Part List<MultipartBody.Part> list, Continuation<Object> continuation);

    /**
     * Lists the models for the named assistant, each decoded into an AssistantModelResponse.
     */
    @GET("assistants/{name}/models")
    Object getAssistantModels(@Path("name") String str, Continuation<? super List<AssistantModelResponse>> continuation);

    /**
     * Calls users/me; the result is likewise left as Object.
     */
    @GET("users/me")
    Object getUserDetail(Continuation<Object> continuation);
}
