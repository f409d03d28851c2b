package com.renroro.apps.data.remote

import com.renroro.apps.data.model.AppResponse
import com.renroro.apps.data.model.AppsResponse
import com.renroro.apps.data.model.CategoriesResponse
import com.renroro.apps.data.model.SearchResponse
import com.renroro.apps.data.model.UpdateAnalyticsRequest
import com.renroro.apps.data.model.UpdateCheckRequest
import com.renroro.apps.data.model.UpdateCheckResponse
import com.renroro.apps.data.model.VersionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths are relative to the Retrofit base URL. Each method is a suspend call whose continuation
 * comes from the coroutine caller.
 */
interface MarketApi {

    @GET("apps")
    suspend fun apps(): AppsResponse

    @GET("categories")
    suspend fun categories(): CategoriesResponse

    @GET("search")
    suspend fun search(@Query("q") query: String): SearchResponse

    /**
     * Retrofit URL-encodes the slug before putting it into the path.
     */
    @GET("apps/{slug}")
    suspend fun app(@Path("slug") slug: String): AppResponse

    @GET("latest")
    suspend fun latest(): AppsResponse

    @GET("version")
    suspend fun version(@Query("package") packageName: String): VersionResponse

    /**
     * Counts a download by GET with the package name as the "app" query. Only the response status
     * matters, not a body.
     */
    @GET("download")
    suspend fun trackDownload(@Query("app") packageName: String): Response<Unit>

    /**
     * Returns the raw Response so callers can check the status without parsing a body.
     */
    @POST("analytics")
    suspend fun analytics(@Body body: UpdateAnalyticsRequest): Response<Unit>

    @POST("update/check")
    suspend fun updateCheck(@Body body: UpdateCheckRequest): UpdateCheckResponse
}
