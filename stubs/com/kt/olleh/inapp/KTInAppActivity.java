// Stand-in for the KT olleh IAP SDK: its purchase activity. No network; the answer is posted to the
// main looper after the request returns, and is unpaid unless a test sets the next one.
package com.kt.olleh.inapp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KTInAppActivity extends Activity
{
	public static final String ERROR_NOT_PAID = "E001";

	private static String nextError = ERROR_NOT_PAID;
	private static int transactions = 0;
	private OnInAppListener listener;

	/** Tests only: the error code of the next purchase, or null for a paid one. */
	public static void setNextAnswer(String errCode)
	{
		nextError = errCode;
	}

	public void settingSoIPNumber()
	{
	}

	public void init(OnInAppListener listener)
	{
		this.listener = listener;
	}

	public void purchase(String appId, String itemId)
	{
		final String errCode = nextError;
		final String trId = appId + "-" + itemId + "-" + (++transactions);
		nextError = ERROR_NOT_PAID;
		new Handler(Looper.getMainLooper()).post(() -> {
			if(errCode == null)
				listener.OnResultPurchase(trId);
			else
				listener.OnError(errCode, "purchase of " + itemId + " failed: " + errCode);
		});
	}
}
