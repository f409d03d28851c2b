/*
 * Dagger factory for MarketApi: get resolves Retrofit from its provider and passes it to
 * AppModule.provideMarketApi, which creates a new API proxy on each call.
 */
package com.renroro.apps.di;

import com.renroro.apps.data.remote.MarketApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class AppModule_ProvideMarketApiFactory implements Factory {
    private final Provider retrofitProvider;

    public AppModule_ProvideMarketApiFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MarketApi get() {
        return provideMarketApi((Retrofit) retrofitProvider.get());
    }

    public static AppModule_ProvideMarketApiFactory create(Provider retrofitProvider) {
        return new AppModule_ProvideMarketApiFactory(retrofitProvider);
    }

    /**
     * Static entry point that lets a caller supply a Retrofit directly. checkNotNull turns a null
     * module result into an exception instead of injecting null.
     */
    public static MarketApi provideMarketApi(Retrofit retrofit) {
        MarketApi api = AppModule.INSTANCE.provideMarketApi(retrofit);
        Preconditions.checkNotNull(api);
        return api;
    }
}
