package com.odin.framework.plugable;

import android.util.Log;

/** Stand-in for the ODIN framework's logger: writes to android.util.Log. */
public class Logger {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}
}
