/*
 * Writes debug messages under the tag Plugins, in debug builds only.
 */
package com.peldetra.plugins;

import android.util.Log;

public class Plugins
{
	private static final String TAG = "Plugins";

	public static void addDebug(String message)
	{
		if(BuildConfig.DEBUG)
			Log.d(TAG, message);
	}
}
