/*
 * Tells Hilt how to build the app-wide networking and coroutine objects: an OkHttpClient with
 * fixed timeouts, a Retrofit built on that client, the MarketApi created from that Retrofit, and a
 * coroutine scope for background work. Each provider method builds a new object on every call and
 * keeps no state of its own.
 */
package com.renroro.apps.di;

import android.content.Context;

import com.renroro.apps.data.remote.MarketApi;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;


@Module
@InstallIn({SingletonComponent.class})
public final class AppModule {
    // Single stateless instance through which the factory classes call the provider methods.
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    @Provides
    public final OkHttpClient provideOkHttpClient() {
        // Connecting may take up to 20 seconds, and each read or write may wait up to 30 seconds
        // for data before the call fails with a timeout.
        return new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
    }

    @Provides
    public final Retrofit provideRetrofit(OkHttpClient client) {
        Intrinsics.checkNotNullParameter(client, "client");
        // Retrofit requires the base URL to end with a slash, and MarketApi paths resolve against
        // it. The system property renroro.api.url points the app at another server.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(System.getProperty("renroro.api.url", "https://acmestore.example/api/")).client(client).addConverterFactory(GsonConverterFactory.create()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    @Provides
    public final MarketApi provideMarketApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds a proxy that turns each MarketApi method call into an HTTP request
        // through the injected client.
        MarketApi api = retrofit.create(MarketApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return api;
    }

    @Provides
    public final CoroutineScope provideAppScope(@ApplicationContext Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // SupervisorJob keeps one failing child coroutine from cancelling the scope or its
        // siblings. Work runs on the Default dispatcher, and uncaught exceptions from launched
        // children reach the AppScopeExceptionHandler.
        CoroutineContext scopeContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()).plus(new AppScopeExceptionHandler(CoroutineExceptionHandler.Key));
        return CoroutineScopeKt.CoroutineScope(scopeContext);
    }
}
