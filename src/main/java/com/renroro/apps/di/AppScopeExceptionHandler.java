/*
 * Provides a coroutine exception handler that logs failures and swallows them.
 */
package com.renroro.apps.di;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Last-resort handler for the app scope. It logs uncaught failures under tag "AppScope" and does
 * not rethrow, so the process keeps running.
 */
public final class AppScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Callers pass CoroutineExceptionHandler.Key, the key under which coroutines look this element
     * up in their context.
     */
    public AppScopeExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Only the throwable is logged; the context argument is ignored.
        Log.e("AppScope", "Uncaught background coroutine failure", exception);
    }
}
