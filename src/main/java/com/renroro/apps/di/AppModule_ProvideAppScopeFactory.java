/*
 * Dagger factory for the application coroutine scope: get takes the Context from its provider and
 * passes it to AppModule.provideAppScope, which builds a new scope on each call.
 */
package com.renroro.apps.di;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideAppScopeFactory implements Factory {
    private final Provider contextProvider;

    public AppModule_ProvideAppScopeFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CoroutineScope get() {
        return provideAppScope((Context) contextProvider.get());
    }

    public static AppModule_ProvideAppScopeFactory create(Provider contextProvider) {
        return new AppModule_ProvideAppScopeFactory(contextProvider);
    }

    public static CoroutineScope provideAppScope(Context context) {
        CoroutineScope coroutineScope = AppModule.INSTANCE.provideAppScope(context);
        // Turns a null scope from the module into an exception, so nothing injects a null.
        Preconditions.checkNotNull(coroutineScope);
        return coroutineScope;
    }
}
