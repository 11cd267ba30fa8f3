/*
 * Retrofit interface with two suspending GET calls: getBooksJsonList returns the raw body of a
 * fixed relative path, and getMiroVoBooks fetches a caller-given URL typed as a MiroVoBookBO list.
 */
package lib.module.caltetro.data.remote;

import kotlin.coroutines.Continuation;

import java.util.List;

import lib.module.caltetro.data.remote.model.MiroVoBookBO;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET("v1/get_books_all_lang")
    Object getBooksJsonList(
            Continuation<? super Response<ResponseBody>> continuation
    );
    @GET
    Object getMiroVoBooks(
            @Url String url,
            Continuation<? super Response<List<MiroVoBookBO>>> continuation
    );
}
