/*
 * Sets up the application process: after the base class's onCreate runs, it registers two
 * notification channels and enqueues a daily background update check through WorkManager.
 * WorkManager gets its configuration from getWorkManagerConfiguration, which wraps the worker
 * factory held in workerFactory. That factory must be set before WorkManager first asks for
 * configuration, or getWorkerFactory throws.
 */
package com.renroro.apps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;

import com.renroro.apps.work.UpdateCheckWorker;

import dagger.hilt.android.HiltAndroidApp;

import hilt.BaseCompanion;
import app.di.HiltBaseApplication;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

@HiltAndroidApp
public final class RenroroAppsApp extends HiltBaseApplication implements Configuration.Provider {
    /**
     * Channel IDs: on API 26 and later, a notification shows under one of the channels created in
     * createNotificationChannels only if it is posted with that channel's ID.
     */
    public static final String CHANNEL_DOWNLOADS = "downloads";
    public static final String CHANNEL_UPDATES = "updates";

    /**
     * Stays null until it is set through setWorkerFactory or assigned directly.
     */
    public WorkerFactory workerFactory;

    public final WorkerFactory getWorkerFactory() {
        WorkerFactory workerFactory = this.workerFactory;
        if (workerFactory != null) {
            return workerFactory;
        }
        // This call throws, so the null return below is never reached: callers get either a
        // non-null factory or an exception.
        Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
        return null;
    }

    public final void setWorkerFactory(WorkerFactory workerFactory) {
        Intrinsics.checkNotNullParameter(workerFactory, "<set-?>");
        this.workerFactory = workerFactory;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        WorkerFactory workerFactory = getWorkerFactory();
        Intrinsics.checkNotNullParameter(workerFactory, "workerFactory");
        // Only the worker factory is customized, and every other WorkManager setting keeps its
        // default, so workers such as UpdateCheckWorker can be created through this factory.
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }

    @Override
    public void onCreate() {
        // Runs first so the base class finishes its setup before channels are created and
        // WorkManager is touched, since WorkManager.getInstance below may request the
        // configuration above.
        super.onCreate();
        createNotificationChannels();
        scheduleBackgroundUpdateChecks();
    }

    private void createNotificationChannels() {
        // Notification channels exist only from API 26, and older versions have no channels, so
        // nothing is registered there.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        NotificationChannel downloadsChannel = new NotificationChannel(CHANNEL_DOWNLOADS, getString(R.string.download_channel), NotificationManager.IMPORTANCE_LOW);
        // Creating a channel whose ID already exists on a later start is accepted, and Android
        // keeps the importance that was first set.
        notificationManager.createNotificationChannel(downloadsChannel);
        NotificationChannel updatesChannel = new NotificationChannel(CHANNEL_UPDATES, getString(R.string.update_channel), NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(updatesChannel);
    }

    // Periodic check every 24 hours, first run delayed by 6 hours
    private void scheduleBackgroundUpdateChecks() {
        TimeUnit repeatIntervalTimeUnit = TimeUnit.HOURS;
        long repeatInterval = 24;
        // The 24-hour interval and the 6-hour initial delay share repeatIntervalTimeUnit, so
        // changing that unit changes both.
        PeriodicWorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(UpdateCheckWorker.class, repeatInterval, repeatIntervalTimeUnit);
        requestBuilder.setInitialDelay(6L, repeatIntervalTimeUnit);
        PeriodicWorkRequest request = requestBuilder.build();
        // A fixed unique name keeps one periodic request per name across app starts. The policy
        // keeps an existing request.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("acmestore-update-check", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public static final BaseCompanion Companion = new BaseCompanion();
}
