/*
 * Declares two POST calls to the same endpoint; only postJson carries the JSON content-type
 * header.
 */
package app.network;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * API接口定义.
 */
public interface ApiService {

    /**
     * Used for multipart file uploads.
     */
    @POST("/openapi/app")
     Observable<ResponseBody> postMultipart(@Body RequestBody body);

    @POST("/openapi/app")
    @Headers({
            "Content-type:application/json"
    })
     Observable<ResponseBody> postJson(@Body RequestBody body);
}
