package com.renroro.apps;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.compose.ui.text.font.d_2;

import com.renroro.apps.work.UpdateCheckWorker;

import dagger.hilt.android.HiltAndroidApp;

import hilt.BaseCompanion;
import app.di.HiltBaseApplication;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import support.WorkSpec;

import util.Preconditions;

import work.Configuration;
import work.ConfigurationBuilder;
import work.ConfigurationProvider;
import work.Logger;
import work.PeriodicWorkRequest;
import work.PeriodicWorkRequestBuilder;
import work.WorkRequestBuilder;

import workers.WorkerFactory;

import workimpl.WorkContinuationImpl;
import workimpl.WorkManagerImpl;

/**
 * Application entry point. It also supplies the work configuration, so background workers are
 * built by the injected factory.
 */
@HiltAndroidApp
public final class RenroroAppsApp extends HiltBaseApplication implements ConfigurationProvider {
    public static final String CHANNEL_DOWNLOADS = "downloads";
    public static final String CHANNEL_UPDATES = "updates";

    /**
     * Assigned by injection after construction. Reading it earlier throws through the getter.
     */
    public WorkerFactory workerFactory;

    /**
     * Throws an uninitialized-property exception when the field was never set, so the null return
     * is never reached.
     */
    public final WorkerFactory getWorkerFactory() {
        WorkerFactory workerFactory = this.workerFactory;
        if (workerFactory != null) {
            return workerFactory;
        }
        Preconditions.throwUninitializedPropertyAccessException("workerFactory");
        return null;
    }

    public final void setWorkerFactory(WorkerFactory workerFactory) {
        Preconditions.checkNotNullParameter(workerFactory, "<set-?>");
        this.workerFactory = workerFactory;
    }

    /**
     * Needs workerFactory to be injected already, otherwise getWorkerFactory throws.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
        WorkerFactory workerFactory = getWorkerFactory();
        Preconditions.checkNotNullParameter(workerFactory, "workerFactory");
        configurationBuilder.workerFactory = workerFactory;
        return new Configuration(configurationBuilder);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannels();
        scheduleBackgroundUpdateChecks();
    }

    private void createNotificationChannels() {
        // Notification channels exist only from API 26. Older versions need none and lack the API.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        // Registering a channel id that already exists does not duplicate it, so this can run on
        // every start.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
        d_2.r();
        NotificationChannel notificationChannel = d_2.e(getString(R.string.download_channel));
        d_2.s(notificationChannel);
        notificationManager.createNotificationChannel(notificationChannel);
        d_2.r();
        NotificationChannel notificationChannel2 = d_2.B(getString(R.string.update_channel));
        d_2.C(notificationChannel2);
        notificationManager.createNotificationChannel(notificationChannel2);
    }

    // Periodic check every 24 hours, first run delayed by 6 hours
    private void scheduleBackgroundUpdateChecks() {
        TimeUnit repeatIntervalTimeUnit = TimeUnit.HOURS;
        Preconditions.checkNotNullParameter(repeatIntervalTimeUnit, "repeatIntervalTimeUnit");
        WorkRequestBuilder requestBuilder = new PeriodicWorkRequestBuilder(UpdateCheckWorker.class);
        WorkSpec workSpec = requestBuilder.workSpec;
        // 24 hours is 86,400,000 ms, well above the 900,000 ms minimum, so neither interval
        // warning fires.
        long repeatInterval = 24;
        long millisInterval = repeatIntervalTimeUnit.toMillis(repeatInterval);
        workSpec.getClass();
        String tag = WorkSpec.TAG;
        if (millisInterval < 900000L) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        long intervalDuration = Preconditions.coerceAtLeast(millisInterval, 900000L);
        // Flex starts equal to the interval and is then clamped to 300,000 ms..interval. Here it
        // stays at 86,400,000 ms, so any time in the period is allowed.
        long flexDuration = Preconditions.coerceAtLeast(millisInterval, 900000L);
        if (intervalDuration < 900000L) {
            Logger.get().warning(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
        }
        workSpec.intervalDuration = Preconditions.coerceAtLeast(intervalDuration, 900000L);
        if (flexDuration < 300000L) {
            Logger.get().warning(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
        }
        if (flexDuration > workSpec.intervalDuration) {
            Logger.get().warning(tag, "Flex duration greater than interval duration; Changed to " + intervalDuration);
        }
        workSpec.flexDuration = Preconditions.coerceIn(flexDuration, 300000L, workSpec.intervalDuration);
        // First run comes 6 hours (21,600,000 ms) after enqueueing.
        requestBuilder.workSpec.initialDelay = repeatIntervalTimeUnit.toMillis(6L);
        // Rejects a delay that would overflow when added to the current time.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= requestBuilder.workSpec.initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        PeriodicWorkRequest request = (PeriodicWorkRequest) requestBuilder.build();
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(this);
        workManagerImpl.getClass();
        // A fixed unique name keeps one periodic request per name across app starts. The numeric
        // argument decides how an existing request is treated.
        new WorkContinuationImpl(workManagerImpl, "acmestore-update-check", 2, Collections.singletonList(request)).enqueue();
    }

    public static final BaseCompanion Companion = new BaseCompanion();
}
