/*
 * Declares the store server's HTTP endpoints for Retrofit as suspend-style calls. Each method
 * takes a Continuation and returns Object, so a Kotlin coroutine suspends until the response
 * arrives, and Gson turns the JSON body into the declared response type. Relative paths such as
 * apps/{slug} resolve against the base URL set in AppModule.
 */
package com.renroro.apps.data.remote;

import kotlin.Unit;

import com.renroro.apps.data.model.AppResponse;
import com.renroro.apps.data.model.AppsResponse;
import com.renroro.apps.data.model.CategoriesResponse;
import com.renroro.apps.data.model.SearchResponse;
import com.renroro.apps.data.model.UpdateAnalyticsRequest;
import com.renroro.apps.data.model.UpdateCheckRequest;
import com.renroro.apps.data.model.UpdateCheckResponse;
import com.renroro.apps.data.model.VersionResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MarketApi {
    
    @GET("apps")
    Object apps(Continuation<? super AppsResponse> continuation);

    @GET("categories")
    Object categories(Continuation<? super CategoriesResponse> continuation);

    @GET("search")
    Object search(@Query("q") String query, Continuation<? super SearchResponse> continuation);

    /**
     * Retrofit inserts the slug into the path and URL-encodes it.
     */
    @GET("apps/{slug}")
    Object app(@Path("slug") String slug, Continuation<? super AppResponse> continuation);

    @GET("latest")
    Object latest(Continuation<? super AppsResponse> continuation);

    @GET("version")
    Object version(@Query("package") String packageName, Continuation<? super VersionResponse> continuation);

    /**
     * Returns the raw Response with a Unit body, so callers can check the HTTP status without
     * parsing a payload. The analytics call below works the same way.
     */
    @GET("download")
    Object trackDownload(@Query("app") String packageName, Continuation<? super Response<Unit>> continuation);

    @POST("analytics")
    Object analytics(@Body UpdateAnalyticsRequest body, Continuation<? super Response<Unit>> continuation);

    @POST("update/check")
    Object updateCheck(@Body UpdateCheckRequest body, Continuation<? super UpdateCheckResponse> continuation);
}
