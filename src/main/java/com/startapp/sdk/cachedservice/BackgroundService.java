package com.startapp.sdk.cachedservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.startapp.ThrowableUtils;
import com.startapp.ErrorReporter;

/**
 * A service that does no work of its own; it is only started or stopped.
 */
public final class BackgroundService extends Service {

    /**
     * Start/stop a {@link BackgroundService} when the device or the app targets an SDK below 26.
     *
     * @param context   The context on which to perform the action.
     * @param start     Whether to start (true) or stop (false).
     */
    public static void startOrStopService(@NonNull Context context, boolean start) {
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean useService = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                PackageInfo packageInfo =
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // If this lookup throws, sdkVersion keeps the device version, which is at least 26
                // here, so the service is skipped.
                sdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            } catch (Throwable th) {
                // Fallback to actual system version.
            }
            // Apps targeting 26 or higher are subject to background execution limits, where
            // startService from the background can throw IllegalStateException, so only lower
            // targets use the service.
            if (sdkVersion < Build.VERSION_CODES.O) {
                useService = true;
            }
        } else {
            useService = true;
        }
        if (useService) {
            Intent serviceIntent = new Intent(context, BackgroundService.class);
            if (start) {
                try {
                    context.startService(serviceIntent);
                } catch (Throwable th) {
                    // Failures caused by a RemoteException are swallowed without a report; all
                    // others are reported.
                    if (!ThrowableUtils.isCausedBy(th, RemoteException.class)) {
                        ErrorReporter.report(context, th);
                    }
                }
            } else {
                try {
                    context.stopService(serviceIntent);
                } catch (Throwable th) {
                    // Same rule as for starting: only failures not caused by a RemoteException are
                    // reported.
                    if (!ThrowableUtils.isCausedBy(th, RemoteException.class)) {
                        ErrorReporter.report(context, th);
                    }
                }
            }
        }
    }

    /**
     * Here we return null since we don't wish to bind to the service.
     *
     * @param intent the intent in the method.
     * @return null.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes bind requests fail, so the service can only be started.
        return null;
    }

    /**
     * Called every time the service is started or restarted. Nothing is done here.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags,
                              int startId) {
        // START_NOT_STICKY is 2 and START_REDELIVER_INTENT is 3, so the OR yields 3, the same
        // value as START_REDELIVER_INTENT alone.
        return START_REDELIVER_INTENT | START_NOT_STICKY;
    }


}
