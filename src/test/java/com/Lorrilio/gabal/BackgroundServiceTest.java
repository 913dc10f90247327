/*
 * Checks that BackgroundService.startOrStopService starts and stops the service while the app's
 * target SDK is below 26, does nothing from 26 up, and logs a failure under ErrorReporter unless a
 * RemoteException caused it. target sets the SDK before each call, and failing gives a context
 * whose startService throws.
 */
package com.Lorrilio.gabal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.RemoteException;

import com.startapp.sdk.cachedservice.BackgroundService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class BackgroundServiceTest extends AppTest {

	static void target(int sdk) {
		// Rewrites the target SDK recorded for this package in Robolectric's package manager.
		shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).applicationInfo.targetSdkVersion = sdk;
	}

	/** A context whose startService fails with the given error. */
	static ContextWrapper failing(final RuntimeException error) {
		return new ContextWrapper(context()) {
			@Override
			public ComponentName startService(Intent service) {
				throw error;
			}
		};
	}

	@Test
	public void startsAndStopsForATargetBelow26() throws Exception {
		Application app = (Application) context();
		// getServiceInfo throws unless the service is declared for the app, so this asserts the
		// declaration.
		assertTrue(app.getPackageManager().getServiceInfo(new ComponentName(app, BackgroundService.class), 0) != null);
		target(25);
		BackgroundService.startOrStopService(app, true);
		assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		BackgroundService.startOrStopService(app, false);
		assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		BackgroundService service = Robolectric.buildService(BackgroundService.class).create().get();
		assertNull(service.onBind(new Intent()));
		// onBind gives no binder, and 3 equals Service.START_REDELIVER_INTENT.
		assertEquals(3, service.onStartCommand(null, 0, 1));
	}

	@Test
	public void doesNothingForATargetOf26AndUp() {
		Application app = (Application) context();
		target(26);
		BackgroundService.startOrStopService(app, true);
		BackgroundService.startOrStopService(app, false);
		assertNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(app).getNextStoppedService());
	}

	@Test
	public void reportsFailuresNotCausedByARemoteException() {
		target(25);
		// A SecurityException wrapping a RemoteException is swallowed silently, while the
		// IllegalStateException is logged with its throwable.
		BackgroundService.startOrStopService(failing(new SecurityException(new RemoteException())), true);
		assertTrue(ShadowLog.getLogsForTag("ErrorReporter").isEmpty());
		BackgroundService.startOrStopService(failing(new IllegalStateException("not allowed")), true);
		assertEquals("not allowed", ShadowLog.getLogsForTag("ErrorReporter").get(0).throwable.getMessage());
	}
}
