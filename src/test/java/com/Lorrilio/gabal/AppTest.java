package com.Lorrilio.gabal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.TestAds;
import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** Starts the screens as the app does and waits for what arrives from other threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** The connection check's https request goes to a closed port on this machine, so it fails at once. */
	@BeforeClass
	public static void closeTheWayOut() throws Exception {
		// Port 0 lets the system pick a free port. The socket closes before any request is made,
		// so connections to that port are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
		}
	}

	@Before
	public void serveNoAds() {
		// Each test starts with no fill, no failed show and no consent required. Tests that need
		// ads set TestAds.serving themselves.
		TestAds.reset();
		ConsentInformation.requireConsentForTest(false);
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static MainActivity launchMain() throws Exception {
		// This follows the launcher intent declared in the manifest. The cast fails if that intent
		// names another activity.
		Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		return (MainActivity) start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs the activity through create, start, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String pref(String file, String key) {
		// A missing key gives "", so a test can assert "" to mean that nothing was stored.
		return context().getSharedPreferences(file, 0).getString(key, "");
	}

	/** The view that the activity's list draws for a row. */
	static View row(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.listview1);
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a row of the activity's list and returns the intent that the tap started. */
	static Intent tapRow(Activity activity, int row) {
		ListView list = activity.findViewById(R.id.listview1);
		// The view is null. The position is passed as both the position and the id.
		list.performItemClick(null, row, row);
		return shadowOf(activity).getNextStartedActivity();
	}

	static SongpageActivity openChapter(int row) throws Exception {
		return start(SongpageActivity.class, tapRow(launchMain(), row));
	}

	static void await(BooleanSupplier condition) throws InterruptedException {
		// This waits at most 500 × 20 ms = 10 s and then returns without failing, so callers must
		// assert afterwards. Idling runs what other threads posted to the main thread.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The last dialog shown with this title, or null. */
	static AlertDialog dialog(String title) {
		AlertDialog found = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			// Later matches replace earlier ones, so the newest dialog with that title wins.
			if (shown instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) shown).getTitle()))) {
				found = (AlertDialog) shown;
			}
		}
		return found;
	}
}
