// Stand-in for the com.startapp SDK's ThrowableUtils (the SDK is not served here).
package com.startapp;

public class ThrowableUtils {
	/** Whether the throwable or any throwable in its chain of causes is of the given type. */
	public static boolean isCausedBy(Throwable throwable, Class<? extends Throwable> type) {
		for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
			if (type.isInstance(cause)) {
				return true;
			}
		}
		return false;
	}
}
