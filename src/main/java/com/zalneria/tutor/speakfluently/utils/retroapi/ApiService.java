/*
 * Declares Retrofit calls for categories, for the words in one category and for language
 * categories, plus a raw JSON download from any URL.
 */
package com.zalneria.tutor.speakfluently.utils.retroapi;

import com.google.gson.JsonArray;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    @GET("v1/categories")
    public Call<List<Category>> getCategories();

    @GET("v1/words")
    public Call<List<Word>> getWords(@Query("categoryId") int categoryId);

    @GET("v1/categorie_list")
    public  Call<List<CategoryContent>> getLanguageCategories();

    @GET
    public Call<JsonArray> downloadJson(@Url String fileUrl);

}
