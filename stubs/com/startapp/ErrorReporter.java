// Stand-in for the com.startapp SDK's error reporting (the SDK is not served here): it writes the
// error to the log.
package com.startapp;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {
	public static void report(Context context, Throwable throwable) {
		Log.e("ErrorReporter", "Error in " + context.getPackageName(), throwable);
	}
}
