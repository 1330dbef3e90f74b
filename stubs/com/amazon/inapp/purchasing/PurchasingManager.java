// Stand-in for the Amazon IAP v1 SDK: its requests. No network; the answer is posted to the main
// looper after the request returns, and is unpaid unless a test sets the next one.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

public class PurchasingManager
{
	private static BasePurchasingObserver observer;
	private static PurchaseResponse.PurchaseRequestStatus nextStatus = PurchaseResponse.PurchaseRequestStatus.FAILED;
	private static int requests = 0;

	/** Tests only: the status of the next purchase. */
	public static void setNextStatus(PurchaseResponse.PurchaseRequestStatus status)
	{
		nextStatus = status;
	}

	public static void registerObserver(BasePurchasingObserver purchasingObserver)
	{
		observer = purchasingObserver;
	}

	public static String initiatePurchaseRequest(String sku)
	{
		final PurchaseResponse response = new PurchaseResponse(nextStatus);
		final BasePurchasingObserver to = observer;
		nextStatus = PurchaseResponse.PurchaseRequestStatus.FAILED;
		new Handler(Looper.getMainLooper()).post(() -> to.onPurchaseResponse(response));
		return String.valueOf(++requests);
	}

	public static String initiateGetUserIdRequest()
	{
		return String.valueOf(++requests);
	}
}
