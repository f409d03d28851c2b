/*
 * Dagger factory for Retrofit: get resolves the OkHttpClient from clientProvider and passes it to
 * AppModule.provideRetrofit, so that client's timeouts apply to every MarketApi call.
 */
package com.renroro.apps.di;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class AppModule_ProvideRetrofitFactory implements Factory {
    private final Provider clientProvider;

    public AppModule_ProvideRetrofitFactory(Provider clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit((OkHttpClient) clientProvider.get());
    }

    public static AppModule_ProvideRetrofitFactory create(Provider clientProvider) {
        return new AppModule_ProvideRetrofitFactory(clientProvider);
    }

    /**
     * Rejects a null Retrofit from the module with an exception, so injection fails here rather
     * than at the first network call.
     */
    public static Retrofit provideRetrofit(OkHttpClient client) {
        Retrofit retrofit = AppModule.INSTANCE.provideRetrofit(client);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
