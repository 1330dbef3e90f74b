// Stand-in for the LG U+ IAP SDK: its log.
package com.feelingk.lguiab.util;

import android.util.Log;

public class Logger
{
	public static void i(String message)
	{
		Log.i("LguIAPLib", message);
	}
}
