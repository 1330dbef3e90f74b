// Stand-in for the SK T-store IAP SDK: its purchase activity. No network; the answer is posted to the
// main looper after the request returns, and is unpaid unless a test sets the next one.
package com.feelingk.iap;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IAPActivity extends Activity
{
	public static final int PAID = 0;
	public static final int CANCELLED = -1;
	public static final int ERROR_NOT_PAID = 1;

	private static int nextAnswer = ERROR_NOT_PAID;
	private IAPLibSetting setting;

	/** Tests only: the answer to the next purchase, PAID, CANCELLED or an error code. */
	public static void setNextAnswer(int answer)
	{
		nextAnswer = answer;
	}

	public void IAPLibInit(IAPLibSetting setting)
	{
		this.setting = setting;
	}

	public void popPurchaseDlg(String pid)
	{
		final int answer = nextAnswer;
		final IAPLib.OnClientListener listener = setting.ClientListener;
		nextAnswer = ERROR_NOT_PAID;
		new Handler(Looper.getMainLooper()).post(() -> {
			if(answer == PAID)
				listener.onItemPurchaseComplete();
			else if(answer == CANCELLED)
				listener.onDlgPurchaseCancel();
			else
				listener.onError(answer, 0);
		});
	}
}
