/*
 * Declares one Retrofit endpoint that downloads the word list for a given version and language as
 * JSON.
 */
package com.zalneria.tutor.speakfluently.utils.data.remote;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

import language.LanguageWord;

public interface Api {
   /**
    * Written as a Kotlin suspend function, so Java sees an extra Continuation parameter and an
    * Object return.
    */
   @GET("storage/sample_10_min_language/words/{version}/{language}.json")
   Object getLanguageWords(@Path("version") String version, @Path("language") String language,
           Continuation<? super Response<List<LanguageWord>>> continuation);
}
