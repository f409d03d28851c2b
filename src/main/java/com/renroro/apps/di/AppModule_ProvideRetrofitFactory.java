package com.renroro.apps.di;

import inject.Provider;

import okhttp3.OkHttpClient;

import providers.InstanceProvider;

import retrofit2.Retrofit;

import util.Preconditions;

/**
 * Factory for Retrofit. Each get() pulls a client from the provider and builds a new instance.
 */
public final class AppModule_ProvideRetrofitFactory implements Provider {
    private final InstanceProvider clientProvider;

    public AppModule_ProvideRetrofitFactory(InstanceProvider clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit((OkHttpClient) clientProvider.get());
    }

    public static AppModule_ProvideRetrofitFactory create(InstanceProvider clientProvider) {
        return new AppModule_ProvideRetrofitFactory(clientProvider);
    }

    /**
     * Static entry point. checkNotNull fails at once if the module returns null.
     */
    public static Retrofit provideRetrofit(OkHttpClient client) {
        Retrofit retrofit = AppModule.INSTANCE.provideRetrofit(client);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
