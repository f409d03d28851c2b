/*
 * Dagger factory for the OkHttpClient. It has no inputs, so a single shared factory instance
 * serves every request, while each get call still builds a new client through AppModule.
 */
package com.renroro.apps.di;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class AppModule_ProvideOkHttpClientFactory implements Factory {
    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public static AppModule_ProvideOkHttpClientFactory create() {
        return InstanceHolder.instance();
    }

    public static OkHttpClient provideOkHttpClient() {
        OkHttpClient client = AppModule.INSTANCE.provideOkHttpClient();
        Preconditions.checkNotNull(client);
        return client;
    }

    /**
     * This holder class is loaded only when instance is first called, which creates the single
     * factory lazily and thread-safely without locking.
     */
    public static final class InstanceHolder {
        private static final AppModule_ProvideOkHttpClientFactory INSTANCE = new AppModule_ProvideOkHttpClientFactory();

        public static AppModule_ProvideOkHttpClientFactory instance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
