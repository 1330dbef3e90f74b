// Stand-in for the LG U+ IAP SDK: its purchase activity. No network; the answer is posted to the
// main looper after the request returns, and is unpaid unless a test sets the next one.
package com.feelingk.lguiab;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.feelingk.lguiab.vo.IAPLibSetting;

public class LguIAPLib extends Activity
{
	public static final int PAID = 0;
	public static final int CANCELLED = -1;
	public static final int ERROR_NOT_PAID = 1;
	public static final int STATUS_FAILED = 5;

	private static String nextAppId, nextPid;
	private static int nextAnswer = ERROR_NOT_PAID, nextStatus = STATUS_FAILED;

	public interface OnClientListener
	{
		void lguIABonItemPurchaseComplete();
		void lguIABonDlgPurchaseCancel();
		void lguIABonError(int ResultCode, int status);
	}

	/** Tests only: the answer to the next purchase of this app's item, PAID, CANCELLED or an error code with its status. */
	public static void setNextAnswer(String appId, String pid, int answer, int status)
	{
		nextAppId = appId;
		nextPid = pid;
		nextAnswer = answer;
		nextStatus = status;
	}

	public void LguIAPLibInit(IAPLibSetting setting)
	{
	}

	public void lguIABpopPurchaseDlg(Activity activity, String appId, String pid, String bpUri, String bpData, IAPLibSetting setting)
	{
		boolean asked = appId.equals(nextAppId) && pid.equals(nextPid);
		final int answer = asked ? nextAnswer : ERROR_NOT_PAID;
		final int status = asked ? nextStatus : STATUS_FAILED;
		final OnClientListener listener = setting.listener;
		setNextAnswer(null, null, ERROR_NOT_PAID, STATUS_FAILED);
		new Handler(Looper.getMainLooper()).post(() -> {
			if(answer == PAID)
				listener.lguIABonItemPurchaseComplete();
			else if(answer == CANCELLED)
				listener.lguIABonDlgPurchaseCancel();
			else
				listener.lguIABonError(answer, status);
		});
	}
}
